// Plain stand-in for Minecraft's Packet: only what this mod calls.
package net.minecraft.network.protocol;

/** A message from one side to the other; here only carried as an object. */
public interface Packet<T> {
}
