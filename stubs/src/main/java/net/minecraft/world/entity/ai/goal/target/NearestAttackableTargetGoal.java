// Plain stand-in for Minecraft's NearestAttackableTargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * About once per randomInterval ticks, targets the nearest entity of the class within follow range
 * (box +-range horizontally, +-4 vertically) that passes the combat conditions and the predicate.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable
    protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> predicate) {
        this(mob, targetType, 10, mustSee, false, predicate);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
        this(mob, targetType, 10, mustSee, mustReach, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            @Nullable Predicate<LivingEntity> predicate) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_(predicate);
    }

    @Override
    public boolean m_8036_() {
        if (this.f_26049_ > 0 && this.f_26135_.f_19796_.m_188503_(this.f_26049_) != 0) {
            return false;
        }
        this.m_26073_();
        return this.f_26050_ != null;
    }

    /** findTarget: the nearest matching entity, or null. */
    protected void m_26073_() {
        double range = this.m_7623_();
        this.f_26051_.m_26883_(range);
        this.f_26050_ = null;
        double best = Double.MAX_VALUE;
        // When the class is Player or ServerPlayer, the game skips this box and tests every player
        // in the level against the conditions, so there the 4-block vertical limit holds only for
        // other classes.
        for (T candidate : this.livingInBox(this.f_26048_, this.f_26135_.m_20191_().m_82377_(range, 4.0, range))) {
            if (!this.f_26051_.m_26885_(this.f_26135_, candidate)) {
                continue;
            }
            // This stub measures from the mob's feet, while the game measures from its eye height.
            double d = this.f_26135_.m_20275_(candidate.m_20185_(), candidate.m_20186_(), candidate.m_20189_());
            if (d < best) {
                best = d;
                this.f_26050_ = candidate;
            }
        }
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26050_);
        super.m_8056_();
    }

    /** setTarget */
    public void m_26070_(@Nullable LivingEntity target) {
        this.f_26050_ = target;
    }
}
