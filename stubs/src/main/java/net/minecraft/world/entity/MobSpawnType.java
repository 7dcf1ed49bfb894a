// Plain stand-in for Minecraft's MobSpawnType: only what this mod calls.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL,
    SPAWNER,
    BREEDING,
    MOB_SUMMONED,
    EVENT,
    CONVERSION,
    SPAWN_EGG,
    COMMAND
}
