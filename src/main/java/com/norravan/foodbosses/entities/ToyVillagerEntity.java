/*
 * Defines a toy villager mob that fights in melee, can be flagged as a baby, and, when the
 * toy-village config allows, seeks out a toy iron golem with fewer than 12 heads and merges into
 * it. The baby flag lives in synced entity data. m_6863_ toggles a speed modifier for it on the
 * server, changes to it trigger m_6210_, and it is saved and loaded under the "isBaby" tag.
 * m_8119_ either walks toward the remembered idolGolem or searches for one, and the golem stays
 * remembered until it dies or reaches 12 heads. Dying to a Zombie spawns a zombie villager in this
 * toy's place.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ToyVillagerEntity extends AbstractToyEntity {

    /**
     * Synced boolean read by m_6162_. It starts false in m_8097_ and is written by m_6863_ and by
     * loading, and its changes reach m_7350_.
     */
    private static final EntityDataAccessor<Boolean> IS_BABY = SynchedEntityData.m_135353_(ToyVillagerEntity.class, EntityDataSerializers.f_135035_);

	private static final UUID BABY_SPEED_BOOST_ID = UUID.fromString("B9766B59-9566-4402-BC1F-2EE2A276D836");
	/**
	 * MULTIPLY_BASE adds base times 0.5: with the base of 0.5 set in createAttributes and no other
	 * modifiers, the value becomes 0.5 + 0.25 = 0.75. The fixed UUID lets m_6863_ remove exactly
	 * this modifier.
	 */
	private static final AttributeModifier BABY_SPEED_BOOST = new AttributeModifier(BABY_SPEED_BOOST_ID, "Baby speed boost", 0.5D, AttributeModifier.Operation.MULTIPLY_BASE);

    private boolean isBreakDoorsTaskSet;
	/**
	 * Golem this toy walks toward to merge into, null while searching. It is set only through
	 * setIdolGolem and cleared in m_8119_ once the golem dies or reaches 12 heads.
	 */
	private ToyIronGolemEntity idolGolem = null;

	public ToyVillagerEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
		super(type, worldIn);
		((GroundPathNavigation)this.m_21573_()).m_26477_(true);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Cat.class, 10.0F, 0.7D, 1.0D));
		// Only golems with 12 or more heads are fled from. Those below 12 are the ones m_8119_
		// approaches as idols, so both behaviours split at the same threshold.
		this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, ToyIronGolemEntity.class, 7.0F, 1.0D, 1.0D, (entity) -> {
			return entity instanceof ToyIronGolemEntity && ((ToyIronGolemEntity)entity).getHeads() >= 12;
		}));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(5, new MoveThroughVillageGoal(this, 0.5D, false, 4, this::isBreakDoorsTaskSet));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.5D));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
	    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		// TARGET_ENTITIES comes from AbstractToyEntity and filters which living entities qualify;
		// 10 is the random interval passed to the goal.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));

	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.5D)
				.m_22268_(Attributes.f_22281_, 3.0D)
				.m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(IS_BABY, false);
	}

	public boolean isBreakDoorsTaskSet() {
		return this.isBreakDoorsTaskSet;
	}

	@Override
	public boolean m_6162_() {
		return this.m_20088_().m_135370_(IS_BABY);
	}

	@Override
	public void m_6863_(boolean childToy) {
		this.m_20088_().m_135381_(IS_BABY, childToy);
		// The synced flag is written on every side, but the modifier is reset only when a level
		// exists and its f_46443_ flag is false. It is always removed and re-added only for true,
		// so repeated true calls leave one copy and false clears it.
		if (this.m_9236_() != null && !this.m_9236_().f_46443_) {
			AttributeInstance iattributeinstance = this.m_21051_(Attributes.f_22279_);
            assert iattributeinstance != null;
            iattributeinstance.m_22130_(BABY_SPEED_BOOST);
			if (childToy) {
				iattributeinstance.m_22118_(BABY_SPEED_BOOST);
			}
		}
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		// Only IS_BABY changes call m_6210_; every key, including IS_BABY, then goes to the
		// superclass.
		if (IS_BABY.equals(key)) {
			this.m_6210_();
		}
		super.m_7350_(key);
	}


	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128379_("isBaby", this.m_6162_());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Loading writes the synced value directly instead of calling m_6863_, so no speed
		// modifier is touched here.
		this.f_19804_.m_135381_(IS_BABY, compound.m_128471_("isBaby"));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Babies never seek golems, and the whole behaviour stops while the config flag is off.
		if(FoodBossesConfig.toyVillage_allowedToSpawn.get() && !this.m_6162_()) {
			if(idolGolem != null) {
				if(idolGolem.m_6084_() && idolGolem.getHeads() < 12) {
					// The idol is followed in two cases: both m_5647_ values null with m_142582_
					// passing, or the same non-null m_5647_ value. A toy with a value and a golem
					// without one, or the reverse, gets no steering.
					if(this.m_5647_() == null && idolGolem.m_5647_() == null) {
						if (this.m_142582_(idolGolem)) {
							// Clearing the target means the look and path commands toward the
							// golem are the latest ones issued.
							this.m_6710_(null);
							this.m_21563_().m_24960_(idolGolem, 30.0F, 30.0F);
							this.m_21573_().m_5624_(idolGolem, 0.5D);
						}
					}else if(this.m_5647_() == idolGolem.m_5647_()) {
						this.m_6710_(null);
						this.m_21563_().m_24960_(idolGolem, 30.0F, 30.0F);
						this.m_21573_().m_5624_(idolGolem, 0.5D);
					}
					// Close enough: give the golem another head and remove this toy, dropping its gear
					if (this.m_20280_(idolGolem) < 9.0D && this.f_19796_.m_188503_(12) == 0) {
						// The sound plays on every side; the head increment, the six drops and
						// m_146870_ happen only where f_46443_ is false.
						this.m_5496_(SoundEvents.f_12473_, 1.0F, 1.0F);
						if(!this.m_9236_().f_46443_){
							// This can bring the golem to 12, after which m_8119_ in any toy
							// holding it releases it, and the avoid goal makes villagers flee it.
							idolGolem.setHeads(idolGolem.getHeads() + 1);
							this.m_19983_(this.m_6844_(EquipmentSlot.MAINHAND));
							this.m_19983_(this.m_6844_(EquipmentSlot.OFFHAND));
							this.m_19983_(this.m_6844_(EquipmentSlot.HEAD));
							this.m_19983_(this.m_6844_(EquipmentSlot.CHEST));
							this.m_19983_(this.m_6844_(EquipmentSlot.LEGS));
							this.m_19983_(this.m_6844_(EquipmentSlot.FEET));
							this.m_146870_();
						}
					}
				}else{
					// A dead golem, or one at 12 heads, no longer takes merges, so it is released
					// and a new search can begin.
					this.setIdolGolem(null);
				}
			}else if(this.m_5448_() == null) {
				// Finds the closest golem to this toy's eye position inside the bounding box
				// passed through m_82377_(40, 15, 40); null when none qualifies.
				ToyIronGolemEntity toyIronGolemEntity = this.m_9236_().m_45963_(ToyIronGolemEntity.class, TargetingConditions.f_26872_, this, this.m_20185_(), this.m_20186_() + (double)this.m_20192_(), this.m_20189_(), this.m_20191_().m_82377_(40.0D, 15.0D, 40.0D));
				if(toyIronGolemEntity != null) {
					if(this.m_5647_() == null && toyIronGolemEntity.m_5647_() == null) {
						// Unlike the idol branch, both acceptance paths here also require fewer
						// than 12 heads, so a full golem is never chosen.
						if (this.m_142582_(toyIronGolemEntity) && toyIronGolemEntity.getHeads() < 12) {
							this.setIdolGolem(toyIronGolemEntity);
						}
					}else if(this.m_5647_() == toyIronGolemEntity.m_5647_() && toyIronGolemEntity.getHeads() < 12) {
						this.setIdolGolem(toyIronGolemEntity);
					}
				}
			}
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Two damage types are refused outright: returning false before super means they cause no
		// health loss.
		if (source.m_276093_(DamageTypes.f_268671_)){
			return false;
		}else{
			if(source.m_276093_(DamageTypes.f_268722_)){
				return false;
			}else{
				return super.m_6469_(source, amount);
			}
		}
	}

	@Override
	public double m_6049_() {
		// Pairs with m_6431_ below: 0.0 and 0.93 for a baby, -0.45 and 1.74 for an adult.
		return this.m_6162_() ? 0.0D : -0.45D;
	}

	@Override
	protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
		return this.m_6162_() ? 0.93F : 1.74F;
	}

	@Override
	protected SoundEvent m_7515_() {
		return FoodBossSoundEvents.ENTITY_TOYVILLAGER_AMBIENT.get();
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return FoodBossSoundEvents.ENTITY_TOYVILLAGER_HURT.get();
	}

	@Override
	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_TOYVILLAGER_DEATH.get();
	}

	@Override
	public void m_6667_(DamageSource cause){
		super.m_6667_(cause);
		if(cause.m_7639_() instanceof Zombie){
            ZombieVillager infectedEntity = EntityType.f_20530_.m_20615_(this.m_9236_());
            assert infectedEntity != null;
            // Copies this toy's position and both rotation values, then the baby flag and the
            // flags read by m_20068_ and m_21525_, so the new mob matches the toy.
            infectedEntity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
			if(this.m_6162_()) infectedEntity.m_6863_(true);
			infectedEntity.m_21530_();
			if (this.m_20068_()) {
				infectedEntity.m_20242_(true);
			}
			if (this.m_21525_()) {
				infectedEntity.m_21557_(true);
			}
			// The sound at volume 4.0 is skipped when the killing zombie's m_20067_ returns true.
			if(!cause.m_7639_().m_20067_()) this.m_5496_(SoundEvents.f_12609_, 4.0F, 1.0F);
			// Spawning comes after super.m_6667_, so the toy's own death handling runs first.
			this.m_9236_().m_7967_(infectedEntity);
		}
	}

	public void setIdolGolem(@Nullable ToyIronGolemEntity idol) {
		this.idolGolem = idol;
	}

}
