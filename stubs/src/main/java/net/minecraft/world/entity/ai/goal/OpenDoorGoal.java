// Plain stand-in for Minecraft's OpenDoorGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

/**
 * Opens a door the mob walks into and, with closeDoor, shuts it behind. It needs a ground-walking
 * mob, as in the game. The stand-in world has no door blocks (nothing places one), so there is
 * never a door to open and the goal does not start.
 */
public class OpenDoorGoal extends Goal {
    public OpenDoorGoal(Mob mob, boolean closeDoor) {
        // closeDoor is dropped here, unlike Minecraft, which keeps it.
        if (!(mob.m_21573_() instanceof GroundPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob type for DoorInteractGoal");
        }
    }

    @Override
    public boolean m_8036_() {
        // No door block exists in the stand-in world.
        return false;
    }
}
