// Plain stand-in for Minecraft's Abilities: only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable: not hurt except by the void or /kill. */
    public boolean f_35934_;
    /** instabuild: creative building, items are not used up. */
    public boolean f_35937_;
}
