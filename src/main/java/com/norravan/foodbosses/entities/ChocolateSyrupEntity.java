/*
 * Defines a food mob that tends a linked IceCreamBowlEntity. While the targeted bowl's m_21223_ is
 * below its m_21233_, m_8119_ teleports this mob near the bowl, winds up, then fires two syrup
 * projectiles on each server-side call in a repeating cycle. syrupTicks drives that cycle, and the
 * synced SHOOTING flag mirrors it for clients. Both are reset, and the shoot sound is stopped for
 * players, once the bowl's m_21223_ reaches m_21233_. A separate summonTicks path lifts a
 * ground-spawned mob for 100 calls, and the priority-0 LookAtIceCreamBowlGoal keeps it halted and
 * facing the bowl whenever it has a target.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.ChocolateSyrupProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.EnumSet;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class ChocolateSyrupEntity extends AbstractIceCreamFood {

	/**
	 * Registered false in m_8097_. It is set true on the first firing step (syrupTicks 36) and
	 * cleared only when the bowl's m_21223_ reaches m_21233_.
	 */
	private static final EntityDataAccessor<Boolean> SHOOTING = SynchedEntityData
			.m_135353_(ChocolateSyrupEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Stays 0 until isSpawnedFromGround() is true, then rises by one per call.
	 */
	public double summonTicks;
	/**
	 * 0 means idle. Relocation sets 1 and the same call bumps it to 2. Values below 35 are wind-up
	 * and 35 onward is firing. Because 108 wraps back to 35, the shoot sound at 36 replays every
	 * 73 calls.
	 */
	public int syrupTicks;

	public ChocolateSyrupEntity(EntityType<? extends AbstractIceCreamFood> type, Level worldIn) {
		super(type, worldIn);
		// No bowl is linked at construction, so the targeting and syrup logic stay idle until
		// iceCreamBowl is assigned.
		this.iceCreamBowl = null;
		this.m_274367_(1);
	}

	@Override
	protected void m_8099_() {
		// Priority 0 with LOOK, MOVE and JUMP flags, so while it runs it holds off the
		// lower-priority goals below that need those flags.
		this.f_21345_.m_25352_(0, new LookAtIceCreamBowlGoal());
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0D, false));
		this.f_21345_.m_25352_(3, new AbstractIceCreamFood.FollowIceCreamBowlGoal(this, 1.2, 8f, 12f));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 0.0D)
				.m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22277_, 50.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOTING, false);
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 2F;
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
		return false;
	}

	@Override
	public void m_8119_() {

		if (this.m_6084_()) {

			// Ground-spawned instances do not target the bowl until their rise has finished.
			if (iceCreamBowl != null && !isSpawnedFromGround()) {
				if (iceCreamBowl.m_21223_() < iceCreamBowl.m_21233_()) {
					this.m_6710_(iceCreamBowl);
				}
			}

			// The whole attack, including the reset further down, runs only while the target is a
			// bowl.
			if (this.m_5448_() != null && this.m_5448_() instanceof IceCreamBowlEntity) {
				if (this.m_5448_().m_21223_() < this.m_5448_().m_21233_()) {
					if (syrupTicks == 0) {

						// The offset is m_188503_(40) - 20 before truncation. For example, a roll
						// of 5 with the bowl at x 100.7 gives (int)85.7 = 85.
						double x = (int) (this.m_5448_().m_20185_() + this.f_19796_.m_188503_(40) - 20);
						double z = (int) (this.m_5448_().m_20189_() + this.f_19796_.m_188503_(40) - 20);
						int worldHeight = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x,
								(int) z);
						// Relocate to a random surface spot near the bowl

						if (worldHeight > this.m_9236_().m_141937_() + 1) {
							m_5496_(SoundEvents.f_11852_, 3.0F, 1.0F);
							this.m_6034_(x, worldHeight, z);
						}
						m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_PREPARE.get(), 3.0F, 1.0F);
						syrupTicks = 1;
					}
				}

				if (syrupTicks > 0) {
					syrupTicks++;

					// Reapplied with duration 200 on every call of the cycle, so it does not lapse
					// while the attack runs.
					this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200));

					if (syrupTicks < 35) {
						double speed = 0.3;
						// Math.random() - 0.5 lies in -0.5..0.5, so each wind-up call nudges each
						// horizontal axis by up to ±0.15.
						m_20256_(m_20184_().m_82520_((-0.5 + Math.random()) * speed, 0.0, (-0.5 + Math.random()) * speed));
					}

					if (syrupTicks == 35) {
						m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_START.get(), 3.0F, 1.0F);
					}

					if (syrupTicks >= 35) {
						// Horizontal velocity is zeroed while firing, and the vertical component
						// is kept.
						m_20334_(0.0D, m_20184_().m_7098_(), 0.0D);
							if (!this.m_9236_().f_46443_) {
								
								// Two syrup streams per tick, fired at different speeds
								
								ChocolateSyrupProjectileEntity projectile = (ChocolateSyrupProjectileEntity) ModEntityTypes.ChocolateSyrupProjectile
										.get().m_20615_(this.m_9236_());
								assert projectile != null;
								projectile.m_6034_(this.m_20185_(), this.m_20186_() + (double) this.m_20192_(),
										this.m_20189_());
								projectile.m_20242_(true);
								projectile.shootFromRotation(this, this.m_146909_(), this.f_20885_, 0.0F, 4.0F, 0.3F);

								ChocolateSyrupProjectileEntity projectile2 = (ChocolateSyrupProjectileEntity) ModEntityTypes.ChocolateSyrupProjectile
										.get().m_20615_(this.m_9236_());
								assert projectile2 != null;
								projectile2.m_6034_(this.m_20185_(), this.m_20186_() + (double) this.m_20192_(),
										this.m_20189_());
								projectile2.m_20242_(true);
								projectile2.shootFromRotation(this, this.m_146909_(), this.f_20885_, 0.0F, 2.0F, 0.3F);
								this.m_9236_().m_7967_(projectile);
								this.m_9236_().m_7967_(projectile2);
							}
						
						if (syrupTicks == 36) {
							m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_SHOOT.get(), 3.0F, 1.0F);
							f_19804_.m_135381_(SHOOTING, true);

						}

						// Wrapping to 35 rather than 0 keeps the mob firing without another
						// relocation or wind-up. The next call increments to 36 and replays the
						// shoot sound.
						if (syrupTicks == 108) {
							syrupTicks = 35;
						}
					}
				}

				// When the bowl's m_21223_ is back at m_21233_, the counter returns to 0 so the
				// next drop triggers a fresh relocation. SHOOTING and the shoot sound are cleared
				// only if they were set.
				if (iceCreamBowl.m_21223_() >= iceCreamBowl.m_21233_()) {
					syrupTicks = 0;
					if (isShooting()) {
						f_19804_.m_135381_(SHOOTING, false);
						stopShootingSound(this.m_9236_());
					}
				}

			}

			// At summonTicks 1 both flags turn on. Every call lifts the mob by 0.07, including the
			// 100th, so the rise totals 7.0 blocks before the flags are reset.
			if (isSpawnedFromGround() == true) {
				summonTicks++;
				if (summonTicks == 1) {
					this.m_20331_(true);
					this.m_21557_(true);
					m_5496_(SoundEvents.f_11868_, 2.0F, 1.0F);
				}
				if (summonTicks > 0) {
					this.m_6034_(this.m_20185_(), this.m_20186_() + 0.07D, this.m_20189_());
				}
				if (summonTicks >= 100) {
					this.m_20331_(false);
					this.m_21557_(false);
					m_5496_(SoundEvents.f_11862_, 2.0F, 1.0F);
					this.setSpawnedFromGround(false);
				}
			}

		}
		// Runs after the custom logic on every call, including when m_6084_ is false.
		super.m_8119_();
	}


	/**
	 * Does nothing when m_7654_ returns null. Otherwise it sends one stop packet for the shoot
	 * sound in the HOSTILE source to each ServerPlayer in the server's list.
	 */
	public void stopShootingSound(Level world) {
	    MinecraftServer server = world.m_7654_();
	    if (server == null) {
	        return;
	    }
	    ClientboundStopSoundPacket stopSoundPacket = new ClientboundStopSoundPacket(FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_SHOOT.get().m_11660_(), SoundSource.HOSTILE);
	    
	    for (ServerPlayer player : server.m_6846_().m_11314_()) {
	        player.f_8906_.m_9829_(stopSoundPacket);
	    }
	}



	@Override
	public boolean m_7327_(Entity entityIn) {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	public boolean isShooting() {
		return this.f_19804_.m_135370_(SHOOTING);
	}

	/**
	 * Runs whenever there is a target. Each call halts navigation and, if a bowl is linked, turns
	 * the head toward it with both rate arguments at 100F.
	 */
	class LookAtIceCreamBowlGoal extends Goal {

		public LookAtIceCreamBowlGoal() {
			this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
		}

		@Override
		public boolean m_8036_() {
			return ChocolateSyrupEntity.this.m_5448_() != null;
		}

		@Override
		public void m_8037_() {
			ChocolateSyrupEntity.this.m_21573_().m_26573_();
			if (iceCreamBowl != null) {
				ChocolateSyrupEntity.this.m_21563_().m_24960_(iceCreamBowl, 100F, 100F);
			}
			ChocolateSyrupEntity.this.f_21344_.m_26573_();
		}
	}
}
