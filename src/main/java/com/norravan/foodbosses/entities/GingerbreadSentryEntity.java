/*
 * Defines a gingerbread turret mob that stays in place, turns to face its target and fires one
 * gingerbread bullet per shot cycle. ShotGoal starts a cycle at random when a visible target
 * exists and no cooldown is set. It sets the synced attack type, plays a sound and fires, and the
 * tick method then counts attackTicks into the synced attack frame until the goal ends after about
 * eleven ticks. Ending the goal clears the attack state and raises a synced cooldown flag, which
 * the tick method clears three ticks later. If the owner is a Mob, it hands its own target to the
 * sentry each tick.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.GingerbreadBulletProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GingerbreadSentryEntity extends AbstractGingerbreadFood
{
	/**
	 * Synced attack state: an ATTACK_TYPE above zero means a shot cycle is under way, and
	 * ATTACK_FRAME mirrors attackTicks so clients can read it.
	 */
	private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(GingerbreadSentryEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> ATTACK_FRAME = SynchedEntityData.m_135353_(GingerbreadSentryEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Set when a shot cycle ends and cleared by the tick method once cooldownTicks passes 2; while
	 * it is set, ShotGoal cannot start.
	 */
	private static final EntityDataAccessor<Boolean> COOLDOWN = SynchedEntityData.m_135353_(GingerbreadSentryEntity.class, EntityDataSerializers.f_135035_);
	
	/**
	 * Any value above zero makes isAttacking true, so this must stay positive.
	 */
	int SHOT_ATTACK = 1;
	
	public int attackTicks;
	public int cooldownTicks;
	public double summonTicks;
	public LivingEntity owner;
	
	public GingerbreadSentryEntity(EntityType<? extends AbstractGingerbreadFood> type, Level worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(0, new ShotGoal());
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		// Retaliates against whoever hurt it, except attackers of the two listed classes.
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[] { AbstractUnhealthyFood.class, AbstractToyEntity.class})).m_26044_(new Class[] {AbstractGingerbreadFood.class}));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// Zero movement speed and attack damage, 10 max health and a 50-block follow range.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.0D)
				.m_22268_(Attributes.f_22281_, 0.0D)
				.m_22268_(Attributes.f_22276_, 10.0D)
				.m_22268_(Attributes.f_22277_, 50.0D);
	}
	
	@Override
	protected float m_6118_()
	{
		// Returns zero, in line with the zero speed attribute and the horizontal velocity cleared
		// each tick.
		return 0.0F;
	}
	
	@Override
	protected void m_8024_()
	{
		super.m_8024_();
		
		if (this.m_5448_() != null)
		{
			// Turn limits of 100 let the head snap to the target, and the bullet's aim depends on
			// that head rotation.
			this.m_21563_().m_24960_(this.m_5448_(), 100.0F, 100.0F);
		}
	}
	
	@Override
	protected void m_8097_() 
	{
        super.m_8097_();
        // Each accessor needs a default registered here before it is read or set.
        this.f_19804_.m_135372_(ATTACK_TYPE, Integer.valueOf(0));
        this.f_19804_.m_135372_(ATTACK_FRAME, Integer.valueOf(0));
        this.f_19804_.m_135372_(COOLDOWN, Boolean.valueOf(false));
    }
	
	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource bullcrap) 
	{
		// Returns false on every call without calling super, so the parent's fall handling never
		// runs.
		return false;
	}
	
	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		if (source.m_276093_(DamageTypes.f_268612_))
		{
			return false;
		}
		return super.m_6469_(source, amount);
	}
	
	@Override
	public void m_8119_()
	{
		// Clears horizontal velocity before the parent update while keeping the vertical part, so
		// only vertical motion carries into the parent's movement.
		this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
		super.m_8119_();

		// Counts up while a shot cycle is active and resets to 0 otherwise; this count is what
		// ends ShotGoal.
		if (this.isAttacking()){
			this.attackTicks++;
		} else {
			this.attackTicks = 0;
		}
		this.m_20088_().m_135381_(ATTACK_FRAME, this.attackTicks);

		// Only a Mob owner has a target to hand over; other owners are ignored.
		if (this.getOwner() != null) {
			if (this.getOwner() instanceof Mob) {
				if (((Mob) this.getOwner()).m_5448_() != null) {
					this.m_6703_(((Mob) this.getOwner()).m_5448_());
				}
			}
		}
		
		// Example: the goal's end sets cooldownTicks to 0 and raises the flag; three calls later
		// the count reaches 3, passes 2, and the flag clears.
		if (this.f_19804_.m_135370_(COOLDOWN))
		{
			this.cooldownTicks += 1;
		}
		if (this.cooldownTicks > 2)
		{
			this.f_19804_.m_135381_(COOLDOWN, Boolean.valueOf(false));
		}
	}
	
	public boolean isAttacking()
	{
		return this.getAttackType() > 0;
	}
	
	public void setAttackType(int attack)
	{
	    this.m_20088_().m_135381_(ATTACK_TYPE, Integer.valueOf(attack));
	}
	
	public int getAttackType()
	{
		return this.f_19804_.m_135370_(ATTACK_TYPE);
	}
	
	public int getAttackFrame()
	{
		return this.f_19804_.m_135370_(ATTACK_FRAME);
	}
	
	public LivingEntity getOwner()
	{
		return this.owner;
	}
	
	public void setOwner(LivingEntity owner)
	{
		this.owner = owner;
	}
	
	public void shootBullet()
	{
		Level world = this.m_9236_();
		if (!world.f_46443_)
		{
			GingerbreadBulletProjectileEntity projectile = ModEntityTypes.GingerbreadBullet.get().m_20615_(world);
			assert projectile != null;
			projectile.m_6034_(this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_());
			projectile.setShooter(this);
			// Aim comes from the sentry's current pitch and head yaw, not from the target's
			// position, so it relies on the look control having turned the head first.
			projectile.shootFromRotation(this, this.m_146909_(), this.f_20885_, 0.0F, 1.0F, 0.3F);
			world.m_7967_(projectile);
		}
	}
	
	@Override
	public boolean m_7327_(Entity entityIn)
	{
		return false;
	}
	
	class ShotGoal extends Goal
	{
		
		public ShotGoal()
		{
		}
		
		@Override
		public boolean m_8036_()
		{
			// The random check passes one time in twelve, so a cycle does not begin on every
			// eligible call.
			return !GingerbreadSentryEntity.this.isAttacking()
					&& GingerbreadSentryEntity.this.m_5448_() != null
					&& GingerbreadSentryEntity.this.f_19796_.m_188503_(12) == 0
					&& GingerbreadSentryEntity.this.m_21574_().m_148306_(GingerbreadSentryEntity.this.m_5448_())
					&& !GingerbreadSentryEntity.this.f_19804_.m_135370_(COOLDOWN);
		}

		@Override
		public boolean m_8045_()
		{
			// attackTicks is advanced by the tick method; since it runs from 0 through 10, the
			// cycle lasts about eleven ticks.
			return GingerbreadSentryEntity.this.attackTicks <= 10;
		}
		
		@Override
		public void m_8056_()
		{
			// One bullet is fired when the cycle starts; for the rest of the cycle the goal only
			// keeps aiming.
			GingerbreadSentryEntity.this.setAttackType(GingerbreadSentryEntity.this.SHOT_ATTACK);
			GingerbreadSentryEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_GINGERBREADSENTRY_SHOOT.get(), 1.0F, 1.0F);
			GingerbreadSentryEntity.this.shootBullet();
		}

		@Override
		public void m_8037_()
		{
			if (GingerbreadSentryEntity.this.m_5448_() != null)
			{
				GingerbreadSentryEntity.this.m_21563_().m_24960_(GingerbreadSentryEntity.this.m_5448_(), 30.0F, 30.0F);
			}
		}
		
		@Override
		public void m_8041_()
		{
			// Server-only reset: clears the attack type and frame, zeroes cooldownTicks and raises
			// COOLDOWN so the next cycle has to wait.
			if (!GingerbreadSentryEntity.this.m_9236_().f_46443_)
			{
				GingerbreadSentryEntity.this.setAttackType(0);
				GingerbreadSentryEntity.this.attackTicks = 0;
				GingerbreadSentryEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
				GingerbreadSentryEntity.this.cooldownTicks = 0;
				GingerbreadSentryEntity.this.m_20088_().m_135381_(COOLDOWN, Boolean.valueOf(true));
			}
		}
		
	}
}
