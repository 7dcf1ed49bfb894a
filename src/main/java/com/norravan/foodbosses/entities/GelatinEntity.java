package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A big jelly that moves only by bouncing, like a slime. With a target it jumps toward it whenever
 * it is on the ground and hits whatever it touches; without one it hops about at random.
 */
public class GelatinEntity extends AbstractUnhealthyFood
{
    /**
     * Read by GelatinRenderer. Landing pulls the squish toward -0.5 (flat), leaving the ground
     * toward 1.0 (tall), and it eases back to 0 in between.
     */
    public float squishFactor;
    /**
     * Last tick's squishFactor, kept so the squish can be blended between ticks.
     */
    public float prevSquishFactor;
    /**
     * The target that squishFactor chases. Landing sets -0.5, which the end of that same tick
     * already cuts to -0.3.
     */
    private float squishAmount;
    private boolean wasOnGround;
    /**
     * Ticks left before the next jump; it counts down only while on the ground.
     */
    private int jumpDelay;
    private int attackCooldown;

    public GelatinEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
    {
        super(type, worldIn);
    }

    @Override
    protected void m_8099_()
    {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Both movement goals hold MOVE and LOOK, and the random one runs only without a target,
        // so the chase always wins.
        this.f_21345_.m_25352_(2, new GelatinEntity.BounceAttackGoal());
        this.f_21345_.m_25352_(3, new GelatinEntity.RandomBounceGoal());
        // It strikes back at whatever hurts it, except other unhealthy foods and toys.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // The movement speed sets how far each bounce carries it.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    public void m_8119_()
    {
        // Runs on both sides, so the client has its own squish to draw.
        this.prevSquishFactor = this.squishFactor;
        // squishFactor closes half the gap each tick: from 0 toward -0.3 it goes to -0.15.
        this.squishFactor += (this.squishAmount - this.squishFactor) * 0.5F;
        // The parent tick moves the entity and updates the ground flag, so the landing check must
        // follow it.
        super.m_8119_();

        if (this.m_20096_() && !this.wasOnGround)
        {
            this.squishAmount = -0.5F;
            // Pitch is ((r1 - r2) x 0.2 + 1) x 0.8, between 0.64 and 0.96.
            this.m_5496_(FoodBossSoundEvents.ENTITY_GELATIN_BOUNCE.get(), 1.0F, ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F) * 0.8F);
        }
        else if (!this.m_20096_() && this.wasOnGround)
        {
            this.squishAmount = 1.0F;
        }
        this.wasOnGround = this.m_20096_();
        this.squishAmount *= 0.6F;
    }

    @Override
    protected void m_8024_()
    {
        super.m_8024_();
        if (this.attackCooldown > 0)
        {
            this.attackCooldown--;
        }
        if (this.jumpDelay > 0 && this.m_20096_())
        {
            this.jumpDelay--;
        }
    }

    /**
     * Turns toward the given point and, once on the ground with the jump delay over, leaps at it.
     */
    private void bounceToward(double x, double z, double speedFactor)
    {
        double dx = x - this.m_20185_();
        double dz = z - this.m_20189_();
        // atan2 gives the angle from +x, and subtracting 90 gives the yaw, where 0 faces +z. A
        // target due +z gives atan2 = 90, so yaw 0.
        float yaw = (float)(Mth.m_14136_(dz, dx) * (double)(180F / (float)Math.PI)) - 90.0F;
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;

        if (this.m_20096_() && this.jumpDelay <= 0)
        {
            // The next jump waits 10 to 29 ticks on the ground.
            this.jumpDelay = 10 + this.f_19796_.m_188503_(20);
            double distance = Math.sqrt(dx * dx + dz * dz);
            // At speed 0.3, a chase jump starts at 0.45 horizontally and a wander jump at 0.225,
            // both with 0.6 upward.
            double speed = this.m_21133_(Attributes.f_22279_) * 1.5D * speedFactor;
            // A point right underneath gives a jump straight up instead of a division by zero.
            double motionX = distance > 0.01D ? dx / distance * speed : 0.0D;
            double motionZ = distance > 0.01D ? dz / distance * speed : 0.0D;
            this.m_20334_(motionX, 0.6D, motionZ);
            this.m_5496_(FoodBossSoundEvents.ENTITY_GELATIN_JUMP.get(), 1.0F, ((this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F) * 0.8F);
        }
    }

    /**
     * Contact reach: the two half-widths plus half a block, measured between the feet.
     */
    private boolean isTouching(LivingEntity target)
    {
        // Two 1-wide mobs give a reach of 1.5, compared as 2.25 against the squared distance.
        double reach = this.m_20205_() * 0.5D + target.m_20205_() * 0.5D + 0.5D;
        return this.m_20280_(target) <= reach * reach;
    }

    /**
     * A jelly lands softly.
     */
    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
    {
        return false;
    }

    class BounceAttackGoal extends Goal
    {
        public BounceAttackGoal()
        {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_()
        {
            LivingEntity target = GelatinEntity.this.m_5448_();
            if (target == null || !target.m_6084_())
            {
                return false;
            }
            // Creative and spectator players are left alone even when targeted.
            return !(target instanceof Player && (((Player) target).m_7500_() || target.m_5833_()));
        }

        public boolean m_8045_()
        {
            return this.m_8036_();
        }

        public void m_8056_()
        {
            GelatinEntity.this.m_21573_().m_26573_();
        }

        public boolean m_6767_()
        {
            return true;
        }

        public void m_8037_()
        {
            // The target can be cleared between the start check and this tick.
            LivingEntity target = GelatinEntity.this.m_5448_();
            if (target == null)
            {
                return;
            }
            GelatinEntity.this.m_21563_().m_24960_(target, 10.0F, 10.0F);
            GelatinEntity.this.bounceToward(target.m_20185_(), target.m_20189_(), 1.0D);
            // Touching the target hits it, in the air or on the ground, at most once a second.
            if (GelatinEntity.this.attackCooldown <= 0 && GelatinEntity.this.isTouching(target))
            {
                GelatinEntity.this.attackCooldown = 20;
                GelatinEntity.this.m_7327_(target);
            }
        }
    }

    class RandomBounceGoal extends Goal
    {
        private float chosenYaw;

        public RandomBounceGoal()
        {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_()
        {
            return GelatinEntity.this.m_5448_() == null;
        }

        public void m_8056_()
        {
            // Starts with a random heading between 0 and 360 degrees.
            this.chosenYaw = GelatinEntity.this.f_19796_.m_188501_() * 360.0F;
        }

        /**
         * Each tick has a one-in-60 chance of a new heading, so on average it changes about every
         * three seconds.
         */
        public void m_8037_()
        {
            // Now and then it picks a new direction to hop in.
            if (GelatinEntity.this.f_19796_.m_188503_(60) == 0)
            {
                this.chosenYaw = GelatinEntity.this.f_19796_.m_188501_() * 360.0F;
            }
            // A point 4 blocks out along chosenYaw. The -sin and +cos match the yaw from
            // bounceToward, so yaw 0 aims at +z.
            double x = GelatinEntity.this.m_20185_() - Mth.m_14031_(this.chosenYaw * ((float)Math.PI / 180F)) * 4.0D;
            double z = GelatinEntity.this.m_20189_() + Mth.m_14089_(this.chosenYaw * ((float)Math.PI / 180F)) * 4.0D;
            // Half the chase speed.
            GelatinEntity.this.bounceToward(x, z, 0.5D);
        }
    }
}
