/*
 * Defines a toy tank mob that fights at two ranges. Its two goals added with the argument 0 split
 * the distance to the current target: RamAttackGoal covers 5 blocks or less, and ShootAtTargetGoal
 * covers more than 5 and less than 10. Melee, floating, strolling and looking goals are added with
 * higher numbers. When m_7334_ is called with an entity that is neither unhealthy food nor another
 * toy, that entity is damaged by the attack attribute and flung away through hurtNearbyEntities.
 * The counters shootTicks and ramTicks are advanced and zeroed only by the inner goals, which
 * reach them through the enclosing instance.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.TankProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.EntityUtil;

import java.util.EnumSet;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ToyTankEntity extends AbstractToyEntity {

    /**
     * Counts ShootAtTargetGoal ticks. A shot fires when it passes 20, after which it returns to 0,
     * and it is also zeroed when that goal stops.
     */
    private int shootTicks;
    /**
     * Counts RamAttackGoal ticks. The ram keeps running while it is under 10, and the counter is
     * zeroed when the goal stops.
     */
    private int ramTicks;

    public ToyTankEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(1f);
    }

    /**
     * RamAttackGoal and ShootAtTargetGoal share the argument 0, but their distance tests (at most
     * 5, versus above 5 and below 10) can never both hold. The f_21346_ entries carry the
     * targeting goals, tried with 1, 2 and 3.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new ToyTankEntity.RamAttackGoal());
        this.f_21345_.m_25352_(0, new ToyTankEntity.ShootAtTargetGoal());
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1,  new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    /**
     * f_22281_ is set to 15 here, and m_7334_ reads that attribute back, so this value is also the
     * damage dealt on contact.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 50.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 15D).m_22268_(Attributes.f_22278_, 1D).m_22268_(Attributes.f_22277_, 50D);
    }

    protected void m_8097_() {
        super.m_8097_();
    }

    /**
     * The two listed damage types are rejected by returning false before the superclass runs.
     * Every other source goes to the superclass.
     */
    public boolean m_6469_(DamageSource source, float amount)
    {
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12070_, 1f, 1.0F);
    }

    @Override
    public void m_7334_(Entity entityIn) {
        super.m_7334_(entityIn);
        // Only entities that are neither AbstractUnhealthyFood nor AbstractToyEntity are hurt. The
        // damage equals the current f_22281_ value (15 from createAttributes unless modified), and
        // requireNonNull throws if that attribute is absent.
        if(!(entityIn instanceof AbstractUnhealthyFood) && !(entityIn instanceof AbstractToyEntity)){

            this.m_5496_(SoundEvents.f_11908_, 1f, 1.0F);
            entityIn.m_6469_(this.m_269291_().m_269333_(this), (float)Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22115_());
            // The knockback is applied after the damage call, to the same entity.
            this.hurtNearbyEntities(entityIn);

        }
    }

    /**
     * Runs only when f_46443_ is false. A living victim gets EntityUtil.disableShield with 200,
     * then m_6001_ receives a push away from the tank: 3 times the unit offset horizontally and 1
     * upward. For example, with the tank at x=0 and the victim at x=2 on the same height and z,
     * dist is 2 and x is -2, giving (3, 1, 0).
     */
    public void hurtNearbyEntities(Entity entity) {
        if(!this.m_9236_().f_46443_){
            if (entity instanceof LivingEntity) {
                EntityUtil.disableShield((LivingEntity) entity, 200);
            }
            // A victim at distance 0 (the ram can land exactly on it) is pushed only upward.
            double dist = Math.max(this.m_20270_(entity), 1.0E-4);
            double x = this.m_20185_() - entity.m_20185_();
            double z = this.m_20189_() - entity.m_20189_();
            entity.f_19864_ = true;
            entity.m_6001_(-x / dist * 3, 1, -z / dist * 3);
        }
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        return false;
    }

    /**
     * Lunges once at a target within 5 blocks, then holds for ten counts of ramTicks before it
     * ends.
     */
    class RamAttackGoal extends Goal {

        public boolean m_8036_()
        {
            return ToyTankEntity.this.m_5448_() != null && ToyTankEntity.this.m_20270_(ToyTankEntity.this.m_5448_()) <= 5;
        }

        public boolean m_8045_()
        {
            // This turns false once m_8037_ has raised ramTicks to 10. m_8041_ then zeroes the
            // counter so the next ram starts fresh.
            return ramTicks < 10;
        }

        public void m_8056_()
        {
            if(ToyTankEntity.this.m_5448_() != null){
                // The offset from tank to target is passed without normalising and with 0
                // vertical, so its size grows with distance. For example, a target at dx=4, dz=-3
                // gives (4, 0, -3).
                ToyTankEntity.this.m_6001_(ToyTankEntity.this.m_5448_().m_20185_()-ToyTankEntity.this.m_20185_(),
                        0,
                        ToyTankEntity.this.m_5448_().m_20189_()-ToyTankEntity.this.m_20189_());
            }
        }

        public void m_8037_()
        {
            ramTicks++;
        }

        @Override
        public void m_8041_()
        {
            ramTicks = 0;
        }
    }

    /**
     * Keeps the tank facing a target between 5 and 10 blocks away (both bounds exclusive) and
     * fires every 21 calls of m_8037_. The constructor marks the goal with the JUMP, LOOK and MOVE
     * flags.
     */
    class ShootAtTargetGoal extends Goal
    {
        public ShootAtTargetGoal()
        {
            this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
        }

        public boolean m_8036_()
        {
            return ToyTankEntity.this.m_5448_() != null && ToyTankEntity.this.m_20270_(ToyTankEntity.this.m_5448_()) < 10 && ToyTankEntity.this.m_20270_(ToyTankEntity.this.m_5448_()) > 5;
        }

        public boolean m_8045_()
        {
            return ToyTankEntity.this.m_5448_() != null && ToyTankEntity.this.m_20270_(ToyTankEntity.this.m_5448_()) < 10 && ToyTankEntity.this.m_20270_(ToyTankEntity.this.m_5448_()) > 5;
        }

        public void m_8037_()
        {
            if(ToyTankEntity.this.m_5448_() != null){
                ToyTankEntity.this.m_21563_().m_24960_(ToyTankEntity.this.m_5448_(), 30.0F, 30.0F);
            }
            // shootTicks passes 20 on the 21st call. Together with the reset to 0 below, this
            // gives one shot per 21 calls. The sound plays whatever f_46443_ is.
            ToyTankEntity.this.shootTicks++;
            if(ToyTankEntity.this.shootTicks > 20){
                ToyTankEntity.this.m_5496_(SoundEvents.f_12479_, 1f, 0.8f + ToyTankEntity.this.f_19796_.m_188501_() / 2F);
                if(!ToyTankEntity.this.m_9236_().f_46443_){
                    // The projectile is created only when f_46443_ is false. It is placed one
                    // block above the tank, given the tank as shooter, and launched from m_146909_
                    // minus 15 and f_20885_ with 0, 1.2 and 6.0 before being added to the level.
                    TankProjectileEntity projectile = (TankProjectileEntity) ModEntityTypes.TankAmmo.get().m_20615_(ToyTankEntity.this.m_9236_());
                    assert projectile != null;
                    projectile.m_6034_(ToyTankEntity.this.m_20185_(), ToyTankEntity.this.m_20186_()+1, ToyTankEntity.this.m_20189_());
                    projectile.setShooter(ToyTankEntity.this);
                    projectile.shootFromRotation(ToyTankEntity.this, ToyTankEntity.this.m_146909_()-15, ToyTankEntity.this.f_20885_, 0.0F, 1.2F, 6.0F);
                    ToyTankEntity.this.m_9236_().m_7967_(projectile);
                }
                ToyTankEntity.this.shootTicks = 0;
            }
        }

        @Override
        public void m_8041_()
        {
            // Zeroing here means a goal interrupted midway starts its next 21-call countdown from
            // scratch.
            ToyTankEntity.this.shootTicks = 0;
        }
    }
}
