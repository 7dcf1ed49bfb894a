/*
 * Defines a large food enemy that releases FrenchFryEntity minions in two ways, both driven from
 * m_8119_. While m_5448_() stays non-null, waitTicks counts up until a timed burst of three fries
 * fires. Whenever f_20916_ equals 10, the box also spills fries. The number of spill rolls comes
 * from friesAmount, which m_6469_ sets from the last damage amount. spawnFrenchFry builds each fry
 * and copies the box's team, burning state and effects onto it. It then sets the box as the fry's
 * owner, so the fry follows the box's target.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.level.block.state.BlockState;

public class FrenchFryBoxEntity extends AbstractUnhealthyFood
{
	/**
	 * Counts consecutive m_8119_ calls in which m_5448_() is non-null. Any call with a null result
	 * resets it, so the countdown restarts whenever the target is lost.
	 */
	int waitTicks = 0;
	/**
	 * Set by m_6469_ to the truncated damage amount and read in m_8119_ as the number of spill
	 * rolls. It keeps its last value between hits.
	 */
	int friesAmount;
	/**
	 * Bound passed to m_188503_ on each spill roll; a roll counts only when it returns exactly 1.
	 */
	int fryChance = 3;

	public FrenchFryBoxEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
	{
		super(type, worldIn);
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
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 50.0D)
				.m_22268_(Attributes.f_22279_, 0.25D)
				.m_22268_(Attributes.f_22281_, 0)
				.m_22268_(Attributes.f_22277_, 50.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
	}

	@Override
	public void m_8119_()
	{
		if(m_6084_()) {
			if (m_5448_() != null) {
				waitTicks += 1;
			} else {
				waitTicks = 0;
			}

			// Example: with a target held steadily, m_6135_ fires on the 195th call and the burst
			// on the 201st, six calls later. The counter then returns to 0, so the cycle repeats
			// every 201 calls.
			if (waitTicks == 195) {
				m_6135_();
			}
			if (waitTicks > 200) {
				// Three fries per burst regardless of damage taken; the sound below plays once per
				// burst, at pitch 0.5.
				for (int i = 0; i < 3; i++) {
					spawnFrenchFry();
				}
				m_5496_(SoundEvents.f_12473_, 1.0F, 0.5F);
				waitTicks = 0;
			}

			// When hurt, spill a random share of fries based on the last damage taken, at most 25 rolls
			if (this.f_20916_ == 10) {
				// Example: a hit of 7.9 leaves friesAmount at 7, giving 7 rolls; a hit of 40 gives
				// 25 rolls, the same as a hit of 25.
				if (friesAmount < 26) {
					for (int i = 0; i < friesAmount; i++) {
						if (this.f_19796_.m_188503_(fryChance) == 1) spawnFrenchFry();
					}
				} else {
					for (int i = 0; i < 25; i++) {
						if (this.f_19796_.m_188503_(fryChance) == 1) spawnFrenchFry();
					}
				}
			}
		}

		super.m_8119_();
	}

	protected void m_7355_(BlockPos pos, BlockState blockIn)
	{
		this.m_5496_(FoodBossSoundEvents.ENTITY_FRENCHFRYBOX_STEP.get(), 1.0F, 1.0F);
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return FoodBossSoundEvents.ENTITY_FRENCHFRYBOX_HURT.get();
	}

	protected SoundEvent m_5592_()
	{
		return FoodBossSoundEvents.ENTITY_FRENCHFRYBOX_DEATH.get();
	}

	/**
	 * Does nothing when the level's f_46443_ is true. Otherwise the fry starts 1.0 above the box's
	 * m_20186_() value with a fixed vertical speed of 0.5.
	 */
	public void spawnFrenchFry() {
		if (!this.m_9236_().f_46443_) {
			Collection<MobEffectInstance> collection = this.m_21220_();
			FrenchFryEntity frenchFry = (FrenchFryEntity) ModEntityTypes.FrenchFry.get().m_20615_(this.m_9236_());
			assert frenchFry != null;
			frenchFry.m_6034_(this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_());
			// Each horizontal component is 0.1 times (-2 plus its own m_188503_(5) roll), so the
			// two axes scatter independently.
			frenchFry.m_20334_((-2 + this.f_19796_.m_188503_(5)) * 0.1D, 0.5D, (-2 + this.f_19796_.m_188503_(5)) * 0.1D);

			// Put the fry on the same team as the box
			if(m_5647_() != null) {
				this.m_9236_().m_6188_().m_6546_(frenchFry.m_20149_(), this.m_9236_().m_6188_().m_83489_(m_5647_().m_5758_()));
			}

			if (this.m_6060_())
			{
				frenchFry.m_7311_(this.m_20094_());
			}

			if (!collection.isEmpty())
			{
				// Each effect on the box is wrapped in a new MobEffectInstance before being
				// applied, so the fry's effect objects are separate from the box's.
				for(MobEffectInstance effectinstance : collection) {
					frenchFry.m_7292_(new MobEffectInstance(effectinstance));
				}
			}

			// Linking the owner lets FrenchFryEntity.m_8119_ copy this box's m_5448_ as its own
			// target. The fry reaches m_7967_ only after every setting above has been applied.
			frenchFry.setOwner(this);

			this.m_9236_().m_7967_(frenchFry);
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Stores the amount truncated toward zero before super runs, so it is updated even when
		// the super call returns false.
		friesAmount = (int) amount;

		return super.m_6469_(source, amount);
	}
}
