/*
 * Defines a tamable olive mob that shares the mushroom's targeting filter, goal layout and
 * shooting math, but has 0 for f_22281_. When m_7327_ receives a living entity, it plays a trap
 * sound. On the server it also applies MobEffects.f_19597_ to that entity and removes itself. Its
 * m_6667_ clears the owner and m_7105_ flag and then always defers to the parent, and its
 * anger-related methods store nothing.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class OliveEntity extends TamableAnimal implements NeutralMob, IMonsterTameable
{
	// Pathfinding mobs whose entity id or mod namespace is listed in the config
	public static final Predicate<LivingEntity> TARGET_ENTITIES = entity ->
	{
		if (entity instanceof PathfinderMob)
		{
			// The own id is checked first; when it is not listed, the namespace of its type key
			// can still admit it.
			if (!FoodBossesConfig.unhealthyFoodsTarget.get().contains(entity.m_20078_()))
			{
				if (!FoodBossesConfig.unhealthyFoodsTarget.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_()))
				{
					return false;
				}
			}

			return true;
		}
		return false;
	};

	/**
	 * Both child factories return null for any partner.
	 */
	@Nullable
	public AgeableMob createChild(AgeableMob ageableEntity)
	{
		return null;
	}

	public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent)
	{
		return null;
	}

	/**
	 * Unlike the mushroom, this constructor sets no countdown fields, since this class has no
	 * delayed death.
	 */
	public OliveEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
		super((EntityType<? extends TamableAnimal>) type, worldIn);
		this.m_7105_(false);
		m_274367_(1.0F);
		this.f_21364_ = 0;
	}

	@Override
	protected void m_8099_() {
		// The same priorities as the mushroom: retaliation ignores AbstractUnhealthyFood and
		// AbstractToyEntity attackers, and the priority-4 goal uses TARGET_ENTITIES.
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1, false));
		this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1, 5, 2, false));
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(
				new Class[0]));
		this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, LivingEntity.class, false, TARGET_ENTITIES));
		this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
	}

	/**
	 * Same as the mushroom's attributes except that f_22281_ is 0 rather than 3.0.
	 */
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 0)
				.m_22268_(Attributes.f_22276_, 1)
				.m_22268_(Attributes.f_22277_, 50);
	}

	protected int m_7302_(int air)
	{
		// Returns the given air value unchanged.
		return air;
	}

	protected SoundEvent m_7515_() {
		// The custom chant is returned only while m_5448_ is non-null.
		if (m_5448_() != null)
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
		// Motion is m_82541_ of (x, y, z), plus a random term on each axis scaled by 0.0075 *
		// inaccuracy, then passed to m_82490_ with velocity.
		Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy).m_82490_((double) velocity);
		this.m_20256_(vector3d);
		float f = (float)vector3d.m_165925_();
		this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
		this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
		this.m_146922_(this.f_19859_);
		this.m_146926_(this.f_19860_);
	}

	public void shootFromRotation(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		// Angles are converted from degrees to radians before each Mth call. The shooter's
		// m_20184_ is then added, with its middle component dropped while the shooter's m_20096_
		// is true.
		float f = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		float f1 = -Mth.m_14031_((pitch + pitchOffset) * ((float)Math.PI / 180F));
		float f2 = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
		Vec3 vector3d = shooter.m_20184_();
		this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, shooter.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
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
		// True exactly while m_21824_ is false.
		return !this.m_21824_();
	}

	@Override
	public boolean m_6573_(Player player)
	{
		return false;
	}

	@Override
	public void m_6667_(DamageSource cause)
	{
		// With no fake flag or countdown in this class, the parent m_6667_ always runs after the
		// owner and m_7105_ flag are cleared.
		this.m_21816_(null);
		this.m_7105_(false);
		super.m_6667_(cause);
	}


	@Override
	public int m_6784_()
	{
		return 0;
	}
	@Override
	public void m_7870_(int time)
	{

	}

	@Override
	@Nullable
	public UUID m_6120_()
	{
		return null;
	}

	@Override
	public void m_6925_(@Nullable UUID target) {}

	@Override
	public void m_6825_() {}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		// The olive traps its victim with a strong slowness and is used up
		if (entityIn instanceof LivingEntity)
		{
			// The sound plays on both sides. Only where f_46443_ is false is the effect applied,
			// for 100 ticks at amplifier 100 with both boolean flags false, and then the olive
			// removed.
			this.m_5496_(FoodBossSoundEvents.ENTITY_OLIVE_TRAP.get(), 1.0f, 1.0f);
			if (!this.m_9236_().f_46443_)
			{
				((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 100, false, false));
				this.m_146870_();
			}
		}
		// The parent m_7327_ still runs on every call, for non-living targets and after removal,
		// and its result is returned.
		return super.m_7327_(entityIn);
	}
}
