// Plain stand-in for Minecraft's LeapAtTargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/**
 * On the ground, with its target 2 to 4 blocks away, the mob sometimes (1 in 5 ticks) leaps at it:
 * 0.4 blocks/tick toward it plus a fifth of its current motion, and yd upward. Lasts until it lands.
 */
public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;
    private LivingEntity target;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_20160_()) {
            return false;
        }
        this.target = this.mob.m_5448_();
        if (this.target == null) {
            return false;
        }
        double d = this.mob.m_20280_(this.target);
        if (d < 4.0 || d > 16.0 || !this.mob.m_20096_()) {
            return false;
        }
        // Draws 1 in 5 here. Minecraft draws 1 in reducedTickDelay(5), which is 3.
        return this.mob.f_19796_.m_188503_(5) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        Vec3 motion = this.mob.m_20184_();
        double dx = this.target.m_20185_() - this.mob.m_20185_();
        double dz = this.target.m_20189_() - this.mob.m_20189_();
        double lengthSqr = dx * dx + dz * dz;
        if (lengthSqr > 1.0E-7) {
            double length = Math.sqrt(lengthSqr);
            dx = dx / length * 0.4 + motion.f_82479_ * 0.2;
            dz = dz / length * 0.4 + motion.f_82481_ * 0.2;
        }
        this.mob.m_20334_(dx, this.yd, dz);
    }
}
