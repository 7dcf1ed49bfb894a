// Plain stand-in for Minecraft's GroundPathNavigation: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Navigation for walking mobs: the move control walks and jumps toward each point. */
public class GroundPathNavigation extends PathNavigation {
    private boolean canOpenDoors;

    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** setCanOpenDoors */
    public void m_26477_(boolean canOpenDoors) {
        // Only stored here; the game hands it to path finding.
        this.canOpenDoors = canOpenDoors;
    }

    /** canOpenDoors */
    public boolean m_26576_() {
        return this.canOpenDoors;
    }
}
