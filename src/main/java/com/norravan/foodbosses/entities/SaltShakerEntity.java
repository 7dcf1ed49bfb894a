/*
 * Defines a food mob with the same melee chase, retaliation and target order as the popcorn mobs,
 * but with higher attribute values and its own hurt and death sounds. Each LivingEntity passed to
 * m_7327_ also gets a MobEffectInstance of MobEffects.f_19610_.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SaltShakerEntity extends AbstractUnhealthyFood {

    public SaltShakerEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        // Priorities 3 and 4 are left unused; wandering and looking around still rank below the
        // melee goal, as in the other food mobs.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Compared with PopcornEntity, f_22276_ is 20 instead of 10, f_22279_ is 0.25 instead of
        // 0.3, and f_22281_ is 3 instead of 1.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return FoodBossSoundEvents.ENTITY_SALTSHAKER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return FoodBossSoundEvents.ENTITY_SALTSHAKER_DEATH.get();
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // The effect lasts 100 ticks at amplifier 0, with the constructor's ambient and visible
        // flags both false. It is applied before super.m_7327_, so it lands even when super
        // returns false; a target that is not a LivingEntity goes straight to super.
        if (entityIn instanceof LivingEntity) {
            ((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false));
        }
        return super.m_7327_(entityIn);
    }
}
