// Plain stand-in for Forge's LogicalSide: only what this mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER;
}
