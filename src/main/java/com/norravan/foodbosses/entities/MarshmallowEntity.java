/*
 * A melee mob extending AbstractUnhealthyFood that adds its own movement and target goals. It also
 * overrides the hit step, so each hit launches this mob along the offset to its target and pushes
 * the target the same way. The m_8097_ and m_8119_ overrides only call the superclass.
 */
package com.norravan.foodbosses.entities;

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

public class MarshmallowEntity extends AbstractUnhealthyFood {
	public MarshmallowEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
		// Runs after the superclass constructor, so it replaces any value set there.
		this.f_21364_ = 0;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
	    // An empty array gives m_26044_ no classes, where the scoop passes AbstractIceCreamFood.
	    this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_(new Class[0]));
	    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
	    this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}
	
	   public static AttributeSupplier.Builder createAttributes() {
		      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22277_, 50);
		}

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	public void m_8119_() {
		super.m_8119_();
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		// The offsets are raw, not normalised, so a target 1 block away on x sends this mob off at
		// 3.0 and the target at 1.5 on that axis. A target 2 blocks away doubles both speeds.
		double x = entityIn.m_20185_() - this.m_20185_();
		double y = 0.5D;
		double z = entityIn.m_20189_() - this.m_20189_();
		// The 0.5 lift applies only when m_20096_ is true; otherwise the current vertical motion
		// is kept.
		this.m_20334_(x * 3.0D, this.m_20096_() ? y : this.m_20184_().m_7098_(), z * 3.0D);
		entityIn.f_19864_ = true;
		// The target gets half the lift, 0.5 × 0.5 = 0.25. The superclass hit runs last and its
		// result is returned.
		entityIn.m_6001_(x * (double) 1.5F, y * (double) 0.5F, z * (double) 1.5F);
		return super.m_7327_(entityIn);
	}
}
