/*
 * A summonable ice-cream scoop mob whose flavour is an integer held in synced entity data, saved
 * under "Type" and chosen at spawn-egg placement from the egg the nearest qualifying player used.
 * Each tick it takes 2 damage when m_6060_ holds. When it has no target it copies one from its
 * iceCreamBowl. While flagged as spawned from the ground it rises 0.05 per tick for 100 ticks and
 * then clears that flag. In m_6153_ it advances f_20919_ and meltTicks, applies an effect and
 * m_20095_ to nearby entities, and removes itself with 20 particles when f_20919_ reaches 100.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.EntityUtil;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class IceCreamScoopEntity  extends AbstractIceCreamFood{
	
    /**
     * Flavour index; m_8097_ registers it with a default of 1, and spawn-egg placement sets 1
     * through 9, one value per scoop egg.
     */
    private static final EntityDataAccessor<Integer> SCOOP_TYPE = SynchedEntityData.m_135353_(IceCreamScoopEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Rise counter, incremented by 1 per tick in m_8119_ while the ground flag is set, so the == 1
     * and >= 100 checks land on whole numbers.
     */
    public double summonTicks;
    /**
     * Counter raised once per m_6153_ call and capped at 15, which getMeltAmount turns into a
     * value of at most 3.0.
     */
    public int meltTicks;
    public IceCreamScoopEntity(EntityType<? extends AbstractIceCreamFood> type, Level worldIn) {
		super(type, worldIn);
		// Starts with no bowl, so the target copy in m_8119_ is skipped until iceCreamBowl is set.
		this.iceCreamBowl = null;
		m_274367_(1);
	}

	/**
	 * Goals run by priority, lower numbers first. The retaliation goal is built with
	 * AbstractUnhealthyFood and AbstractToyEntity, whose attacks it does not answer, and is handed
	 * AbstractIceCreamFood through m_26044_. After it come players and then LivingEntity matching
	 * TARGET_ENTITIES.
	 */
	@Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(4, new FollowIceCreamBowlGoal(this, 1.2D, 8.0F, 12.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class,AbstractToyEntity.class)).m_26044_(new Class[] {AbstractIceCreamFood.class}));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }
	
   /**
    * Starts from the base Monster builder and overrides four values; MarshmallowEntity's builder
    * sets the same four keys with its own numbers.
    */
   public static AttributeSupplier.Builder createAttributes() {
	      return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22276_, 5.0).m_22268_(Attributes.f_22277_, 50);
   }
	
	
	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Default 1 means getScoopType returns 1 for any scoop that never takes the spawn-egg
		// branch and has not loaded a saved "Type".
		this.f_19804_.m_135372_(SCOOP_TYPE, Integer.valueOf(1));
	}

	/**
	 * Stores the flavour so it survives reload; m_7378_ reads the same key back.
	 */
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("Type", this.getScoopType());
	}

	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setScoopType(compound.m_128448_("Type"));
	}

	@Override
	public void m_8119_() {
		if (this.m_6060_()) {
			this.m_6469_(m_269291_().m_269549_(), 2.0F);
		}
		super.m_8119_();
		if (this.m_6084_()) {
			// Adopts the bowl's m_21188_ entity only while this scoop has no target, so a target
			// it already chose is never overwritten.
			if(this.iceCreamBowl != null && this.iceCreamBowl.m_21188_() != null && this.m_5448_() == null) {
				this.m_6703_(this.iceCreamBowl.m_21188_());
			}
			// On the first counted tick two flags are set and a sound plays; every tick the
			// position rises 0.05; at 100 the flags are cleared, a second sound plays and the
			// ground flag drops. Over 100 ticks × 0.05 the scoop climbs 5 blocks in total.
			if(this.isSpawnedFromGround()) {
				this.summonTicks = this.summonTicks + 1;
				if(this.summonTicks == 1) {
					this.m_20331_(true);
		            this.m_21557_(true);
					this.m_5496_(SoundEvents.f_11868_, 2.0f, 1.0f);
				}
				if (this.summonTicks > 0) {
					this.m_6034_(this.m_20185_(), this.m_20186_() + 0.05, this.m_20189_());
				}
				if (this.summonTicks >= 100) {
					this.m_20331_(false);
		            this.m_21557_(false);
		            this.m_5496_(SoundEvents.f_11862_, 2.0f, 1.0f);
					this.setSpawnedFromGround(false);
				}
			}
		}
	}

	protected SoundEvent m_7515_() {
		return FoodBossSoundEvents.ENTITY_FOOD_PRAISE.get();
	}

	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_ICECREAM_MELT.get();
	}
	
	@Override
	protected void m_6153_() {
		this.f_20919_ += 1;
		// Keeps the m_7098_ component of the current motion and zeroes the other two.
		this.m_20334_(0.0, this.m_20184_().m_7098_(), 0.0);
		// Climbs by one per call until 15 and then holds; at 15 getMeltAmount returns 15 × 0.1 × 2
		// = 3.0.
		if (meltTicks < 15) {
			  meltTicks++;
			  
		  }
		  else {
			  meltTicks = 15;
		  }
		   // The box reaches 2 blocks each way on x and z and from the scoop's feet to 0.5 above.
		   // Only entities passing m_6084_ are gathered, with this scoop passed as the first
		   // argument.
		   List<Entity> list = this.m_9236_().m_6249_(this, new AABB(this.m_20185_() - 2, this.m_20186_(), this.m_20189_() - 2, this.m_20185_() + 2, this.m_20186_() + 0.5, this.m_20189_() + 2), Entity::m_6084_);
	        for (Entity entity : list) {
	        	// AbstractUnhealthyFood entities are left alone, and every other entity gets
	        	// m_20095_. Only LivingEntity ones also receive the 20-tick, amplifier-2 effect
	        	// with both flags false, renewed on each call while they stay in the box.
	        	if (!(entity instanceof AbstractUnhealthyFood)) {
	    			MobEffectInstance slowness = new MobEffectInstance(MobEffects.f_19597_, 20, 2, false, false);
		        		if(entity instanceof LivingEntity) {
		        			((LivingEntity)entity).m_7292_(slowness);
		        		}
		        		entity.m_20095_();
	        	}
	        }
		// With ==, removal and the particle burst fire once, on the call where f_20919_ equals
		// exactly 100.
		if (this.f_20919_ == 100) {
			this.m_142687_(RemovalReason.KILLED);
            for(int i = 0; i < 20; ++i) {
                // Each of the 20 particles gets a random velocity of m_188583_ × 0.02 per axis and
                // spawns at a point from m_20208_ and m_20262_ with scale 1.0.
                double speedX = ((double)this.f_19796_.m_188583_() * 0.02D);
                double speedY = ((double)this.f_19796_.m_188583_() * 0.02D);
                double speedZ = ((double)this.f_19796_.m_188583_() * 0.02D);
                this.m_9236_().m_7106_(ParticleTypes.f_123759_, this.m_20208_((double)1.0F), this.m_20187_(), this.m_20262_((double)1.0F), speedX, speedY, speedZ);
            }
            
		}
	}

	/**
	 * Maps meltTicks 0–15 onto 0.0–3.0 in steps of 0.2; for example 5 ticks gives 1.0.
	 */
	public float getMeltAmount() {
		return meltTicks * 0.1F * 2;
	}
	
	public int getScoopType() {
		return (Integer)this.f_19804_.m_135370_(SCOOP_TYPE);
	}
	
	public void setScoopType(int scoops) {
		this.f_19804_.m_135381_(SCOOP_TYPE, Integer.valueOf(scoops));
	}
	
	/**
	 * When m_6084_ is false the superclass behaviour is skipped entirely.
	 */
	@Override
	   public void m_7334_(Entity entityIn) {
	      if (this.m_6084_()) {
	         super.m_7334_(entityIn);
	      }
	   }
	
	 /**
	  * Result is in degrees: atan2 of the z and x offsets from first to second, times 180/π, plus
	  * 90. Second directly along +x gives 0 + 90 = 90; along +z gives 90 + 90 = 180.
	  */
	 public double getAngleBetweenEntities(Entity first, Entity second) {
	        return Math.atan2(second.m_20189_() - first.m_20189_(), second.m_20185_() - first.m_20185_()) * (180 / Math.PI) + 90;
	    }
	
	 /**
	  * Grows the bounding box by the three distances, then keeps players whose m_20270_ distance
	  * is within radius plus half their m_20205_. With radius 5 and a width of 0.6 that accepts up
	  * to 5.3.
	  */
	 public List<Player> getPlayersNearby(double distanceX, double distanceY, double distanceZ, double radius) {
	        List<Entity> nearbyEntities = this.m_9236_().m_45933_((Entity) this, this.m_20191_().m_82377_(distanceX, distanceY, distanceZ));
	        return nearbyEntities.stream()
	                .filter(entityNeighbor -> entityNeighbor instanceof Player
	                        && this.m_20270_(entityNeighbor) <= radius + entityNeighbor.m_20205_() / 2f)
	                .map(entityNeighbor -> (Player) entityNeighbor)
	                .collect(Collectors.toList());
	    }
	
	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor p_213386_1_, DifficultyInstance p_213386_2_, MobSpawnType p_213386_3_, @Nullable SpawnGroupData p_213386_4_, @Nullable CompoundTag p_213386_5_) {
		// Only spawn-egg placements choose a flavour; every other spawn type goes straight to the
		// superclass with the current type.
		if(p_213386_3_ == MobSpawnType.SPAWN_EGG) {
			List<Player> players = this.getPlayersNearby(5.0D, 5.0D, 5.0D, 5.0D);
		    if(!players.isEmpty()) {
		    	Player closestPlayer = players.get(0);
                // Starts from the first player and a 6.0 cutoff. A player holding any of the nine
                // scoop eggs replaces it when closer than the best so far. If none qualifies the
                // first player stays, and its egg may match none below, which leaves the type
                // unchanged.
                float closestPlayerDist = 6.0F;
		        for(Player player : players) {
		        	if(EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_STRAWBERRY.get() 
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_CHOCOLATE.get() 
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_VANILLA.get()
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_MINT.get()
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_COOKIEDOUGH.get()
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_STARRED.get()
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_SMORE.get()
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_CHOCOLATECHIPCOOKIEDOUGH.get()
		        		|| EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_SCOOP_DICE.get()) {
		        			float thisDist = this.m_20270_(player);
			                if (thisDist < closestPlayerDist) {
			                    closestPlayer = player;
			                    closestPlayerDist = thisDist;
			                }
		        		}
		        	}
		        // The checks are independent, and indices 1 to 9 follow the order
		        // SPAWN_SCOOP_STRAWBERRY through SPAWN_SCOOP_DICE used in the list above.
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_STRAWBERRY.get()) {
		        	 this.setScoopType(1);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_CHOCOLATE.get()) {
		        	 this.setScoopType(2);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_VANILLA.get()) {
		        	 this.setScoopType(3);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_MINT.get()) {
		        	 this.setScoopType(4);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_COOKIEDOUGH.get()) {
		        	 this.setScoopType(5);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_STARRED.get()) {
		        	 this.setScoopType(6);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_SMORE.get()) {
		        	 this.setScoopType(7);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_CHOCOLATECHIPCOOKIEDOUGH.get()) {
		        	 this.setScoopType(8);
		        }
		        if (EntityUtil.getUsedSpawnEgg(closestPlayer) == RegistryHandler.SPAWN_SCOOP_DICE.get()) {
		        	 this.setScoopType(9);
		        }
		    }
		}
		// Runs in every case, after any flavour has been set.
		return super.m_6518_(p_213386_1_, p_213386_2_, p_213386_3_, p_213386_4_, p_213386_5_);
	}
	
}
