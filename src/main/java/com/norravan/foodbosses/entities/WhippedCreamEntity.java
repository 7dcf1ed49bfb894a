/*
 * Defines a mob that, once m_21223_() falls to 50 or below, turns into a stationary can that
 * ignores most damage. It then shakes, sprays foam entities, and finally bursts and removes
 * itself. Two synced booleans, BROKEN and SHAKING, carry the phase to readers of isBroken and
 * isShaking, while breakTicks counts calls since breaking and picks the phase. Separately,
 * summonTicks drives a rise out of the ground while isSpawnedFromGround holds. In m_8119_ the
 * break logic runs before the super call, and the bowl-target and summon logic run after it.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.WhippedCreamFoamEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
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

public class WhippedCreamEntity extends AbstractIceCreamFood {

	/**
	 * Synced flag set once the can breaks; m_6469_ and m_7327_ both check it to refuse damage and
	 * attacks.
	 */
	private static final EntityDataAccessor<Boolean> BROKEN = SynchedEntityData.m_135353_(WhippedCreamEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Synced flag that is true only while breakTicks is between 19 and 72; m_8119_ is the only
	 * code here that writes it.
	 */
	private static final EntityDataAccessor<Boolean> SHAKING = SynchedEntityData.m_135353_(WhippedCreamEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Counts calls of m_8119_ while isSpawnedFromGround holds; a count of 1 starts the rise and
	 * 100 ends it.
	 */
	public double summonTicks;
	/**
	 * Number of m_8119_ calls since BROKEN was set, reset to 0 on every call where it is not set;
	 * its value selects the shake, spray and burst phases.
	 */
	public int breakTicks;

	public WhippedCreamEntity(EntityType<? extends AbstractIceCreamFood> type, Level worldIn) {
		super(type, worldIn);
		this.iceCreamBowl = null;
	    this.m_274367_(1.0F);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(3, new FollowIceCreamBowlGoal(this, 1.20000D, 8.0F, 12.0F));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractIceCreamFood.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	/**
	 * Builds on Monster.m_33035_() and overrides four attributes; the f_22279_ base of 0.2 is
	 * later forced to 0 by m_8119_ once the can breaks.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 0.D).m_22268_(Attributes.f_22276_, 70.0D).m_22268_(Attributes.f_22277_, 50.0D);
	}

	/**
	 * Registers BROKEN and SHAKING as false, so a new entity starts unbroken and not shaking.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(BROKEN, false);
		this.f_19804_.m_135372_(SHAKING, false);
	}

	@Override
	protected SoundEvent m_7515_() {
		return FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_SHAKE.get();
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_HURT.get();
	}

	@Override
	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_HURT.get();
	}

	public boolean isBroken() {
		return this.f_19804_.m_135370_(BROKEN);
	}

	public boolean isShaking() {
		return this.f_19804_.m_135370_(SHAKING);
	}

	public void setBroken(boolean value) {
		this.f_19804_.m_135381_(BROKEN, value);
	}

	public void setShaking(boolean value) {
		this.f_19804_.m_135381_(SHAKING, value);
	}

	@Override
	public void m_8119_() {

		// Breaks at most once: the !isBroken check stops the break sound from repeating, and
		// m_6084_ must also pass.
		if (this.m_21223_() <= 50F && !this.isBroken() && this.m_6084_()) {
			this.setBroken(true);
			this.m_5496_(FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_BREAK.get(), 1F, 1F);
		}

		// The increment happens in the same call that breaks, so the first broken call already
		// sees breakTicks 1; the f_22279_ base is zeroed again on every broken call.
		if (this.isBroken()) {
			this.breakTicks++;
			this.m_21051_(Attributes.f_22279_).m_22100_(0D);
		} else {
			this.breakTicks = 0;
		}

		// Phases by breakTicks: 1 to 18 nothing visible, 19 to 72 shaking, 73 onward spraying, 167
		// bursting; e.g. breakTicks 40 only sets SHAKING, while 73 clears it, plays both sounds
		// once and starts the spray.
		if (this.breakTicks >= 19 && this.breakTicks < 73) {
			this.setShaking(true);
		} else if (this.breakTicks >= 73) {
			this.setShaking(false);

			if (this.breakTicks == 73) {
				this.m_5496_(SoundEvents.f_11913_, 1F, 0.8F);
				this.m_5496_(FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_SPRAY.get(), 3F, 1F);
			}

			// Spray one foam blob per tick while jittering around
			WhippedCreamFoamEntity foam = ModEntityTypes.WhippedCreamFoam.get().m_20615_(this.m_9236_());
			assert foam != null;
			foam.m_6034_(this.m_20185_(), this.m_20186_() + 2D, this.m_20189_());
			// The foam starts 2 above this entity's Y; an m_188503_(5) result of 4 gives a
			// horizontal component of (-2+4)*0.3 = 0.6, and a result of 0 gives -0.6.
			foam.m_20334_((-2+f_19796_.m_188503_(5))*0.3, 0.2, (-2+f_19796_.m_188503_(5))*0.3);
			this.m_9236_().m_7967_(foam);

			// Sets this entity's own motion from the same -2-offset formula, unscaled, on every
			// spraying call, which produces the jitter.
			this.m_20334_(-2+f_19796_.m_188503_(5), -2+f_19796_.m_188503_(5), -2+f_19796_.m_188503_(5));

			// From breakTicks 167, after that call's single spray, 50 more foam entities start 1
			// above Y with a wider spread (factor 0.5, and m_188500_ for Y), and then the entity
			// is ended.
			if (this.breakTicks >= 167) {
				this.m_5496_(SoundEvents.f_11913_, 2F, 0.8F);

				for (int i = 0; i < 50; i++) {

					WhippedCreamFoamEntity foam2 = ModEntityTypes.WhippedCreamFoam.get().m_20615_(this.m_9236_());
					assert foam2 != null;
					foam2.m_6034_(this.m_20185_(), this.m_20186_() + 1D, this.m_20189_());
					foam2.m_20334_((-2+f_19796_.m_188503_(5))*0.5, (-2+f_19796_.m_188500_() * 5)*0.5, (-2+f_19796_.m_188503_(5))*0.5);
					this.m_9236_().m_7967_(foam2);
				}

				this.m_6074_();

				// m_146870_ runs only when f_46443_ is false, while m_6074_ above runs in both
				// cases.
				if (!this.m_9236_().f_46443_) {
					this.m_146870_();
				}
			}
		}

		super.m_8119_();

		if (this.m_6084_()) {
			// Adopts the bowl's m_21188_() entity as target only while this entity has no
			// m_5448_() target, so an existing target is kept.
			if (this.iceCreamBowl != null && this.iceCreamBowl.m_21188_() != null && this.m_5448_() == null)
				this.m_6703_(this.iceCreamBowl.m_21188_());

			if (this.isSpawnedFromGround()) {
				this.summonTicks += 1D;

				// The == 1 check applies the two flags and the sound on the first counted call
				// only.
				if (this.summonTicks == 1D) {
					this.m_20331_(true);
					this.m_21557_(true);
					this.m_5496_(SoundEvents.f_11868_, 2F, 1F);
				}

				// Always true after the increment, so over counts 1 to 100 the entity rises 100 ×
				// 0.05 = 5.0 on Y.
				if (this.summonTicks > 0D) {
					this.m_6034_(this.m_20185_(), this.m_20186_() + 0.05D, this.m_20189_());
				}

				// At 100 the two flags are undone, and setSpawnedFromGround(false) stops further
				// counting.
				if (this.summonTicks >= 100D) {
					this.m_20331_(false);
					this.m_21557_(false);
					this.m_5496_(SoundEvents.f_11862_, 2F, 1F);
					this.setSpawnedFromGround(false);
				}
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// While broken, only the two DamageTypes tested here reach super; every other source
		// returns false.
		if (this.isBroken() && !source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
			return false;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		// A broken can returns false here without calling super.
		if (this.isBroken()) {
			return false;
		}
		return super.m_7327_(entityIn);
	}
}
