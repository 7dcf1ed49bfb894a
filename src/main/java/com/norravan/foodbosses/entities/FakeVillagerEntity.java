/*
 * Defines a villager-looking mob that blows up once it is ignited. m_6071_ calls ignite(), which
 * sets the synced IGNITED flag. ExplodeGoal then freezes the mob while m_8119_ runs a scripted
 * countdown of sounds and particles. The countdown drives timeSinceIgnited through STATE, and when
 * that value reaches fuseTime, explode() spawns an IceCreamBowlEntity at the villager's spot,
 * detonates from it and removes the villager. Dying by other means also calls explode(), and the
 * f_20890_ guard keeps that to a single blast.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class FakeVillagerEntity extends Villager {

	private static final EntityDataAccessor<Boolean> WAS_RIGHT_CLICKED = SynchedEntityData
			.m_135353_(FakeVillagerEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * A value of -1 keeps the fuse counter pinned at 0, and a value of 1 advances it by one per
	 * call.
	 */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(FakeVillagerEntity.class,
			EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> IGNITED = SynchedEntityData.m_135353_(FakeVillagerEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Holds the previous timeSinceIgnited so getFlashIntensity can blend two consecutive values.
	 */
	private int lastActiveTime;
	private int timeSinceIgnited;
	/**
	 * STATE switches to 1 at explodeTime 20, so timeSinceIgnited reaches 50 at explodeTime 69, and
	 * the blast comes 69 calls after ignition.
	 */
	private int fuseTime = 50;
	/**
	 * Counts calls since ignition and schedules the sounds at 0, 20 and 25.
	 */
	private int explodeTime = 0;
	private boolean isBreakDoorsTaskSet;

	public FakeVillagerEntity(EntityType<? extends Villager> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		// Only ExplodeGoal is registered, and super.m_8099_ is not called.
		f_21345_.m_25352_(0, new ExplodeGoal());
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(WAS_RIGHT_CLICKED, false);
		f_19804_.m_135372_(STATE, -1);
		f_19804_.m_135372_(IGNITED, false);
	}

	public static AttributeSupplier.Builder m_35503_() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, (double) 0.5F)
				.m_22268_(Attributes.f_22277_, 48.0D);
	}

	public boolean isBreakDoorsTaskSet() {
		return this.isBreakDoorsTaskSet;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12503_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundEvents.f_12506_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12505_;
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return 1.74F;
	}
	
	@Override
	protected boolean m_8028_() {
		return false;
	}
	
	public boolean wasRightClicked() {
		return this.f_19804_.m_135370_(WAS_RIGHT_CLICKED);
	}

	@Override
	public void m_8119_() {

		if (this.m_6084_()) {

			// Taken before the fuse is updated, so the two values differ by at most one step.
			this.lastActiveTime = this.timeSinceIgnited;
			if (this.hasIgnited()) {

				if (explodeTime == 0) {
					m_5496_(SoundEvents.f_12506_, 1.0F, 1.0F);
				}

				this.explodeTime++;

				if (this.explodeTime == 20) {
					m_5496_(SoundEvents.f_12512_, 1.0F, 1.0F);
				}

				if (this.explodeTime == 25) {
					m_5496_(FoodBossSoundEvents.ENTITY_VILLAGER_EXPLODE.get(), 1.0F, 1.0F);
				}

				// From explodeTime 20 the state becomes 1, and the loop runs once, spawning one
				// particle per call with small random velocity.
				if (explodeTime >= 20) {
					this.setExplodingState(1);
					for (int particleIndex = 0; particleIndex < 1; ++particleIndex) {
						double velocityX = this.f_19796_.m_188583_() * 0.02D;
						double velocityY = this.f_19796_.m_188583_() * 0.02D;
						double velocityZ = this.f_19796_.m_188583_() * 0.02D;
						this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(1.0D),
								this.m_20187_() + 0.0D, this.m_20262_(1.0D), velocityX, velocityY, velocityZ);
					}
				}
			}

			int explodingState = this.getExplodingState();
			// Before explodeTime 20 the state is -1, so the clamp below holds the fuse at 0.
			this.timeSinceIgnited += explodingState;
			if (this.timeSinceIgnited < 0) {
				this.timeSinceIgnited = 0;
			}

			// Clamped at fuseTime so the counter never runs past it. This matters where f_46443_
			// is true, because there explode() does nothing.
			if (this.timeSinceIgnited >= this.fuseTime) {
				this.timeSinceIgnited = this.fuseTime;
				this.explode();
			}

		}
		super.m_8119_();
	}

	@OnlyIn(Dist.CLIENT)
	public float getFlashIntensity(float partialTicks) {
		// The result is divided by fuseTime - 2 = 48. A steady fuse value of 24 gives 0.5, and the
		// cap of 50 gives about 1.04.
		return Mth.m_14179_(partialTicks, (float) this.lastActiveTime, (float) this.timeSinceIgnited)
				/ (float) (this.fuseTime - 2);
	}

	public boolean hasIgnited() {
		return this.f_19804_.m_135370_(IGNITED);
	}

	public int getExplodingState() {
		return this.f_19804_.m_135370_(STATE);
	}

	public void setExplodingState(int state) {
		this.f_19804_.m_135381_(STATE, state);
	}

	private void explode() {
		if (!this.m_9236_().f_46443_) {
			// The explosion affects blocks only when Forge's mob-griefing event allows it;
			// otherwise it uses NONE.
			Level.ExplosionInteraction explosionmode = ForgeEventFactory.getMobGriefingEvent(m_9236_(), this)
					? Level.ExplosionInteraction.BLOCK
					: Level.ExplosionInteraction.NONE;

			// Set first so the m_6667_ override does not call explode() again when the blast kills
			// this villager.
			this.f_20890_ = true;

			// The bowl takes the villager's position and rotation and then serves as the
			// explosion's source entity.
			IceCreamBowlEntity iceCreamBowlEntity = (IceCreamBowlEntity) ModEntityTypes.IceCreamBowl.get()
					.m_20615_(this.m_9236_());
			assert iceCreamBowlEntity != null;
			iceCreamBowlEntity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(),
					this.m_146909_());
			// When m_5647_ is non-null, the bowl's m_20149_ is added under the m_6188_ entry found
			// from this villager's m_5647_().m_5758_().
			if (m_5647_() != null) {
				iceCreamBowlEntity.m_9236_().m_6188_().m_6546_(iceCreamBowlEntity.m_20149_(),
						this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
			}
			m_9236_().m_7967_(iceCreamBowlEntity);

			m_9236_().m_254849_(iceCreamBowlEntity, iceCreamBowlEntity.m_20185_(), iceCreamBowlEntity.m_20186_(),
					iceCreamBowlEntity.m_20189_(), 6.0F, explosionmode);
			m_5496_(FoodBossSoundEvents.ENTITY_VILLAGER_BOOM.get(), 1.0F, 1.0F);
			this.m_146870_();

		}
	}

	@Override
	public void m_6667_(DamageSource cause) {
		// Dying from any cause except these two damage types also triggers the explosion, unless
		// this villager already exploded (its own blast kills it).
		if (!this.f_20890_ && !cause.m_276093_(DamageTypes.f_268724_) && !cause.m_276093_(DamageTypes.f_286979_)) {

			explode();
		}

		super.m_6667_(cause);
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Ignition happens only where f_46443_ is false, and the returned result is chosen from
		// that same flag.
		if (!this.m_9236_().f_46443_) {
			ignite();
		}

		return InteractionResult.m_19078_(this.m_9236_().f_46443_);
	}
	
	/**
	 * Also sets WAS_RIGHT_CLICKED, so wasRightClicked() is true whenever ignite() has run, whoever
	 * called it.
	 */
	public void ignite() {

		this.f_19804_.m_135381_(IGNITED, true);
		this.f_19804_.m_135381_(WAS_RIGHT_CLICKED, true);
	}

	/**
	 * Stays active as long as IGNITED is set. It halts navigation on start. On each call it looks
	 * at m_21188_ when present and sets the f_22279_ attribute's base value to 0, which nothing in
	 * this class restores.
	 */
	class ExplodeGoal extends Goal {

		public ExplodeGoal() {
			this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
		}

		@Override
		public boolean m_8045_() {
			return FakeVillagerEntity.this.hasIgnited();
		}

		@Override
		public boolean m_8036_() {
			return FakeVillagerEntity.this.hasIgnited();
		}

		@Override
		public void m_8056_() {
			FakeVillagerEntity.this.m_21573_().m_26573_();
		}

		@Override
		public void m_8037_() {

			if (FakeVillagerEntity.this.m_21188_() != null) {
				FakeVillagerEntity.this.f_21365_.m_24946_(FakeVillagerEntity.this.m_21188_().m_20185_(),
						FakeVillagerEntity.this.m_21188_().m_20188_(), FakeVillagerEntity.this.m_21188_().m_20189_());
			}

			FakeVillagerEntity.this.m_21051_(Attributes.f_22279_).m_22100_(0);
		}

	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

}
