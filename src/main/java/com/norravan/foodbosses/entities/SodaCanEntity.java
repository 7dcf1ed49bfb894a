/*
 * Defines an unhealthy-food mob that charges a timed soda-bath attack and otherwise melees players
 * and mobs passing TARGET_ENTITIES. AttackGoal sets the synchronized STATE to 1 while its stored
 * target passes an m_21574_() check and to -1 otherwise; each tick adds STATE to attackTicks, so
 * the counter climbs during a charge and drains back to 0 when it stops. At 111 ticks a bubble
 * sound plays and the body jitters; at 150 it splashes, spawns 25 ChocolateBubbleEntity instances
 * and hops; at 179 the cycle resets. getFlashIntensity gives the client a progress value for the
 * charge.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SodaCanEntity extends AbstractUnhealthyFood {
	/**
	 * Synchronized attack state: -1 while idle or cancelling and 1 while charging; its default is
	 * -1.
	 */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(SodaCanEntity.class, EntityDataSerializers.f_135028_);
   
	private double lastActiveTime;
    public double attackTicks;
    /**
     * Field initializers run in order, so sodaBathTimer is 39 + 111 = 150.
     */
    public double attackTimer = 111;
    public double sodaBathTimer = 39 + attackTimer;

	public SodaCanEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_() {
		super.m_8099_();

		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new AttackGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1D, false));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // Scans living entities that pass TARGET_ENTITIES, using a random interval of 10.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
        this.f_19804_.m_135372_(STATE, -1);
	}
	
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
        		.m_22268_(Attributes.f_22279_, 0.2D)
        		.m_22268_(Attributes.f_22281_, 3)
        		.m_22268_(Attributes.f_22277_, 48.0D);
    }
    
    @Override
    public void m_8119_() {
    	if(this.m_6084_()) {
            // The counter moves by the state each tick: +1 while charging, -1 while cooling, and
            // is clamped at 0. The exact-equality checks below rely on these whole steps from 0.
            this.attackTicks += this.getAttackingState();
            
            if(this.attackTicks < 0) {
            	this.attackTicks = 0;
            }
            // Equality makes the sound fire once on the way up, but dropping back through 111
            // while cooling also hits it.
            if(this.attackTicks == this.attackTimer){
               this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEMILK_BUBBLE.get(), 1.0F, 1.0F);
            }
            // From tick 111 to 149, horizontal velocity is randomized within [-0.15, 0.15) per
            // axis and vertical velocity is kept.
            if(this.attackTicks >= this.attackTimer && this.attackTicks < this.sodaBathTimer) {
            	this.m_20334_((-0.5 + Math.random()) * 0.3, this.m_20184_().m_7098_(), (-0.5 + Math.random()) * 0.3);
            }
            if(this.attackTicks >= this.sodaBathTimer) {
            	// Runs once at tick 150: splash sound, bubbles, and 0.5 added to the current
            	// upward motion.
            	if(this.attackTicks == this.sodaBathTimer) {
                    this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEMILK_SPLASH.get(), 1.0F, 1.0F);
                    this.shootOutBubbleBath();
            		this.m_20334_(this.m_20184_().m_7096_(), this.m_20184_().m_7098_() + 0.5D, this.m_20184_().m_7094_());
            	}
            	// AttackGoal stops changing STATE once attackTicks reaches 150, so STATE stays 1
            	// and the counter runs on to 179 before this resets both.
            	if(this.attackTicks >= this.sodaBathTimer + 29) {
            		this.attackTicks = 0;
                	this.setAttackingState(-1);
            	}
            }
    	}
    	super.m_8119_();
    }

    public void shootOutBubbleBath() {
    	// Spawning happens only when the level's f_46443_ is false, and the cast to ServerLevel
    	// relies on that check.
    	if(!this.m_9236_().f_46443_) {
    		ServerLevel serverWorld = (ServerLevel)this.m_9236_();
    		for(int i = 0; i < 25; ++i) {
    			BlockPos spawnPos = this.m_20183_().m_7918_(0, 3, 0);
    			
    	        ChocolateBubbleEntity chocolateBubble = ModEntityTypes.ChocolateBubble.get().m_20615_(this.m_9236_());
    	        assert chocolateBubble != null;
    	        
    	        chocolateBubble.m_20035_(spawnPos, 0.0F, 0.0F);
    	        chocolateBubble.m_6518_(serverWorld, this.m_9236_().m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, (SpawnGroupData)null, (CompoundTag)null);
    	        // Vertical speed is uniform in [-0.5, 0.5); the horizontal parts come from
    	        // m_188503_(3) offset by -1.
    	        chocolateBubble.m_20334_(-1 + this.f_19796_.m_188503_(3), -0.5 + Math.random(), -1 + this.f_19796_.m_188503_(3));
    	        chocolateBubble.setSpawnDelay(true);
                // When m_5647_() is non-null, the bubble is added under that name through
                // m_6188_(), keyed by its m_20149_().
                if(this.m_5647_() != null) {
                	chocolateBubble.m_9236_().m_6188_().m_6546_(chocolateBubble.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                }
    	        serverWorld.m_47205_(chocolateBubble);
    		}
    	}
    }
	
	@OnlyIn(Dist.CLIENT)
	public float getFlashIntensity(float partialTicks) {
		// Divides the m_14179_ result by 150 - 111 - 2 = 37; the third argument is attackTicks
		// minus 111, which is 39 when the bath fires.
		return Mth.m_14179_(partialTicks, (float)this.lastActiveTime, (float)(this.attackTicks - this.attackTimer)) / (float)(this.sodaBathTimer - this.attackTimer - 2.0F);
	}

   public void setAttackingState(int state) {
      this.f_19804_.m_135381_(STATE, state);
   }
   
   public int getAttackingState() {
      return this.f_19804_.m_135370_(STATE);
   }
	
	/**
	 * Shares the MOVE flag with MeleeAttackGoal and has a higher priority, so it takes over
	 * movement while its start condition holds.
	 */
	class AttackGoal extends Goal {
		private final SodaCanEntity sodaCanEntity;
		private LivingEntity attackTarget;
		
		public AttackGoal(SodaCanEntity soda) {
			this.sodaCanEntity = soda;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}
		
		public boolean m_8036_() {
			LivingEntity livingentity = this.sodaCanEntity.m_5448_();
			// Starts only when there is a target and m_20280_ to it is below 98.0.
			return livingentity != null && this.sodaCanEntity.m_20280_(livingentity) < 98.0D;
		}
		
		public void m_8056_() {
			// Calls m_26573_() on m_21573_() before storing the target.
			this.sodaCanEntity.m_21573_().m_26573_();
			this.attackTarget = this.sodaCanEntity.m_5448_();
		}
		
		public void m_8041_() {
			this.attackTarget = null;
			// Cancels the charge only before tick 150; a bath that has already started finishes
			// its cycle.
			if(this.sodaCanEntity.attackTicks < this.sodaCanEntity.sodaBathTimer) {
				this.sodaCanEntity.setAttackingState(-1);
			}
		}
		
		public void m_8037_() {
			// Once the counter reaches 150 this stops touching STATE; before that, STATE is 1 only
			// while the stored target passes m_21574_().m_148306_, and otherwise -1 so the counter
			// drains.
			if(this.sodaCanEntity.attackTicks < this.sodaCanEntity.sodaBathTimer) {
				if(this.attackTarget == null) {
					this.sodaCanEntity.setAttackingState(-1);
				} else if (!this.sodaCanEntity.m_21574_().m_148306_(this.attackTarget)) {
					this.sodaCanEntity.setAttackingState(-1);
				} else {
					this.sodaCanEntity.setAttackingState(1);
				}
			}
		}
		
	}
}
