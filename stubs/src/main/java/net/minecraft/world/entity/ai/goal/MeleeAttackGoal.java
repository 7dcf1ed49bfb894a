// Plain stand-in for Minecraft's MeleeAttackGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/**
 * Walks to the target at speedModifier x movement speed and, when within reach
 * ((2 x mob width)^2 + target width, squared distance), hits it through the mob's own
 * doHurtTarget, at most once every 20 ticks. Re-tries starting at most once per 20 ticks.
 */
public class MeleeAttackGoal extends Goal {
    private static final int ATTACK_INTERVAL = 20;
    private static final int CAN_USE_COOLDOWN = 20;

    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    private long lastCanUseCheck = -CAN_USE_COOLDOWN;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        long now = this.f_25540_.f_19797_;
        if (now - this.lastCanUseCheck < CAN_USE_COOLDOWN) {
            return false;
        }
        this.lastCanUseCheck = now;
        LivingEntity target = this.f_25540_.m_5448_();
        // Minecraft's version also needs a path to the target, or the target already within reach,
        // before it starts; this stub asks only for a living target.
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target == null || !target.m_6084_()) {
            return false;
        }
        if (target instanceof Player player && (player.m_5833_() || player.m_7500_())) {
            return false;
        }
        if (!this.followingTargetEvenIfNotSeen) {
            return !this.f_25540_.m_21573_().m_26571_() || this.f_25540_.m_20280_(target) <= this.m_6639_(target);
        }
        return true;
    }

    @Override
    public void m_8056_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target != null) {
            this.f_25540_.m_21573_().m_5624_(target, this.speedModifier);
        }
        this.f_25540_.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target instanceof Player player && (player.m_5833_() || player.m_7500_())) {
            this.f_25540_.m_6710_(null);
        }
        this.f_25540_.m_21561_(false);
        this.f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.f_25540_.m_5448_();
        if (target == null) {
            return;
        }
        this.f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double distanceSqr = this.f_25540_.m_20280_(target);
        this.ticksUntilNextPathRecalculation = Math.max(this.ticksUntilNextPathRecalculation - 1, 0);
        if (this.ticksUntilNextPathRecalculation == 0
                && (this.followingTargetEvenIfNotSeen || this.f_25540_.m_21574_().m_148306_(target))) {
            // Minecraft also waits for the target to move or for a 1 in 20 chance, and adds 5 or
            // 10 ticks when the target is over 16 or 32 blocks away; this stub repaths on the
            // timer alone.
            this.ticksUntilNextPathRecalculation = 4 + this.f_25540_.f_19796_.m_188503_(7);
            if (distanceSqr > this.m_6639_(target) || this.f_25540_.m_21573_().m_26572_()) {
                this.f_25540_.m_21573_().m_5624_(target, this.speedModifier);
            }
        }
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        this.m_6739_(target, distanceSqr);
    }

    /** checkAndPerformAttack */
    protected void m_6739_(LivingEntity target, double distanceSqr) {
        if (distanceSqr <= this.m_6639_(target) && this.ticksUntilNextAttack <= 0) {
            this.ticksUntilNextAttack = ATTACK_INTERVAL;
            this.f_25540_.m_7327_(target);
        }
    }

    /** getAttackReachSqr */
    protected double m_6639_(LivingEntity target) {
        double reach = this.f_25540_.m_20205_() * 2.0F;
        return reach * reach + target.m_20205_();
    }
}
