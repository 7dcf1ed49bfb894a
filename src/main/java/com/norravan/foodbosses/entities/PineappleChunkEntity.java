/*
 * Defines a tameable mob that gives no offspring, fights in melee with its own knockback, and
 * chooses targets by a config list. Goals set up in m_8099_ cover floating, leaping, melee,
 * following the owner and wandering, and target players while untamed and mobs named in
 * FoodBossesConfig. The NeutralMob anger methods keep no state, so anger is never stored. shoot
 * and shootFromRotation set the mob's motion from a direction, so it can be thrown like a
 * projectile.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PineappleChunkEntity extends TamableAnimal implements NeutralMob, IMonsterTameable
{
	/**
	 * Returns null, so no child is produced.
	 */
	@Nullable
	public AgeableMob createChild(AgeableMob ageableEntity)
	{
		return null;
	}
	
	@Override
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageable) {
		return null;
	}
	
	/**
	 * Accepts only PathfinderMob instances whose m_20078_ value, or the m_135827_ part of the key
	 * EntityType.m_20613_ gives for its type, appears in FoodBossesConfig.unhealthyFoodsTarget. A
	 * match on either one is enough; any other entity is rejected.
	 */
	public static final Predicate<LivingEntity> TARGET_ENTITIES = (entity) -> {
		if(entity instanceof PathfinderMob) {
			if(!FoodBossesConfig.unhealthyFoodsTarget.get().contains(entity.m_20078_())) {
				if(!FoodBossesConfig.unhealthyFoodsTarget.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_())) {
					return false;
				}
			}
			return true;
		}
	      return false;
	   };
	
	public PineappleChunkEntity(EntityType<? extends TamableAnimal> type, Level worldIn)
	{
		super((EntityType<? extends TamableAnimal>) type, worldIn);
		
		// The same m_7105_(false) call is made again on death.
		this.m_7105_(false);
		this.m_274367_(1.0F);  //Step height
		this.f_21364_ = 0;		//Experience reward
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		
		// Goals go in at priorities 1 to 6, one goal per priority.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));

		this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 5.0F, 2.0F, false));

		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		
		// Two target goals share priority 1. The player goal works only while the mob is untamed.
		this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		
		// AbstractUnhealthyFood and AbstractToyEntity are handed to the goal, and m_26044_ gets an
		// empty Class array.
		this.f_21346_.m_25352_(3, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_(new Class[0]));
		
		this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, LivingEntity.class, false, TARGET_ENTITIES));
		
		this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// Builds on the Monster base attributes and overrides four of them with 0.5, 1.0, 10.0 and
		// 50.0.
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22279_, 0.5D)
			.m_22268_(Attributes.f_22281_, 1.0D)
			.m_22268_(Attributes.f_22276_, 10.0D)
			.m_22268_(Attributes.f_22277_, 50.0D);
	}
	
	@Override
	protected int m_7302_(int air)
	{
		// Returns the input unchanged, so this hook never changes the air value.
		return air;
	}
	
	@Override
	protected SoundEvent m_7515_()
	{
		// The chant sound plays only while m_5448_ is non-null. With no target, null is returned
		// and no sound is chosen.
		if(this.m_5448_() != null)
		{
			return FoodBossSoundEvents.ENTITY_FOOD_CHANT.get();
		}
		return null;
	}
	
	@Override
	public void m_8107_()
	{
		super.m_8107_();
	}
	
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Each axis gets a random term scaled by 0.0075 × inaccuracy, added after m_82541_ and
		// before scaling by velocity. With inaccuracy 0 the noise is 0, so the motion is the
		// m_82541_ result of (x,y,z) times velocity.
		Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double)0.007499999832361937F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.007499999832361937F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.007499999832361937F * (double)inaccuracy).m_82490_((double)velocity);
		this.m_20256_(vector3d);
		float f = (float) vector3d.m_165925_();
		// Angles come back in radians and are turned into degrees by multiplying by 180/π.
		this.m_146922_((float) (Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double) (180F / (float) Math.PI)));
		this.m_146926_((float) (Mth.m_14136_(vector3d.f_82480_, (double) f) * (double) (180F / (float) Math.PI)));
		this.m_146922_(this.f_19859_);
		this.m_146926_(this.f_19860_);
	}
	
	public void shootFromRotation(Entity entity, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		// Yaw and pitch are converted from degrees to radians before the trig calls. pitchOffset
		// changes only the vertical component.
		float x = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		float y = -Mth.m_14031_((pitch + pitchOffset) * ((float)Math.PI / 180F));
		float z = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		this.shoot((double)x, (double)y, (double)z, velocity, inaccuracy);
		Vec3 vector3d = entity.m_20184_();
		// The thrower's motion is added on top. Its vertical part is replaced by 0 when
		// entity.m_20096_() is true.
		this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return SoundEvents.f_11915_;
	}
	
	@Override
	protected SoundEvent m_5592_()
	{
		return SoundEvents.f_11910_;
	}
	
	@Override
	public boolean m_6785_(double distanceToClosestPlayer)
	{
		return false;
	}
	
	@Override
	public boolean m_8028_()
	{
		// Returns true only while m_21824_() is false.
		return !this.m_21824_();
	}
	
	@Override
	public boolean m_6573_(Player player)
	{
		return false;
	}
	
	@Override
	public void m_6667_(DamageSource cause) {
		// Both values are cleared before the superclass death handling runs, so that code sees
		// them reset.
		this.m_21816_(null);
		this.m_7105_(false);
	
		super.m_6667_(cause);
	}
	
	@Override
	public int m_6784_() {
		return 0;
	}

	@Override
	public void m_7870_(int time) {}
	
	@Nullable
	@Override
	public UUID m_6120_() {
		return null;
	}

	@Override
	public void m_6925_(@Nullable UUID target) {}
	
	public void m_6825_()
	{
	}

	/** Makes the entity attack entity with given argument */
	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// Distance and offsets are read before the superclass attack runs, so they use positions
		// from before the hit.
		double dist = this.m_20270_(entityIn);
		double x = this.m_20185_() - entityIn.m_20185_();
		double z = this.m_20189_() - entityIn.m_20189_();
		double knockbackPower = 1.1D;
		
		if(super.m_7327_(entityIn))
		{
			if (entityIn instanceof LivingEntity)
			{
				// Knockback drops by the target's f_22278_ attribute value. Non-living targets
				// keep 1.1.
				knockbackPower = 1.1D - ((LivingEntity)entityIn).m_21133_(Attributes.f_22278_);
			}
			
			this.m_5496_(SoundEvents.f_12314_, 1.0F, 1.0F);
			entityIn.f_19864_ = true;
			
			// Pushes the target along the horizontal line away from the attacker. Example: a
			// target 2 blocks east gives x = -2 and dist = 2, and with an attribute of 0 it gets
			// +3.3 on x, 0 on z and 0.3 upward.
			entityIn.m_6001_(-x / dist * 3.0D * knockbackPower, 0.3D, -z / dist * 3.0D * knockbackPower);
			return true;
		}
		
		return false;
	}
}
