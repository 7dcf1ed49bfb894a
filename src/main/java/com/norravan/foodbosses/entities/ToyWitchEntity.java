/*
 * Defines a toy witch that attacks with thrown potions through RangedAttackGoal and, when it has
 * no target, follows a nearby toy to throw helpful potions at it. mobToHelp is the closest
 * AbstractToyEntity that either shares a non-null m_5647_ value or has none like this witch and
 * passes m_142582_. goodPotionThrowTimer counts m_8119_ calls spent following and fires
 * throwGoodPotionAtEntity once it passes 40. Both throw paths pick a potion through a cascade of
 * checks and launch it with the same lead and arc.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ToyWitchEntity extends AbstractToyEntity implements RangedAttackMob {

	/**
	 * Toy this witch follows and buffs while it has no target. It is chosen in m_8119_ and dropped
	 * right after one follow step when it is another ToyWitchEntity.
	 */
	private LivingEntity mobToHelp;
	private int potionUseTimer;
	/**
	 * Counts m_8119_ calls spent following mobToHelp; zeroed after each throw and whenever the
	 * search branch runs.
	 */
	private int goodPotionThrowTimer;

	public ToyWitchEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// Speed 1.2, one throw every 40 ticks and a 10-block radius; the goal calls m_6504_ for
		// each throw.
		this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.2D, 40, 10.0F));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
	    this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 26.0D)
				.m_22268_(Attributes.f_22279_, 0.25D)
				.m_22268_(Attributes.f_22281_, 0.0D)
				.m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The same two damage types are refused here as in the villager, with false returned
		// before super.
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
	public void m_8119_() {
		super.m_8119_();
		// Helping happens only with no target; while targeting, the timer and mobToHelp stay as
		// they are.
		if(this.m_5448_() == null){
			if(this.getMobToHelp() != null && this.getMobToHelp().m_6084_()){
				this.m_21563_().m_24960_(this.getMobToHelp(), 30.0F, 30.0F);
				this.m_21573_().m_5624_(this.getMobToHelp(), 1D);
				// The timer must pass 40, so the throw happens on the 41st following call, then
				// the timer resets.
				this.goodPotionThrowTimer++;
				if(this.goodPotionThrowTimer > 40){
					this.throwGoodPotionAtEntity(this.mobToHelp);
					this.goodPotionThrowTimer = 0;
				}
				// Clearing a witch here sends the next call to the search branch, which zeroes the
				// timer. While following a witch the timer goes 1, then 0, and never passes 40, so
				// witches get no potion this way.
				if(this.getMobToHelp() instanceof ToyWitchEntity){
					this.setMobToHelp(null);
				}
			}else{
				goodPotionThrowTimer = 0;
				// Closest AbstractToyEntity to the eye position within the bounding box passed
				// through m_82377_(40, 15, 40). The acceptance rules match the villager's idol
				// search, without a head limit.
				AbstractToyEntity closestToyEntity = this.m_9236_().m_45963_(AbstractToyEntity.class, TargetingConditions.f_26872_, this, this.m_20185_(), this.m_20186_() + (double)this.m_20192_(), this.m_20189_(), this.m_20191_().m_82377_(40.0D, 15.0D, 40.0D));
				if(closestToyEntity != null) {
					if(this.m_5647_() == null && closestToyEntity.m_5647_() == null) {
						if (this.m_142582_(closestToyEntity)) {
							this.setMobToHelp(closestToyEntity);
						}
					}else if(this.m_5647_() == closestToyEntity.m_5647_()) {
						this.setMobToHelp(closestToyEntity);
					}
				}
			}
		}
	}

	@Override
	protected SoundEvent m_7515_() {
		return FoodBossSoundEvents.ENTITY_TOYWITCH_AMBIENT.get();
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return FoodBossSoundEvents.ENTITY_TOYWITCH_HURT.get();
	}

	@Override
	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_TOYWITCH_DEATH.get();
	}

	public void setMobToHelp(LivingEntity mobToHelp) {
		this.mobToHelp = mobToHelp;
	}

	public LivingEntity getMobToHelp() {
		return this.mobToHelp;
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor) {
		Vec3 vec3d = target.m_20184_();
		// Leads the target by adding its motion to x and z, while dy aims 1.1 below the target's
		// eye height, measured from this witch's feet.
		double dx = target.m_20185_() + vec3d.f_82479_ - this.m_20185_();
		double dy = target.m_20188_() - (double)1.1F - this.m_20186_();
		double dz = target.m_20189_() + vec3d.f_82481_ - this.m_20189_();
		// Horizontal distance only: dx 6 and dz 8 give 10.
		float distance = Mth.m_14116_((float)(dx * dx + dz * dz));
		// The first matching check replaces this default. At 10 blocks the first branch wins
		// whenever its effect is absent, whatever the health. At 5 blocks the second wins when
		// health is at least 8 and its effect is absent. The third needs 3 blocks or less, its
		// effect absent, and a draw under 0.25.
		Potion potion = Potions.f_43582_;
		if (distance >= 8.0F && !target.m_21023_(MobEffects.f_19597_)) {
			potion = Potions.f_43615_;
		} else if (target.m_21223_() >= 8.0F && !target.m_21023_(MobEffects.f_19614_)) {
			potion = Potions.f_43584_;
		} else if (distance <= 3.0F && !target.m_21023_(MobEffects.f_19613_) && this.f_19796_.m_188501_() < 0.25F) {
			potion = Potions.f_43593_;
		}

		ThrownPotion potionentity = new ThrownPotion(this.m_9236_(), this);
		potionentity.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
		potionentity.m_146926_(-20.0F);
		// Raises the aim by a fifth of the horizontal distance to arc the throw, 2.0 at 10 blocks;
		// 0.75 and 8.0 go to m_6686_ unchanged.
		potionentity.m_6686_(dx, dy + (double)(distance * 0.2F), dz, 0.75F, 8.0F);
		if (!this.m_20067_()) {
			// Pitch ranges from 0.8 up to 1.2, depending on the draw.
			this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
		}
		this.m_9236_().m_7967_(potionentity);
	}

	/**
	 * Same aiming, arc and launch as m_6504_ but with the helpful potion cascade; called from
	 * m_8119_ after the timer passes 40.
	 */
	public void throwGoodPotionAtEntity(LivingEntity target) {
		Vec3 vec3d = target.m_20184_();
		double dx = target.m_20185_() + vec3d.f_82479_ - this.m_20185_();
		double dy = target.m_20188_() - (double)1.1F - this.m_20186_();
		double dz = target.m_20189_() + vec3d.f_82481_ - this.m_20189_();
		float distance = Mth.m_14116_((float)(dx * dx + dz * dz));

		Potion potion = Potions.f_43623_;

		// The first check wins whenever its effect is missing, so the later ones apply only once
		// the target already has it. The health check here uses 4 rather than 8.
		if (!target.m_21023_(MobEffects.f_19596_)) {
			potion = Potions.f_43612_;
		} else if (target.m_21223_() >= 4.0F && !target.m_21023_(MobEffects.f_19605_)) {
			potion = Potions.f_43587_;
		} else if (!target.m_21023_(MobEffects.f_19600_) && this.f_19796_.m_188501_() < 0.25F) {
			potion = Potions.f_43590_;
		}

		ThrownPotion potionentity = new ThrownPotion(this.m_9236_(), this);
		potionentity.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
		potionentity.m_146926_(-20.0F);
		potionentity.m_6686_(dx, dy + (double)(distance * 0.2F), dz, 0.75F, 8.0F);
		if (!this.m_20067_()) {
			this.m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
		}
		this.m_9236_().m_7967_(potionentity);
	}
}
