package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;

import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class IceCreamGolemEntity extends AbstractIceCreamFood implements RangedAttackMob {
	/** Whether this entity is throwing right now. **/
	private static final EntityDataAccessor<Boolean> THROWING = SynchedEntityData
			.m_135353_(IceCreamGolemEntity.class, EntityDataSerializers.f_135035_);

	/** How long this entity has been alive for after spawning. **/
	public double summonTicks;

	/** How many more ticks this entity counts as throwing. **/
	public int throwingTicks;

	/** The time between throwing ice cream projectiles. **/
	public int waitTimer;

	public IceCreamGolemEntity(EntityType<? extends AbstractIceCreamFood> blazeEntity, Level world) {
		super(blazeEntity, world);
		this.iceCreamBowl = null;
		this.m_274367_(1.0F);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 1, 10.0F));
		this.f_21345_.m_25352_(3, new FollowIceCreamBowlGoal(this, 1.2D, 8.0F, 12.0F));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[] { AbstractUnhealthyFood.class, AbstractToyEntity.class })).m_26044_(new Class[] { AbstractIceCreamFood.class }));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	/** The base AI attributes of this entity. **/
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22277_, 50.0D);
	}

	/**Keeps looking at the current target.**/
	@Override
	protected void m_8024_() {
		super.m_8024_();
		if (this.m_5448_() != null) {
			// A turn limit of 100 degrees per tick on each axis lets the golem face its target
			// almost at once, as the ranged aim needs.
			this.m_21563_().m_24960_(this.m_5448_(), 100.0F, 100.0F);
		}
	}
	
	/** Registers this entity's data synchers. **/
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(THROWING, Boolean.valueOf(false));
	}

	@Override
	public void m_8119_() {
      if (this.m_6060_()) {
         this.m_6469_(this.m_269291_().m_269549_(), 2F);
      }

		if (this.m_5448_() != null) {
			// The wait counter grows only while a target exists and drops to 0 as soon as the
			// target is lost.
			this.waitTimer += 1;
		} else {
			this.waitTimer = 0;
		}

		//Stop counting as throwing once the throw ticks run out.
		if (this.throwingTicks > 0) {
			this.throwingTicks -= 1;
		}else {
			if (!this.m_9236_().f_46443_) {
				// Only the server clears the synced flag. The client just mirrors it.
				this.setThrowing(false);
			}
			this.throwingTicks = 0;
		}

		//Wait while other golems nearby are throwing.
		List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(40D));
	    if (!this.m_9236_().f_46443_) {
			for (Entity entity : nearbyEntities) {
				if (entity instanceof IceCreamGolemEntity) {
					if (((IceCreamGolemEntity)entity).isThrowing()) {
						this.waitTimer = 0;
					}
				}
			}
	    }

		super.m_8119_();
		if (this.m_6084_()) {
			//Go after whoever hurt your IceCreamBowl if not already targeting anything.
			if (iceCreamBowl != null) {if (iceCreamBowl.m_21188_() != null) {if (this.m_5448_() == null) {this.m_6703_(iceCreamBowl.m_21188_());}}}

			if (this.isSpawnedFromGround()) {
				this.summonTicks += 1.0D;

				//Start rising out of the ground.
				if (this.summonTicks == 1) {
					this.m_20331_(true);
					this.m_21557_(true);
					this.m_5496_(SoundEvents.f_11868_, 2.0F, 1.0F);
				}

				//Make the golem rise above ground.
				if (this.summonTicks > 0) {
					this.m_6034_(this.m_20185_(), this.m_20186_() + 0.05D, this.m_20189_());
				}

				//Finish rising out of the ground.
				if (this.summonTicks >= 100) {
					this.m_20331_(false);
					this.m_21557_(false);
					this.m_5496_(SoundEvents.f_11862_, 2.0F, 1.0F);

					this.setSpawnedFromGround(false);
				}
			}
		}
	}

	/** The eye height of this entity. */
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 1.7F;
	}

	/** Attack the specified entity using a ranged attack. */
	public void m_6504_(LivingEntity target, float distanceFactor) {
		// A volley needs at least 20 ticks of continuous targeting with no nearby golem throwing,
		// and the target must be closer than 10 blocks, since 100 is the squared distance.
		if (this.waitTimer >= 20) {
			if (this.m_20280_(target) < 100) {
				// Three projectiles are fired in one call, each aimed 15 degrees above the current
				// pitch with speed 1.2 and inaccuracy 12.
				for(int i = 0; i < 3; ++i) {
					this.m_5496_(SoundEvents.f_12479_, 1.0F, 0.8F + this.f_19796_.m_188501_() / 2);

					if (!this.m_9236_().f_46443_) {
						IceCreamProjectileEntity projectile = ModEntityTypes.IceCreamProjectile.get().m_20615_(this.m_9236_());
						assert projectile != null;
						projectile.m_6034_(this.m_20185_(), this.m_20186_() + 1D, this.m_20189_());
						projectile.setShooter(this);
						projectile.shootFromRotation(this, this.m_146909_() - 15.0F, this.f_20885_, 0.0F, 1.2F, 12.0F);
						this.m_9236_().m_7967_(projectile);
					}
				}
				this.setThrowing(true);
				// The thrower waits again, and the throwing flag stays set for 3 ticks after a
				// volley. While it is set, every golem within 40 blocks resets its waitTimer, so
				// nearby golems take turns throwing.
				this.throwingTicks = 3;
				this.waitTimer = 0;
			}
		}
	}

	public boolean isThrowing() {
		return this.f_19804_.m_135370_(THROWING);
	}

	public void setThrowing(boolean throwing) {
		this.f_19804_.m_135381_(THROWING, Boolean.valueOf(throwing));
	}
}
