/*
 * Defines a melee toy mob that opens doors, strolls and targets players and the entities accepted
 * by the inherited TARGET_ENTITIES predicate, while striking back at attackers other than
 * AbstractUnhealthyFood and AbstractToyEntity. It keeps no state of its own: its data, save, load,
 * tick and m_6667_ overrides only call the superclass. Beyond its goals, it refuses two damage
 * types, returns a fixed m_6431_ value and has its own sounds.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ToyMagispellerEntity extends AbstractToyEntity {
	private boolean isBreakDoorsTaskSet;

	public ToyMagispellerEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
		super(type, worldIn);
		// Assigned in the constructor, so every instance starts with f_21364_ at 100.
		this.f_21364_ = 100;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// OpenDoorGoal runs at priority 2, ahead of melee at 4, and priority 3 is left empty.
		this.f_21345_.m_25352_(2, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(5, new MoveThroughVillageGoal(this, 0.5D, false, 4, this::isBreakDoorsTaskSet));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.5D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false));
		// Passes 10 and the inherited TARGET_ENTITIES predicate, so only entities that predicate
		// accepts are picked as targets here.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// f_22276_ is given as the int 250 and widened to double by m_22268_.
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D).m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22276_, 250).m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8097_() {
		// Registers nothing beyond the superclass, so this entity has no synced fields of its own.
		super.m_8097_();
	}

	public boolean isBreakDoorsTaskSet() {
		return this.isBreakDoorsTaskSet;
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The same two damage types as the other toys are refused through m_276093_; everything
		// else reaches the superclass.
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		else if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		else {
			return super.m_6469_(source, amount);
		}
	}

	/**
	 * Returns 1.74F for every pose and size, ignoring both arguments.
	 */
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 1.74F;
	}

	protected SoundEvent m_7515_() {
		return FoodBossSoundEvents.ENTITY_TOYMAGISPELLER_AMBIENT.get();
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return FoodBossSoundEvents.ENTITY_TOYMAGISPELLER_HURT.get();
	}

	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_TOYMAGISPELLER_DEATH.get();
	}

	@Override
	public void m_6667_(DamageSource cause) {
		// Adds nothing to the superclass handling; unlike ToyTNTEntity, it does not call m_146870_
		// itself.
		super.m_6667_(cause);
	}
}
