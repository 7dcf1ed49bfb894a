package com.norravan.foodbosses.entities.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Melee chase for the bosses. Unlike the vanilla goal it does not give up when no path can be
 * made, so a boss that never walks (the king has speed 0) still holds MOVE and LOOK, faces its
 * target and gets its m_7327_ call when the target is in reach.
 */
public class FoodBossesMeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    /**
     * Both counters drop by one each tick and never go below zero. At zero, the path request or
     * the attack may run on this tick.
     */
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;

    public FoodBossesMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean m_8036_() {
        return this.isValidTarget(this.mob.m_5448_());
    }

    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        if (!this.isValidTarget(target)) {
            return false;
        }
        // Without followingTargetEvenIfNotSeen the chase ends once the target is out of sight and
        // the last path has run out.
        if (!this.followingTargetEvenIfNotSeen && !this.mob.m_21574_().m_148306_(target) && this.mob.m_21573_().m_26571_()) {
            return false;
        }
        return true;
    }

    public void m_8056_() {
        this.mob.m_21573_().m_5624_(this.mob.m_5448_(), this.speedModifier);
        // Both counters reset to zero, so the first tick asks for a path and can attack at once if
        // the target is already in reach.
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    public void m_8041_() {
        LivingEntity target = this.mob.m_5448_();
        // Creative and spectator players are dropped as targets, as the vanilla goal does.
        if (target instanceof Player && (((Player) target).m_7500_() || target.m_5833_())) {
            this.mob.m_6710_(null);
        }
        this.mob.m_21573_().m_26573_();
    }

    public boolean m_6767_() {
        return true;
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distance = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);

        if ((this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(target)) && this.ticksUntilNextPathRecalculation <= 0) {
            // Path requests are spaced 10 ticks apart. The distance is compared against
            // getAttackReachSqr, so it is a squared distance. Beyond 32 blocks (1024) the wait is
            // 20 ticks, and beyond 16 blocks (256) it is 15.
            this.ticksUntilNextPathRecalculation = 10;
            if (distance > 1024.0D) {
                this.ticksUntilNextPathRecalculation += 10;
            } else if (distance > 256.0D) {
                this.ticksUntilNextPathRecalculation += 5;
            }
            // A failed path only slows the retries down; the goal keeps running.
            if (!this.mob.m_21573_().m_5624_(target, this.speedModifier)) {
                // Example: a near target with no path waits 10 + 15 = 25 ticks before the next
                // request.
                this.ticksUntilNextPathRecalculation += 15;
            }
        }

        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        if (distance <= this.getAttackReachSqr(target) && this.ticksUntilNextAttack <= 0) {
            // There is at most one attack every 20 ticks. The cooldown keeps running while the
            // target is out of reach, so a target that steps back in after the wait is hit on that
            // tick.
            this.ticksUntilNextAttack = 20;
            this.mob.m_7327_(target);
        }
    }

    protected double getAttackReachSqr(LivingEntity target) {
        // Example: mob width 1.0 and target width 0.6 give 2 × 2 + 0.6 = 4.6, which is about 2.1
        // blocks. The target's width is added without squaring.
        return (double)(this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + target.m_20205_());
    }

    private boolean isValidTarget(LivingEntity target) {
        // A null target never starts or keeps the goal running.
        if (target == null || !target.m_6084_()) {
            return false;
        }
        return !(target instanceof Player && (((Player) target).m_7500_() || target.m_5833_()));
    }
}
