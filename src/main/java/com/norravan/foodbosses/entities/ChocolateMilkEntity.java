/*
 * ChocolateMilkEntity runs a timed burst attack: its AttackGoal sets STATE to 1 while it accepts
 * the target, and each m_8119_ call adds STATE to attackTicks, clamped at zero. Between
 * attackTimer and bubbleBathTimer the entity gets random x and z components. At exactly
 * bubbleBathTimer it plays a splash, calls shootOutBubbleBath to spawn 25 ChocolateBubbleEntity
 * instances, and adds 0.5 to its y component; 29 calls later the counter resets and STATE returns
 * to -1. The goal only changes STATE while attackTicks is below bubbleBathTimer, so a started
 * burst always runs to its end, and getFlashIntensity exposes the charge progress on the client
 * side only.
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ChocolateMilkEntity extends AbstractUnhealthyFood{

	/**
	 * Added to attackTicks on each m_8119_ call: 1 while charging, -1 while draining or idle.
	 */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(ChocolateMilkEntity.class, EntityDataSerializers.f_135028_);
	
	private double lastActiveTime;
	public double attackTicks;
	public double attackTimer = 111.0D;
	/**
	 * Computed from attackTimer at construction, 39 + 111 = 150; changing attackTimer later does
	 * not move it.
	 */
	public double bubbleBathTimer = 39.0D + attackTimer;
	
	public ChocolateMilkEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
	{
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new ChocolateMilkEntity.AttackGoal(this));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Player.class, 9.0F, 1.2D, 1.3D));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, IronGolem.class, 9.0F, 1.2D, 1.3D));
		this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, Raider.class, 9.0F, 1.2D, 1.3D));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[] {AbstractUnhealthyFood.class, AbstractToyEntity.class})).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}
	
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		// Starting at -1 keeps attackTicks pinned at zero until AttackGoal raises STATE.
		this.f_19804_.m_135372_(STATE, -1);
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, (double)0.25F).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22277_, 48.0D);
	}
	
    public void m_8119_()
    {
        // Attack timing advances only while m_6084_ is true; super.m_8119_ runs afterwards in
        // every case.
        if (this.m_6084_())
        {
            int i = this.getAttackingState();
            // With STATE 1 the counter climbs by one per call; with -1 it falls and is clamped at
            // 0, so a charge interrupted at 80 drains back over 80 calls.
            this.attackTicks += (double)i;
            if (this.attackTicks < 0.0D) {
                this.attackTicks = 0.0D;
            }
            
            // Exact equality holds because attackTicks moves in whole steps from 0; a count that
            // drains back down through 111 plays the sound again.
            if(this.attackTicks == this.attackTimer) {
            	this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEMILK_BUBBLE.get(), 1.0F, 1.0F);
            }
            
            if(this.attackTicks >= this.attackTimer && this.attackTicks < this.bubbleBathTimer)
            {
            	// Over calls 111 to 149 (39 calls with the defaults), x and z are each drawn from
            	// [-0.15, 0.15) while y is kept.
            	this.m_20334_((-0.5D + Math.random()) * 0.3D, this.m_20184_().m_7098_(), (-0.5D + Math.random()) * 0.3D);
            }
            
            if(this.attackTicks >= this.bubbleBathTimer)
            {
            	// Runs once per burst, at attackTicks 150 with the defaults.
            	if(this.attackTicks == this.bubbleBathTimer)
            	{
            		this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEMILK_SPLASH.get(), 1.0F, 1.0F);
            		this.shootOutBubbleBath();
            		this.m_20334_(this.m_20184_().m_7096_(), this.m_20184_().m_7098_() + 0.5D, this.m_20184_().m_7094_());
            	}
            	
            	// Reset at 179 (150 + 29); with STATE -1, the next call subtracts 1 and clamps
            	// back to 0 until the goal raises STATE again.
            	if(this.attackTicks >= this.bubbleBathTimer + 29.0D)
            	{
            		this.attackTicks = 0.0D;
            		this.setAttackingState(-1);
            	}
            }
        }

        super.m_8119_();
    }
    
    public void shootOutBubbleBath() {
        // The ServerLevel cast below depends on this f_46443_ check.
        if (!this.m_9236_().f_46443_)
        {
            ServerLevel serverworld = (ServerLevel)this.m_9236_();

            for(int i = 0; i < 25; ++i)
            {
            	// Every bubble starts at the same point, 3 above m_20183_; any spread comes from
            	// the vector set below.
            	BlockPos blockpos = this.m_20183_().m_7918_(0, 3, 0);
            	
            	ChocolateBubbleEntity bubble = ModEntityTypes.ChocolateBubble.get().m_20615_(this.m_9236_());
            	assert bubble != null;
            	bubble.m_20035_(blockpos, 0.0F, 0.0F);
            	bubble.m_6518_(serverworld, this.m_9236_().m_6436_(blockpos), MobSpawnType.MOB_SUMMONED, (SpawnGroupData)null, (CompoundTag)null);
            	// x and z are -1 plus m_188503_(3), and y lies in [-0.5, 0.5).
            	bubble.m_20334_(-1.00D + this.f_19796_.m_188503_(3), -0.5D + Math.random(), -1.0D + this.f_19796_.m_188503_(3));
            	// Each bubble waits out its 20-call warm-up before it can capture, before m_6087_
            	// returns true and before floatTicks runs.
            	bubble.setSpawnDelay(true);
            	
                if (this.m_5647_() != null) {
                	bubble.m_9236_().m_6188_().m_6546_(bubble.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                }
                
            	serverworld.m_47205_(bubble);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    public float getFlashIntensity(float partialTicks) {
        // Passes partialTicks, lastActiveTime and the ticks past attackTimer to Mth.m_14179_, then
        // divides by bubbleBathTimer - attackTimer - 2, which is 37 with the defaults.
        return Mth.m_14179_(partialTicks, (float)this.lastActiveTime, (float)(this.attackTicks - this.attackTimer)) / (float)(this.bubbleBathTimer - this.attackTimer - 2.0D);
    }
	
	//Attack Method
	
    public void setAttackingState(int state) {
        this.f_19804_.m_135381_(STATE, state);
    }

    public int getAttackingState() {
        return this.f_19804_.m_135370_(STATE);
    }
    
    /**
     * Claims the MOVE flag, so it holds STATE at 1 only while a target it captured at start is
     * accepted by m_21574_().m_148306_.
     */
    class AttackGoal extends Goal
    {
    	private final ChocolateMilkEntity chocolateMilkEntity;
    	private LivingEntity attackTarget;
    	
    	public AttackGoal(ChocolateMilkEntity chocolateMilkIn)
    	{
    		this.chocolateMilkEntity = chocolateMilkIn;
    		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    	}

    	public boolean m_8036_()
    	{
    		LivingEntity livingentity = this.chocolateMilkEntity.m_5448_();
    		// Starts only with a non-null m_5448_ whose m_20280_ is below 98; m_8037_ does not
    		// recheck this limit.
    		return livingentity != null && this.chocolateMilkEntity.m_20280_(livingentity) < 98.0D;
    	}

    	public void m_8056_()
    	{
            this.chocolateMilkEntity.m_21573_().m_26573_();
            // The target is taken once here; m_8037_ aims with m_5448_ but decides STATE from this
            // copy.
            this.attackTarget = this.chocolateMilkEntity.m_5448_();
    	}

    	public void m_8041_()
    	{
            this.attackTarget = null;
            // Stopping during a charge lets attackTicks drain; once the burst has started, m_8119_
            // itself finishes it and resets STATE.
            if(this.chocolateMilkEntity.attackTicks < this.chocolateMilkEntity.bubbleBathTimer)
            {
                ChocolateMilkEntity.this.setAttackingState(-1);
            }
    	}

    	public void m_8037_()
    	{
            if (this.chocolateMilkEntity.m_5448_() != null)
            {
            	this.chocolateMilkEntity.m_21563_().m_24946_(this.chocolateMilkEntity.m_5448_().m_20185_(), this.chocolateMilkEntity.m_5448_().m_20188_(), this.chocolateMilkEntity.m_5448_().m_20189_());
            }
            
            // STATE is left alone from bubbleBathTimer on, so the burst cannot be cut short here.
            if(this.chocolateMilkEntity.attackTicks < this.chocolateMilkEntity.bubbleBathTimer)
            {
                if (this.attackTarget == null)
                {
                    ChocolateMilkEntity.this.setAttackingState(-1);
                }
                else if (!ChocolateMilkEntity.this.m_21574_().m_148306_(this.attackTarget))
                {
                    ChocolateMilkEntity.this.setAttackingState(-1);
                }
                else
                {
                    ChocolateMilkEntity.this.setAttackingState(1);
                }
            }
    	}
    }
}
