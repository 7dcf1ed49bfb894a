// Plain stand-in for Minecraft's RandomStrollGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** About once per interval ticks, the mob walks to a random spot up to 10 blocks away. */
public class RandomStrollGoal extends Goal {
    public static final int DEFAULT_INTERVAL = 120;

    protected final PathfinderMob f_25725_;
    protected double f_25726_;
    protected double f_25727_;
    protected double f_25728_;
    protected final double f_25729_;
    protected int f_25730_;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, DEFAULT_INTERVAL);
    }

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
        this.f_25725_ = mob;
        this.f_25729_ = speedModifier;
        this.f_25730_ = interval;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.f_25725_.m_20160_() || this.f_25725_.f_19796_.m_188503_(this.f_25730_) != 0) {
            return false;
        }
        Vec3 pos = this.m_7037_();
        if (pos == null) {
            return false;
        }
        this.f_25726_ = pos.f_82479_;
        this.f_25727_ = pos.f_82480_;
        this.f_25728_ = pos.f_82481_;
        return true;
    }

    /** getPosition: a random spot on the mob's level within 10 blocks horizontally. */
    @Nullable
    protected Vec3 m_7037_() {
        // The game seeks a reachable spot within 10 blocks across and 7 vertically, and may find
        // none; this stub takes any x and z within 10 at the mob's own height and never returns
        // null.
        return randomPos(10);
    }

    protected Vec3 randomPos(int horizontal) {
        double x = this.f_25725_.m_20185_() + this.f_25725_.f_19796_.m_188503_(2 * horizontal + 1) - horizontal;
        double z = this.f_25725_.m_20189_() + this.f_25725_.f_19796_.m_188503_(2 * horizontal + 1) - horizontal;
        return new Vec3(x, this.f_25725_.m_20186_(), z);
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25725_.m_21573_().m_26571_() && !this.f_25725_.m_20160_();
    }

    @Override
    public void m_8056_() {
        this.f_25725_.m_21573_().m_26519_(this.f_25726_, this.f_25727_, this.f_25728_, this.f_25729_);
    }

    @Override
    public void m_8041_() {
        this.f_25725_.m_21573_().m_26573_();
    }
}
