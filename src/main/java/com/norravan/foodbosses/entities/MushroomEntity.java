/*
 * Defines a tamable mushroom mob that chooses targets from players and from config-listed mobs,
 * and whose death path depends on a synced fake flag. A fake one passes the DamageSource given to
 * m_6667_ straight to the parent. A real one skips that call, clears its goals there, and is then
 * held in m_6153_ by the explodeTicks count that m_8119_ advances while m_21224_ is true. The flag
 * is registered in m_8097_, saved by m_7380_ and restored by m_7378_, so it survives reloads.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class MushroomEntity extends TamableAnimal implements NeutralMob, IMonsterTameable
{
	// Pathfinding mobs whose entity id or mod namespace is listed in the config
	public static final Predicate<LivingEntity> TARGET_ENTITIES = entity ->
	{
		if (entity instanceof PathfinderMob)
		{
			// The entity's own id is checked first; the namespace check below runs only when that
			// id is not listed, so listing a namespace admits every pathfinding mob under it.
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
	 * Boolean in synced entity data, defaulted to false in m_8097_ and accessed only through
	 * isFake and setFake.
	 */
	private static final EntityDataAccessor<Boolean> FAKE = SynchedEntityData.m_135353_(MushroomEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Counted up by m_8119_ while m_21224_ holds. m_6153_ plays its sound when the count is
	 * exactly 40 and explodes at 70 or more.
	 */
	private int explodeTicks;

	/**
	 * Set to 30 by the constructor and used only in getFlashIntensity, where the divisor is 30 - 2
	 * = 28.
	 */
	private int primedTicks;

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

	public MushroomEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
		super((EntityType<? extends TamableAnimal>) type, worldIn);
		// Starting at 0 makes the 40- and 70-tick thresholds count from the first tick on which
		// m_21224_ holds.
		explodeTicks = 0;
		primedTicks = 30;
		this.m_7105_(false);
		m_274367_(1.0F);
		this.f_21364_ = 0;
	}

	@Override
	protected void m_8099_() {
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
		// Attackers of the two listed classes are ignored by this retaliation goal.
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(
				new Class[0]));
		// Candidates pass through TARGET_ENTITIES, so only pathfinding mobs listed in the config
		// are picked here.
		this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, LivingEntity.class, false, TARGET_ENTITIES));
		this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
	}

	/**
	 * Starts from Monster.m_33035_ and overrides four values. The Olive variant differs only in
	 * f_22281_.
	 */
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22276_, 1)
				.m_22268_(Attributes.f_22277_, 50);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(FAKE, false);
	}

	@Override
	public void m_7380_(CompoundTag compound)
	{
		// The "fake" key is written only when the flag is true. Because the boolean read in
		// m_7378_ gives false for a missing key, both states round-trip.
		super.m_7380_(compound);
		if (isFake())
		{
			compound.m_128379_("fake", true);
		}
	}

	@Override
	public void m_7378_(CompoundTag compound)
	{
		super.m_7378_(compound);
		setFake(compound.m_128471_("fake"));
	}

	protected int m_7302_(int air)
	{
		// Returns the given air value unchanged.
		return air;
	}
	protected SoundEvent m_7515_() {
		// The custom chant is returned only while m_5448_ is non-null; otherwise no sound is
		// returned.
		if (m_5448_() != null)
		{
			return FoodBossSoundEvents.ENTITY_FOOD_CHANT.get();
		}
		return null;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_21224_())
		{
			// lastActiveTime is copied before timeSinceIgnited advances, so the two values hold
			// the previous and current tick. timeSinceIgnited only starts rising once explodeTicks
			// passes 40, which is from the 41st counted tick.
			this.lastActiveTime = this.timeSinceIgnited;
			++explodeTicks;
			if (explodeTicks > 40)
			{
				++this.timeSinceIgnited;
			}
		}
	}
	@Override
	public void m_8107_()
	{
		super.m_8107_();
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Motion is m_82541_ of (x, y, z), plus a random term on each axis scaled by 0.0075 *
		// inaccuracy, then passed to m_82490_ with velocity. With inaccuracy 0, the random terms
		// drop out.
		Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy).m_82490_((double) velocity);
		this.m_20256_(vector3d);
		float f = (float)vector3d.m_165925_();
		this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
		this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
		this.m_146922_(this.f_19859_);
		this.m_146926_(this.f_19860_);
	}

	public void shootFromRotation(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		// Each angle is converted from degrees to radians with PI / 180 before the Mth call.
		// pitchOffset affects only the middle component.
		float f = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		float f1 = -Mth.m_14031_((pitch + pitchOffset) * ((float)Math.PI / 180F));
		float f2 = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
		this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
		Vec3 vector3d = shooter.m_20184_();
		// Adds the shooter's m_20184_ to this mob's. The middle component is dropped when the
		// shooter's m_20096_ is true.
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

	private int lastActiveTime;

	private int timeSinceIgnited;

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
		// The owner is cleared and m_7105_(false) is applied on both branches. For a real
		// mushroom, the parent call is withheld here and made later from m_6153_ with its own
		// damage source.
		this.m_21816_(null);
		this.m_7105_(false);
		if (this.isFake())
		{
			super.m_6667_(cause);
		}
		else
		{
			if (!this.m_9236_().f_46443_)
			{
				// Only where f_46443_ is false: m_8041_ runs on each entry of f_21345_'s goal
				// list.
				this.f_21345_.m_25386_().forEach(Goal::m_8041_);
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	public float getFlashIntensity(float partialTicks) {
		// Divides the m_14179_ value of partialTicks, lastActiveTime and timeSinceIgnited by
		// primedTicks - 2, which is 28 with the constructor's value.
		return Mth.m_14179_(partialTicks, (float)this.lastActiveTime, (float)this.timeSinceIgnited) / (float)(primedTicks - 2);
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
	protected void m_6153_()
	{
		// A real mushroom stands still while dying and explodes once the timer runs out
		if (!this.isFake())
		{
			// Zeroes the first and third motion components on each call and keeps f_82480_ of the
			// current motion.
			this.m_20334_(0, m_20184_().f_82480_, 0);
			// Exact equality means the sound plays once, on the tick the count reaches 40.
			if (this.explodeTicks == 40)
			{
				this.m_5496_(SoundEvents.f_12512_, 1.0f, 0.5F);
			}

			if (this.explodeTicks >= 70)
			{
				// The explosion of power 5 with ExplosionInteraction.NONE is created only where
				// f_46443_ is false. The parent m_6667_ call below runs on both sides, after it.
				if (!this.m_9236_().f_46443_)
				{
					this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5f, false, Level.ExplosionInteraction.NONE);
				}
				super.m_6667_(m_269291_().m_269264_());
				if (!this.m_9236_().f_46443_)
				{
					// Removal happens only where f_46443_ is false, after the parent m_6667_ call.
					this.m_146870_();
				}
			}
		}
		else
		{
			super.m_6153_();
		}
	}

	public boolean isFake()
	{
		return this.f_19804_.m_135370_(FAKE);
	}
	public void setFake(boolean fakeIn)
	{
		this.f_19804_.m_135381_(FAKE, fakeIn);
	}
}
