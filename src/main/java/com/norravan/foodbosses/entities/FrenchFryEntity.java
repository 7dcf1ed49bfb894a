/*
 * Defines the fry minion that FrenchFryBoxEntity.spawnFrenchFry creates and links to the box
 * through setOwner. On each m_8119_ call, if an owner exists and its m_5448_() is non-null, the
 * fry passes that value to its own m_6710_ before running super, so it chases whatever the box
 * targets. With no owner, or an owner without a target, it relies on the goals registered in
 * m_8099_, which match the box's. The constructor sets f_21364_ to 0.
 */
package com.norravan.foodbosses.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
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

public class FrenchFryEntity extends AbstractUnhealthyFood {

	/**
	 * Null until setOwner is called; no method here clears it.
	 */
	Mob owner = null;

	public FrenchFryEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
		f_21364_ = 0;
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		// Much weaker than the box that spawns it: 4.0 and 0.2 against the box's 50.0 and 0.25 in
		// the first two slots, and 1 rather than 0 in the third.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 4.0D)
				.m_22268_(Attributes.f_22279_, 0.2D)
				.m_22268_(Attributes.f_22281_, 1)
				.m_22268_(Attributes.f_22277_, 50.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
	}

	@Override
	public void m_8119_() {
		// Follow the owner's target
		if (getOwner() != null && getOwner().m_5448_() != null) {
			this.m_6710_(getOwner().m_5448_());
		}

		super.m_8119_();
	}

	public Mob getOwner() {
		return this.owner;
	}

	public void setOwner(Mob owner) {
		this.owner = owner;
	}
}
