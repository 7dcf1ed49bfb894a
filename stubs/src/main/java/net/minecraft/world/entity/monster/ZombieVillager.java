// Plain stand-in for Minecraft's ZombieVillager: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A zombie that was a villager; it behaves as a zombie. */
public class ZombieVillager extends Zombie {
    /**
     * No curing, unlike Minecraft.
     */
    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }
}
