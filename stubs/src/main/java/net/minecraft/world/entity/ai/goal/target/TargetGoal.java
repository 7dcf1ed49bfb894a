// Plain stand-in for Minecraft's TargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

/**
 * Base of the goals that pick the mob's target. The target is kept while it stays attackable,
 * within follow range and (with mustSee) not out of sight for more than 60 ticks; stopping clears
 * the mob's target.
 */
public abstract class TargetGoal extends Goal {
    private static final int UNSEEN_MEMORY_TICKS = 60;

    protected final Mob f_26135_;
    protected final boolean f_26136_;
    private final boolean mustReach;
    private int unseenTicks;
    @Nullable
    protected LivingEntity f_26137_;
    protected int f_26138_ = UNSEEN_MEMORY_TICKS;

    public TargetGoal(Mob mob, boolean mustSee) {
        this(mob, mustSee, false);
    }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
        this.mustReach = mustReach;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_26135_.m_5448_();
        if (target == null) {
            target = this.f_26137_;
        }
        if (target == null || !this.f_26135_.m_6779_(target) || this.f_26135_.m_7307_(target)) {
            return false;
        }
        double range = this.m_7623_();
        if (this.f_26135_.m_20280_(target) > range * range) {
            return false;
        }
        if (this.f_26136_) {
            if (this.f_26135_.m_21574_().m_148306_(target)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > this.f_26138_) {
                return false;
            }
        }
        this.f_26135_.m_6710_(target);
        return true;
    }

    /** getFollowDistance */
    protected double m_7623_() {
        return this.f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8056_() {
        this.unseenTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    /** canAttack(target, conditions) */
    protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
        // The game also refuses a target standing outside the mob's home restriction; this stub
        // has no such check.
        if (target == null || !conditions.m_26885_(this.f_26135_, target)) {
            return false;
        }
        // Straight-line navigation reaches every point, so mustReach adds nothing more.
        return !this.mustReach || target.m_6084_();
    }

    /** The living entities of a class in a box around the mob, nearest first is up to the caller. */
    protected <T extends LivingEntity> List<T> livingInBox(Class<T> type, AABB box) {
        List<Entity> found = this.f_26135_.m_9236_().m_6249_(this.f_26135_, box, type::isInstance);
        return found.stream().map(type::cast).toList();
    }
}
