/*
 * Runs a melee boss that loses scoops as the value from m_21223_ falls, and gets weaker hits and a
 * faster attribute value with each scoop it sheds. Its state is a synced scoop count that starts
 * at 3, plus synced attack type, attack frame and cooldown values. m_7327_ starts an attack when
 * the cooldown flag is clear. HitMobGoal stores the target's position when the attack begins. The
 * update counts attackTicks and, at frame 10, calls hurtNearbyEntities at the stored point. When
 * the goal stops, the attack is cleared and the cooldown flag is set, and the update clears that
 * flag again after a few calls.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.Collection;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class IceCreamConeEntity extends AbstractIceCreamFood {
	/**What to do for each attack type.**/
	int MELEE_ATTACK = 1;

	/**The position this entity's attack lands at.**/
	public double targetX;
	/**
	 * Written by HitMobGoal when it starts and read at attack frame 10, so the hit lands where the
	 * target stood when the attack began, not where it stands at impact. If there was no target at
	 * the start, the old values are kept.
	 */
	public double targetZ;

	/**The amount of scoops left.**/
	private static final EntityDataAccessor<Integer> SCOOPS_LEFT = SynchedEntityData.m_135353_(IceCreamConeEntity.class, EntityDataSerializers.f_135028_);
	/**The current attack type, 0 when not attacking.**/
	private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(IceCreamConeEntity.class, EntityDataSerializers.f_135028_);
	/**Attacking animation time.**/
	private static final EntityDataAccessor<Integer> ATTACK_FRAME = SynchedEntityData.m_135353_(IceCreamConeEntity.class, EntityDataSerializers.f_135028_);
	/**Cooldown between attacks**/
	private static final EntityDataAccessor<Boolean> COOLDOWN = SynchedEntityData.m_135353_(IceCreamConeEntity.class, EntityDataSerializers.f_135035_);	

	/**The ticks for the attack animation and cooldown time.**/
	public int attackTicks;	
	/**
	 * Reset to 0 when HitMobGoal stops and advanced each update while COOLDOWN is set. The flag is
	 * cleared once the count passes 2: the calls go 1, 2, 3, so the cooldown lasts three updates.
	 */
	public int cooldownTicks;

	/**How long this entity has been alive for after spawning.**/
	public double summonTicks;

	public IceCreamConeEntity(EntityType<? extends AbstractIceCreamFood> blazeEntity, Level world) {
		super(blazeEntity, world);
		// With no bowl linked, the update's revenge check skips itself until something assigns
		// iceCreamBowl.
		iceCreamBowl = null;
		this.m_274367_(1.0F);
	}

	@Override
	protected void m_8099_() {
	      super.m_8099_();
	      // Priority 0 puts HitMobGoal ahead of every other goal here. It only runs while
	      // isAttacking is true.
	      this.f_21345_.m_25352_(0, new IceCreamConeEntity.HitMobGoal());
	      this.f_21345_.m_25352_(1, new FloatGoal(this));
	      this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
	      this.f_21345_.m_25352_(3, new AbstractIceCreamFood.FollowIceCreamBowlGoal(this, 1.2D, 8.0F, 12.0F));
	      this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
	      this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	      this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{AbstractUnhealthyFood.class, AbstractToyEntity.class})).m_26044_(new Class[]{AbstractIceCreamFood.class}));
	      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
	      // The target is picked with a random interval of 10 and filtered by the inherited
	      // TARGET_ENTITIES predicate.
	      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	   }

	/**The base AI attributes of this entity.**/
	public static AttributeSupplier.Builder createAttributes() {
	      // The 0.2 and 10.0 set here match the three-scoop values that the update reassigns each
	      // call. The 175.0 sits above the first scoop-shedding threshold of 150.
	      return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22276_, 175.0D).m_22268_(Attributes.f_22277_, 50.0D);
	}

	/**Registers this entity's data synchers.**/
	@Override
	protected void m_8097_() {
		super.m_8097_();
		// All four synced values must be registered here with defaults before any getter or setter
		// reads them. Scoops start at 3 and the cone starts idle with no cooldown.
		this.f_19804_.m_135372_(SCOOPS_LEFT, Integer.valueOf(3));
		this.f_19804_.m_135372_(ATTACK_TYPE, Integer.valueOf(0));
		this.f_19804_.m_135372_(ATTACK_FRAME, Integer.valueOf(0));	
		this.f_19804_.m_135372_(COOLDOWN, Boolean.valueOf(false));	
	}

	@Override
	public void m_8119_() {
		// These base values are overwritten on every call from the scoop count: 3 or more gives
		// 0.2 and 10, 2 gives 0.4 and 5, 1 gives 0.5 and 3, and 0 or less gives 1.0 and 0. A scoop
		// change therefore takes effect on the next update.
		if (this.getScoopsLeft() >= 3){
			this.m_21051_(Attributes.f_22279_).m_22100_(0.2D);
			this.m_21051_(Attributes.f_22281_).m_22100_(10.0D);
		}else if (this.getScoopsLeft() == 2){
			this.m_21051_(Attributes.f_22279_).m_22100_(0.4D);
			this.m_21051_(Attributes.f_22281_).m_22100_(5.0D);
		}else if (this.getScoopsLeft() == 1){
			this.m_21051_(Attributes.f_22279_).m_22100_(0.5D);
			this.m_21051_(Attributes.f_22281_).m_22100_(3.0D);
		}else if (this.getScoopsLeft() <= 0){
			this.m_21051_(Attributes.f_22279_).m_22100_(1.0D);
			this.m_21051_(Attributes.f_22281_).m_22100_(0.0D);
		}

		// The effects are captured once, before any shedding, so each spawned scoop gets copies of
		// them.
		Collection<MobEffectInstance> potioneffects = this.m_21220_();
		if (this.m_6084_()) {
			// Because of the else-if chain, at most one scoop is shed per update. If m_21223_
			// drops from 160 to 90 in one hit, the count goes 3 to 2, then 2 to 1, then 1 to 0
			// over three updates. A count set above 3 gets the three-scoop attributes but never
			// sheds, because each check needs exactly 3, 2 or 1.
			if((this.m_21223_() <= 150.0F && this.getScoopsLeft() == 3)) {
				this.setScoopsLeft(2);
				this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAM_MELT.get(), 1.0F, 1.0F);
	            // The count and sound change wherever this runs, but the scoop entity is only
	            // created when the level's f_46443_ is false.
	            if (!this.m_9236_().f_46443_) {
	            	IceCreamScoopEntity iceCream = ModEntityTypes.IceCreamScoop.get().m_20615_(this.m_9236_());
	            	assert iceCream != null;
	    			iceCream.m_6034_(this.m_20185_(), this.m_20186_() + 2, this.m_20189_());
	    			// The shed order of scoop types is 2, then 3 at the next threshold, then 1 at
	    			// the last.
	    			iceCream.setScoopType(2);
	    			// For rolls a and b, the horizontal speeds are (a-2)*0.3 and (b-2)*0.3; a roll
	    			// of 4 gives 0.6 and a roll of 0 gives -0.6. The upward speed is always 0.5.
	    			iceCream.m_20334_((-2 + this.f_19796_.m_188503_(5)) * 0.3D, 0.5D, (-2 + this.f_19796_.m_188503_(5)) * 0.3D);
	    			if (this.m_5647_() != null) {
	    				// When this entity has an m_5647_ value, the scoop is added by its
	    				// m_20149_ key to the matching scoreboard entry.
	    				iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
	    			}

	    			if (this.m_6060_()) {
	    				iceCream.m_7311_(this.m_20094_());
	    			}

	    			if (!potioneffects.isEmpty()) {
	    				for (MobEffectInstance effectinstance : potioneffects) {
	    					// Each effect is copied into a new instance, so the scoop does not
	    					// hold the cone's own effect objects.
	    					iceCream.m_7292_(new MobEffectInstance(effectinstance));
	    				}
	    			}

	    			// The owner is set before m_7967_ adds the scoop to the level.
	    			iceCream.setOwner(this);
	                this.m_9236_().m_7967_(iceCream);
	            }
			}else if(this.m_21223_() <= 125.0F && this.getScoopsLeft() == 2) {
				this.setScoopsLeft(1);
				this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAM_MELT.get(), 1.0F, 1.0F);
	            if (!this.m_9236_().f_46443_) {
	            	IceCreamScoopEntity iceCream = ModEntityTypes.IceCreamScoop.get().m_20615_(this.m_9236_());
	            	assert iceCream != null;
	    			iceCream.m_6034_(this.m_20185_(), this.m_20186_() + 2, this.m_20189_());
	    			iceCream.setScoopType(3);
	    			iceCream.m_20334_((-2 + this.f_19796_.m_188503_(5)) * 0.3D, 0.5D, (-2 + this.f_19796_.m_188503_(5)) * 0.3D);
	    			if (this.m_5647_() != null) {
	    				iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
	    			}

	    			if (this.m_6060_()) {
	    				iceCream.m_7311_(this.m_20094_());
	    			}

	    			if (!potioneffects.isEmpty()) {
	    				for (MobEffectInstance effectinstance : potioneffects) {
	    					iceCream.m_7292_(new MobEffectInstance(effectinstance));
	    				}
	    			}

	    			iceCream.setOwner(this);
	                this.m_9236_().m_7967_(iceCream);
	            }
			}else if(this.m_21223_() <= 100.0F && this.getScoopsLeft() == 1) {
				this.setScoopsLeft(0);
				this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAM_MELT.get(), 1.0F, 1.0F);
	            if (!this.m_9236_().f_46443_) {
	            	IceCreamScoopEntity iceCream = ModEntityTypes.IceCreamScoop.get().m_20615_(this.m_9236_());
	            	assert iceCream != null;
	    			iceCream.m_6034_(this.m_20185_(), this.m_20186_() + 2, this.m_20189_());
	    			iceCream.setScoopType(1);
	    			iceCream.m_20334_((-2 + this.f_19796_.m_188503_(5)) * 0.3D, 0.5D, (-2 + this.f_19796_.m_188503_(5)) * 0.3D);
	    			if (this.m_5647_() != null) {
	    				iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
	    			}

	    			if (this.m_6060_()) {
	    				iceCream.m_7311_(this.m_20094_());
	    			}

	    			if (!potioneffects.isEmpty()) {
	    				for (MobEffectInstance effectinstance : potioneffects) {
	    					iceCream.m_7292_(new MobEffectInstance(effectinstance));
	    				}
	    			}

	    			iceCream.setOwner(this);
	                this.m_9236_().m_7967_(iceCream);
	            }
			}
		}

		if (this.m_6060_()) {
			// While m_6060_ holds, the cone takes 2 damage on every update.
			this.m_6469_(this.m_269291_().m_269549_(), 2F);
		}

		if (this.isAttacking()) {
			// This keeps only the middle component of the motion, so the cone stays in place
			// horizontally during an attack. It runs before the superclass update moves it.
			this.m_20334_(0D, this.m_20184_().f_82480_, 0D);
		}

		super.m_8119_();
		if (this.isAttacking()) {
			// attackTicks is counted after the superclass update, reset to 0 when idle, and
			// mirrored into ATTACK_FRAME so getAttackFrame sees the same value.
			this.attackTicks++;
		}else {
			this.attackTicks = 0;
		}
		this.m_20088_().m_135381_(ATTACK_FRAME, Integer.valueOf(attackTicks));

		if (this.f_19804_.m_135370_(COOLDOWN)) {
			this.cooldownTicks++;
		}
		if (this.cooldownTicks > 2) {
			this.f_19804_.m_135381_(COOLDOWN, Boolean.valueOf(false));
		}

		if (this.m_6084_()) {
			//Go after whoever hurt your IceCreamBowl if not already targeting anything.
			if (iceCreamBowl != null) {if (iceCreamBowl.m_21188_() != null) {if (this.m_5448_() == null) {this.m_6703_(iceCreamBowl.m_21188_());}}}

			// The cone rises 0.05 on every update from summonTicks 1 through 100, which is 100
			// steps or 5.0 in total. At 100 the flag is cleared and the rise stops.
			if (this.isSpawnedFromGround()) {
				this.summonTicks += 1.0D;

				//Start rising out of the ground.
				if (this.summonTicks == 1) {
					// These two flags are switched on for the rise and switched back off when
					// summonTicks reaches 100.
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

			if (this.isAttacking()) {
				this.m_21573_().m_26573_();
				// attackTicks passes 10 only once per attack, so this hits once. HitMobGoal keeps
				// running while attackTicks is 15 or less, so an attack lasts about 16 updates.
				if (this.attackTicks == 10) {
					//Attack.
					if (this.getScoopsLeft() > 0) {
						// The sound changes once no scoops are left.
						this.m_5496_(SoundEvents.f_12314_, 1.0F, 1.0F);
					}else {
						this.m_5496_(SoundEvents.f_12318_, 1.0F, 1.0F);
					}
					this.hurtNearbyEntities(this.targetX, this.targetZ);
	}

				//When angry at something.
				if (this.m_5448_() != null) {
					//Look at your target.
					this.m_21563_().m_24960_(this.m_5448_(), 30.0F, 30.0F);
				}
				this.f_21344_.m_26573_();
			}
		}
	}

	/**Starts attack timers when hitting someone.**/
	@Override
	public boolean m_7327_(Entity entityIn) {
		// This deals no damage itself; the damage comes later from hurtNearbyEntities at frame 10.
		// It returns true whenever the cooldown flag is clear, even when no attack is started, and
		// false during cooldown.
		if (!this.f_19804_.m_135370_(COOLDOWN)) {
			//Start the melee attack.
			if (!this.m_9236_().f_46443_) {
				if (!this.isAttacking()) {
				// An attack already in progress is not restarted, so repeated calls during an
				// attack leave attackTicks alone.
				this.setAttackType(MELEE_ATTACK);
				
				}
			}
			return true;
		}
		return false;
	}

	public boolean isAttacking() {
		// Any positive type counts as attacking, and 0 means idle.
		return this.getAttackType() > 0;
	}

	public void setAttackType(int attack) {
		this.m_20088_().m_135381_(ATTACK_TYPE, Integer.valueOf(attack));
	}

	public int getAttackType() {
		return this.f_19804_.m_135370_(ATTACK_TYPE);
	}

	/**What time in the melee attack animation this entity is in (in ticks).**/
	public int getAttackFrame() {
		return this.f_19804_.m_135370_(ATTACK_FRAME);
	}

	/**Gets how many scoops this golem has left.**/
	public int getScoopsLeft() {
		return this.f_19804_.m_135370_(SCOOPS_LEFT);
	}

	/**Sets how many scoops this entity has left.**/
	public void setScoopsLeft(int scoops) {
		this.f_19804_.m_135381_(SCOOPS_LEFT, Integer.valueOf(scoops));
	}

	/**Pushes nearby entities away and damages them.**/
	   public void hurtNearbyEntities(double xPos, double zPos) {
	      // The box spans 1 either way around the stored x and z and 1 above and below this
	      // entity's own m_20186_ value. It excludes this entity and keeps only entities for which
	      // m_6084_ holds.
	      List<Entity> list = this.m_9236_().m_6249_(this, new AABB(xPos - 1, this.m_20186_() - 1, zPos - 1, xPos + 1, this.m_20186_() + 1, zPos + 1), Entity::m_6084_);

	      if (!this.m_9236_().f_46443_) {
	    	  for (Entity entity : list) {
	    		  // Damage skips other AbstractIceCreamFood and non-living entities, but the push
	    		  // below still applies to every entity in the list.
	    		  if (!(entity instanceof AbstractIceCreamFood)) {
	    			  if (entity instanceof LivingEntity) {
	    				  // The damage is the current f_22281_ value, which the update sets from
	    				  // the scoop count: 10, 5, 3 or 0.
	    				  entity.m_6469_(this.m_269291_().m_269333_(this), (float)this.m_21133_(Attributes.f_22281_));
	    			  }
	    		  }

	    		  //Pushes the enemy, harder with fewer scoops left.
	    		  double dist = this.m_20270_(entity);
	    		  // x and z run from the other entity to this one. They are negated below, so the
	    		  // push points away from this entity, not from the stored point.
	    		  double x = this.m_20185_() - entity.m_20185_();
	    		  double z = this.m_20189_() - entity.m_20189_();
	    		  // With 3 scoops the strength is 1 and the horizontal push is 3 times x/dist.
	    		  // With 0 scoops the strength is 4 and the push is 0.75 times x/dist.
	    		  int strength = this.getScoopsLeft() * -1 + 4;
	    		  entity.f_19864_ = true;
	    		  // The upward push is a fixed 0.2 whatever the scoop count.
	    		  entity.m_6001_(-x / dist * 3 / strength, 0.2D, -z / dist * 3 / strength);
	    	  }
	      }
	    }

	/**Runs the melee attack and starts the cooldown once it ends.**/
	class HitMobGoal extends Goal {
		public boolean m_8036_() {
			return IceCreamConeEntity.this.isAttacking();
		}

		public boolean m_8045_() {
			// The goal ends once attackTicks reaches 16, which the update advances.
			if (IceCreamConeEntity.this.attackTicks <= 15) {
				return true;
			}else {
				return false;
			}
		}

		@Override
		public void m_8056_() {
			// The target point is recorded once, at the start of the attack.
			if (IceCreamConeEntity.this.m_5448_() != null) {
				IceCreamConeEntity.this.targetX = IceCreamConeEntity.this.m_5448_().m_20185_();
				IceCreamConeEntity.this.targetZ = IceCreamConeEntity.this.m_5448_().m_20189_();
			}
		}

		/**
		 * The timing lives in the entity update, so this has nothing to do.
		 */
		public void m_8037_() {}

		@Override
		public void m_8041_() {
			// Only when f_46443_ is false are the attack type and frame cleared and the
			// three-update cooldown started.
			if (!IceCreamConeEntity.this.m_9236_().f_46443_) {
				IceCreamConeEntity.this.setAttackType(0);
				IceCreamConeEntity.this.attackTicks = 0;
				IceCreamConeEntity.this.m_20088_().m_135381_(ATTACK_FRAME, Integer.valueOf(0));

				// Cooldown between attacks
				IceCreamConeEntity.this.cooldownTicks = 0;
				IceCreamConeEntity.this.m_20088_().m_135381_(COOLDOWN, Boolean.valueOf(true));
			}
		}
	}
}
