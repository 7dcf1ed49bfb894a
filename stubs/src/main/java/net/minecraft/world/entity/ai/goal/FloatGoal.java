// Plain stand-in for Minecraft's FloatGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** In water or lava the mob keeps jumping, which keeps it afloat. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Unlike Minecraft, any water depth counts.
        return this.mob.m_20069_() || this.mob.m_20077_();
    }

    @Override
    public void m_8037_() {
        if (this.mob.f_19796_.m_188501_() < 0.8F) {
            this.mob.m_21569_().m_24901_();
        }
    }
}
