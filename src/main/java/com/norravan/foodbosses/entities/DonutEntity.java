/*
 * Defines a melee food mob that leaps at its target and then latches onto it. m_7327_ launches it
 * toward the target, m_142535_ records the target as capturedMob when it is close enough, and
 * m_8119_ then pins both mobs in place on each call. The capture is dropped as soon as the mob has
 * no target.
 */
package com.norravan.foodbosses.entities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class DonutEntity extends AbstractUnhealthyFood {

	/**
	 * Stays set until m_5448_ becomes null. While it is set, the donut snaps to this mob's
	 * position on every call.
	 */
	LivingEntity capturedMob = null;

	public DonutEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.25D)
				.m_22268_(Attributes.f_22281_, 15.0D).m_22268_(Attributes.f_22277_, 50.0D);
		}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Both damage types are rejected with false before super.m_6469_ is reached.
		if (source.m_276093_(DamageTypes.f_268671_) || source.m_276093_(DamageTypes.f_268612_))
			return false;
		return super.m_6469_(source, amount);
	}
	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
		if (this.getCapturedMob() == null && this.m_5448_() != null) {
			// A capture is recorded only when nothing is held yet and m_20280_ to the target is
			// under 6, so an existing capture is never replaced here.
			if (this.m_20280_(this.m_5448_()) < 6) {
				this.setCapturedMob(this.m_5448_());
			}
		}
		return super.m_142535_(distance, damageMultiplier, source);
	}
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public void m_8119_() {
		
		if (this.m_5448_() == null) {
			this.setCapturedMob(null);
		}
		
		if (this.getCapturedMob() != null) {
			// Each call wipes the horizontal motion of both mobs and reapplies a 3-long effect
			// with amplifier 200, so the hold lasts only while the capture does. The donut is then
			// moved onto the captured mob's position.
			this.m_20334_(0, this.m_20184_().f_82480_, 0);
			this.getCapturedMob().m_20334_(0, this.getCapturedMob().m_20184_().f_82480_, 0);
			this.getCapturedMob().f_19864_ = true;
			this.getCapturedMob().m_6001_(0, this.getCapturedMob().m_20184_().f_82480_, 0);
			this.getCapturedMob().m_7292_(new MobEffectInstance(MobEffects.f_19597_, 3, 200, false, false));
			this.m_6034_(this.getCapturedMob().m_20185_(), this.getCapturedMob().m_20186_(), this.getCapturedMob().m_20189_());
		}
		
		super.m_8119_();
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		if (this.getCapturedMob() == null) {
			if (this.m_5448_() != null && this.m_20096_()) {
				// The leap velocity is 0.16 of the horizontal offset plus 1.4 upward. For example,
				// a target 10 blocks east gives an x speed of 1.6. It applies only when m_20096_
				// is true and nothing is captured.
				double px = 0.16D;
				this.m_20334_((this.m_5448_().m_20185_() - this.m_20185_()) * px, 1.4D,
						(this.m_5448_().m_20189_() - this.m_20189_()) * px);
			}
		}
		
		// Always returns false, whether or not a leap was started.
		return false;
	}
	
	public LivingEntity getCapturedMob() {
		return capturedMob;
	}

	public void setCapturedMob(LivingEntity capturedMob) {
		this.capturedMob = capturedMob;
	}

	/**
	 * The empty body replaces whatever the superclass does in m_6138_.
	 */
	@Override
	protected void m_6138_() {}

}
