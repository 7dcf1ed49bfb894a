/*
 * Drives a melee mob whose attack is a delayed area slam, tracked through three synced values.
 * When COOLDOWN is false, m_7327_ only sets ATTACK_TYPE, which starts SlamGoal at priority 0.
 * m_8119_ then counts attackTicks into ATTACK_FRAME and calls hurtNearbyEntities at tick 40, and
 * the goal stops once attackTicks passes 70. Stopping resets the counters and sets COOLDOWN, which
 * m_8119_ clears a few ticks later. m_8119_ also runs a rise-from-ground sequence and takes a
 * target from iceCreamBowl.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.EntityUtil;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.List;
import java.util.Objects;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class IceCreamSandwichEntity extends AbstractIceCreamFood {
    /**
     * Registered in m_8097_. ATTACK_TYPE 0 means idle and any positive value means attacking,
     * ATTACK_FRAME mirrors attackTicks, and COOLDOWN blocks new attacks in m_7327_.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(IceCreamSandwichEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_FRAME = SynchedEntityData.m_135353_(IceCreamSandwichEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> COOLDOWN = SynchedEntityData.m_135353_(IceCreamSandwichEntity.class, EntityDataSerializers.f_135035_);
    /**
     * The only attack type set in this class. isAttacking treats any value above 0 alike.
     */
    int MELEE_ATTACK = 1;

    public int attackTicks;
    public int cooldownTicks;
    /**
     * Counts steps of the rise sequence and is compared against 1 and 100 in m_8119_.
     */
    public double summonTicks;

    public IceCreamSandwichEntity(EntityType<? extends AbstractIceCreamFood> type, Level worldIn) {
        super(type, worldIn);
        // With no bowl, the target-sharing step in m_8119_ is skipped until iceCreamBowl is
        // assigned.
        this.iceCreamBowl = null;
        this.m_274367_(1);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new SlamGoal());
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new FollowIceCreamBowlGoal(this, 1.2D, 8.0F, 12.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Target goals in priority order: the hurt-by goal, built with AbstractUnhealthyFood and
        // AbstractToyEntity plus m_26044_ with AbstractIceCreamFood; then players; then living
        // entities accepted by TARGET_ENTITIES.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractIceCreamFood.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
        this.f_19804_.m_135372_(ATTACK_FRAME, 0);
        this.f_19804_.m_135372_(COOLDOWN, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // attackTicks grows by one per call while attacking and drops to 0 otherwise. ATTACK_FRAME
        // is rewritten on every call so it follows.
        if (isAttacking()) {
            this.attackTicks++;
        } else {
            this.attackTicks = 0;
        }
        this.m_20088_().m_135381_(ATTACK_FRAME, this.attackTicks);

        // cooldownTicks is reset to 0 only when SlamGoal stops. It then counts 1, 2, 3, and at 3
        // (> 2) COOLDOWN is cleared, which halts the counting.
        if (this.f_19804_.m_135370_(COOLDOWN)) {
            this.cooldownTicks++;
        }

        if (this.cooldownTicks > 2) {
            this.f_19804_.m_135381_(COOLDOWN, false);
        }

        if (this.m_6084_()) {
            // When the bowl's m_21188_ is non-null and this mob has no target, that entity becomes
            // this mob's target.
            if (this.iceCreamBowl != null) {
                if (this.iceCreamBowl.m_21188_() != null) {
                    if (this.m_5448_() == null) {
                        this.m_6703_(this.iceCreamBowl.m_21188_());
                    }
                }
            }
            // The first step sets both flags and plays a sound, each step lifts y by 0.05, and at
            // 100 the flags and the spawned state are cleared. That gives a total rise of 100 ×
            // 0.05 = 5.0.
            if (this.isSpawnedFromGround()) {
                summonTicks += 1;
                if (summonTicks == 1) {
                    this.m_20331_(true);
                    this.m_21557_(true);
                    this.m_5496_(SoundEvents.f_11868_, 2F, 1);
                }
                if (summonTicks > 0) {
                    this.m_6034_(this.m_20185_(), this.m_20186_() + 0.05, this.m_20189_());
                }
                if (summonTicks >= 100) {
                    this.m_20331_(false);
                    this.m_21557_(false);
                    this.m_5496_(SoundEvents.f_11862_, 2F, 1);
                    this.setSpawnedFromGround(false);
                }
            }
            if (isAttacking()) {
                // While attacking, navigation is stopped on every call so the mob stays in place,
                // and it keeps facing its target with limits of 30 and 30.
                this.m_21573_().m_26573_();
                // The slam lands at attackTicks 40. The goal keeps running until attackTicks
                // reaches 71, and only then does the cooldown begin.
                if (attackTicks == 40) {
                    this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMSANDWICH_SLAM.get(), 1.0F, 1.0F);
                    hurtNearbyEntities();
                }
                if (this.m_5448_() != null) {
                    this.m_21563_().m_24960_(this.m_5448_(), 30, 30);
                }
                this.f_21344_.m_26573_();

            }
        }
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // Returns true whenever COOLDOWN is false, even though no damage is dealt here; the hit
        // comes later from hurtNearbyEntities. A call during an ongoing attack does not restart
        // it.
        if (!this.f_19804_.m_135370_(COOLDOWN)) {
            if (!this.m_9236_().f_46443_) {
                if (!isAttacking()) {
                    setAttackType(MELEE_ATTACK);
                }
            }
            return true;
        }
        return false;
    }

    public boolean isAttacking() {
        return this.getAttackType() > 0;
    }

    public void setAttackType(int attack) {
        this.m_20088_().m_135381_(ATTACK_TYPE, attack);
    }

    public int getAttackType() {
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    public int getAttackFrame() {
        return this.f_19804_.m_135370_(ATTACK_FRAME);
    }

    public void hurtNearbyEntities() {
        // The box grows 4 in X and Z and 0 in Y, so only entities overlapping the mob's own
        // vertical span are caught.
        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(4D, 0.0D, 4.0D));
        if (!this.m_9236_().f_46443_) {
            for (Entity entity : nearbyEntities) {
                // AbstractIceCreamFood instances skip the damage, but the shield disabling for 200
                // and the knockback below still apply to them.
                if (!(entity instanceof AbstractIceCreamFood)) {
                    if (entity instanceof LivingEntity) {
                        entity.m_6469_(m_269291_().m_269333_(this), (float) Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22135_());
                    }
                }
                if (entity instanceof LivingEntity) {
                    EntityUtil.disableShield((LivingEntity) entity, 200);
                }
                // Knockback points away from this mob, with strength 3 horizontally and 1
                // vertically. For an entity 2 to the east, x = -2, dist = 2, and the X push is
                // -(-2)/2 × 3 = +3.
                double dist = this.m_20270_(entity);
                double x = this.m_20185_() - entity.m_20185_();
                double z = this.m_20189_() - entity.m_20189_();

                entity.f_19864_ = true;
                entity.m_6001_((-(x) / dist) * 3, 1, (-(z) / dist) * 3);
            }
        }
    }

    class SlamGoal extends Goal {
        public SlamGoal() {
        }

        /**
         * Starts whenever ATTACK_TYPE is positive and continues only while attackTicks is at most
         * 70.
         */
        public boolean m_8036_() {
            return IceCreamSandwichEntity.this.isAttacking();
        }

        public boolean m_8045_() {
            return IceCreamSandwichEntity.this.attackTicks <= 70;
        }

        /**
         * The prepare sound marks the start, and the slam sound follows at attackTicks 40 from
         * m_8119_.
         */
        public void m_8056_() {
            IceCreamSandwichEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMSANDWICH_PREPARE.get(), 1.0F, 1.0F);
        }

        public void m_8037_() {
        }

        @Override
        public void m_8041_() {
            // The reset runs only when f_46443_ is false. It writes ATTACK_TYPE 0, ATTACK_FRAME 0
            // and COOLDOWN true through the synced values.
            if (!IceCreamSandwichEntity.this.m_9236_().f_46443_) {
                IceCreamSandwichEntity.this.setAttackType(0);
                IceCreamSandwichEntity.this.attackTicks = 0;
                IceCreamSandwichEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
                IceCreamSandwichEntity.this.cooldownTicks = 0;
                IceCreamSandwichEntity.this.m_20088_().m_135381_(COOLDOWN, true);
            }
        }
    }
}
