// Plain stand-in for Minecraft's MoveThroughVillageGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

/**
 * Walks the mob toward village points of interest nearby. It needs a ground-walking mob, as in the
 * game. The stand-in world holds no villages (no village sections, no POI records), so there is
 * never a point to walk to and the goal does not start.
 */
public class MoveThroughVillageGoal extends Goal {
    public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi,
            BooleanSupplier canDealWithDoors) {
        // The other arguments are dropped here, unlike Minecraft, which keeps them for its path
        // search.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        if (!(mob.m_21573_() instanceof GroundPathNavigation)) {
            throw new IllegalArgumentException("Unsupported mob for MoveThroughVillageGoal");
        }
    }

    @Override
    public boolean m_8036_() {
        // No village point of interest exists in the stand-in world.
        return false;
    }
}
