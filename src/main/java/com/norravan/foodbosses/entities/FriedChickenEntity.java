/*
 * Defines a fried-chicken food mob whose goal set places three AvoidEntityGoal entries at priority
 * 2, ahead of its melee goal at 3. Its target goals match those of the other food mobs. It has no
 * state of its own: m_8097_ and m_8119_ only defer to the superclass, so all per-call behaviour
 * comes from AbstractUnhealthyFood and the registered goals.
 */
package com.norravan.foodbosses.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FriedChickenEntity extends AbstractUnhealthyFood
{
	public FriedChickenEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
	{
		super(type, worldIn);
	}

	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// All three avoid goals share priority 2, a distance of 8.0 and both speed factors of 2.0.
		// They differ only in the class they flee from, and the LivingEntity one is further
		// narrowed by TARGET_ENTITIES.
		this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, Player.class, 8.0F, 2.0D, 2.0D));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, LivingEntity.class, 8.0F, 2.0D, 2.0D, TARGET_ENTITIES));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, AbstractHealthyFood.class, 8.0F, 2.0D, 2.0D));
		// Priority 3 sits below the avoid goals; priority 4 is left unused before the stroll at 5.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_());
		// Players are both chosen as targets here and fled from by the priority-2 goal above.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		// Compared with FrenchFryBoxEntity, the first slot is 20.0 rather than 50.0 and the third
		// is 15 rather than 0; the other two are the same.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22279_, 0.25D)
				.m_22268_(Attributes.f_22281_, 15)
				.m_22268_(Attributes.f_22277_, 50.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
	}

	@Override
	public void m_8119_() {

		// Adds nothing beyond the superclass call.
		super.m_8119_();
	}

}
