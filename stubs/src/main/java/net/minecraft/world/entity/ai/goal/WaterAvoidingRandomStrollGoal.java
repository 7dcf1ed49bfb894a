// Plain stand-in for Minecraft's WaterAvoidingRandomStrollGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** RandomStrollGoal that, when in water, heads for a spot further off (15 blocks) to get out. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    @Nullable
    protected Vec3 m_7037_() {
        // Unlike Minecraft, the spot need not be land.
        return this.f_25725_.m_20069_() ? randomPos(15) : super.m_7037_();
    }
}
