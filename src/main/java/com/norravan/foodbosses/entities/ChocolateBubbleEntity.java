/*
 * ChocolateBubbleEntity records in its field entity the first qualifying living entity passed to
 * m_7334_ while the level's f_46443_ is false, then makes it ride the bubble from m_8119_ via
 * m_20329_. Each m_8119_ call adds gravityUp to the y component of the m_20184_ vector while an
 * entity is held, or gravityDown otherwise. popTimer is chosen lazily from initialPopTimer and
 * compared with floatTicks, which starts counting only after a 20-call warm-up unless SPAWN_DELAY
 * is false. When it is reached, the held entity is moved to the bubble's coordinates and m_6074_
 * is called; m_6667_ does the same move, plays the pop sound and calls m_146870_.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ChocolateBubbleEntity extends AbstractUnhealthyFood{

	/**
	 * SHOULD_USE_RANDOM_TIMER adds up to 30 to popTimer, HAS_SNEAKED is only ever set to true
	 * here, and SPAWN_DELAY gates floatTicks, capture and m_6087_ behind the 20-call warm-up.
	 */
	private static final EntityDataAccessor<Boolean> SHOULD_USE_RANDOM_TIMER = SynchedEntityData.m_135353_(ChocolateBubbleEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> HAS_SNEAKED = SynchedEntityData.m_135353_(ChocolateBubbleEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> SPAWN_DELAY = SynchedEntityData.m_135353_(ChocolateBubbleEntity.class, EntityDataSerializers.f_135035_);

	public int spawnTicks;
	public int floatTicks;
	/**
	 * Base delay counted in floatTicks; m_7380_ saves this value under "popTimer", not the rolled
	 * popTimer.
	 */
	public double initialPopTimer = 300.0D;
	/**
	 * Zero means not chosen yet, so m_8119_ picks a value on its first call.
	 */
	public double popTimer;
	/**
	 * Set by m_7334_ only while null, and decides which gravity value m_8119_ applies.
	 */
	public Entity entity;
	public double gravityUp = 0.005D;
	public double gravityDown = -0.005D;
	public boolean entityHadNoGravityBefore;
	
	public ChocolateBubbleEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
	{
		super(type, worldIn);
		entity = null;
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, (double)0.0F).m_22268_(Attributes.f_22276_, (double)10.0F).m_22268_(Attributes.f_22277_, (double)1.0F);
	}
	
	//Entity Data. The stuff that is synced to the client via the entity's DataWatcher.
	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(SHOULD_USE_RANDOM_TIMER, true);
		this.f_19804_.m_135372_(HAS_SNEAKED, false);
		this.f_19804_.m_135372_(SPAWN_DELAY, true);
	}
	
	//Save Entity to NBT.
	@Override
	public void m_7380_(CompoundTag compound)
	{
		super.m_7380_(compound);		
		
		// Only true flags are written, so a false flag is simply absent from the compound.
		if(this.f_19804_.m_135370_(SHOULD_USE_RANDOM_TIMER)) {
			compound.m_128379_("shouldUseRandomTimer", true);
		}
		if(this.f_19804_.m_135370_(SPAWN_DELAY)) {
			compound.m_128379_("hasSpawnDelay", true);
		}

		compound.m_128347_("gravityUp", gravityUp);
		compound.m_128347_("gravityDown", gravityDown);
		// floatTicks and spawnTicks are not written here, so after loading, the warm-up and the
		// full delay run again and the random extra is re-rolled.
		compound.m_128347_("popTimer", initialPopTimer);
		
	}

	//Read Entity from NBT
	@Override
	public void m_7378_(CompoundTag compound) 
	{
		super.m_7378_(compound);
		
		this.f_19804_.m_135381_(SHOULD_USE_RANDOM_TIMER, compound.m_128471_("shouldUseRandomTimer"));
		this.f_19804_.m_135381_(SPAWN_DELAY, compound.m_128471_("hasSpawnDelay"));
		
		// Each double is copied only when m_128425_ accepts the key, so the field initialiser
		// value stays otherwise.
		if(compound.m_128425_("gravityUp", 99)) {
			this.gravityUp = compound.m_128459_("gravityUp");
		}
		if(compound.m_128425_("gravityDown", 99)) {
			this.gravityDown = compound.m_128459_("gravityDown");
		}
		if(compound.m_128425_("popTimer", 99)) {
			this.initialPopTimer = compound.m_128459_("popTimer");
		}
	}
	
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source)
    {
        return false;
    }
    
	public double m_6048_()
    {
        return 0.20000000298023224D;
    }
	
    public void m_8119_()
    {
    	super.m_8119_();
    	this.m_20242_(true);
    	
    	// With the defaults, the y component rises by 0.005 per call while holding something and
    	// falls by 0.005 while empty.
    	if(this.entity != null)
    	{
    		this.m_20256_(this.m_20184_().m_82520_(0.0D, gravityUp, 0.0D));
    	}else {
    		this.m_20256_(this.m_20184_().m_82520_(0.0D, gravityDown, 0.0D));
    	}
    	
    	// Chosen once; with initialPopTimer 300 and the random flag set, the result lies in [300,
    	// 330).
    	if(this.popTimer == 0)
    	{
    		if(this.f_19804_.m_135370_(SHOULD_USE_RANDOM_TIMER))
    		{
    			this.popTimer = this.initialPopTimer + Math.random() * 30.0F;
    		}else {
    			this.popTimer = this.initialPopTimer;
    		}
    	}
    	
    	// spawnTicks is incremented first, so with SPAWN_DELAY set, floatTicks first counts on the
    	// 20th call; with it false, it counts from the first call.
    	this.spawnTicks++;
    	if(this.spawnTicks >= 20 || !this.f_19804_.m_135370_(SPAWN_DELAY))
    	{
    		this.floatTicks++;
    	}
    
    	
    	// With the delay on and popTimer 300, floatTicks is N - 19 on call N, so this fires on
    	// call 319.
    	if(this.floatTicks >= this.popTimer)
    	{
    		if(this.entity != null)
    		{
    			// Here m_20242_(false) is applied to any held entity, while m_6667_ applies it
    			// only to a Player.
    			this.entity.m_20242_(false);
    			this.entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
    		}
    		
    		this.m_6074_();
    	}
    	
    	if(this.entity != null)
    	{
    		if(entity instanceof Mob)
    		{
    			// Mobs are seated only when both m_20147_ and m_20159_ report false; players below
    			// need only m_20159_ false.
    			if(!entity.m_20147_())
    			{
    				if(!entity.m_20159_())
    				{
        				this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEBUBBLE_ENTER.get(), 1.0F, 1.0F);
    					((Mob)entity).m_6710_((LivingEntity)null);
                        this.entity.m_8127_();
                        this.entity.m_20329_(this);
                        // Recorded only for Mob captures, after m_20329_; the Player branch leaves
                        // this field unchanged.
                        this.entityHadNoGravityBefore = this.entity.m_20068_();
    				}
    			}
    		}
    		
    		if(entity instanceof Player)
    		{
    			if(!entity.m_20159_())
				{
    				this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEBUBBLE_ENTER.get(), 1.0F, 1.0F);
                    this.entity.m_8127_();
                    this.entity.m_20329_(this);
				}
    			
        		if(entity.m_6144_())
        		{
        			this.f_19804_.m_135381_(HAS_SNEAKED, true);
        		}
    		}
    	}
    }
    
    public void m_7334_(Entity entityIn)
    {
    	super.m_7334_(entityIn);

    	if(!this.m_9236_().f_46443_)
    	{    		
    		if(this.spawnTicks >= 20 || !this.f_19804_.m_135370_(SPAWN_DELAY))
        	{
        		// Other food and toy entities, including other bubbles, since this class extends
        		// AbstractUnhealthyFood, are never captured.
        		if(entityIn instanceof AbstractUnhealthyFood || entityIn instanceof AbstractToyEntity)
        		{
        			return;
        		}
        		
        		if(!entityIn.m_20159_())
        		{
            		if(entityIn instanceof LivingEntity)
            		{
               			if(this.entity == null)
               			{
               				if(entityIn instanceof Player)
               				{
               					// Players for which m_7500_ or m_5833_ is true are skipped.
               					if(((Player)entityIn).m_7500_() || entityIn.m_5833_())
               					{
               						return;
               					}
               				}
               				
               				// Capture is refused for an entity whose m_20078_ value or mod is in
               				// the configured blacklist.
               				if(!FoodBossesConfig.chocolateBubbleBlacklist.get().contains(entityIn.m_20078_())
               						&& !FoodBossesConfig.chocolateBubbleBlacklist.get().contains(EntityType.m_20613_(entityIn.m_6095_()).m_135827_()))
               				{
                   				this.entity = entityIn;
               				}
               			}
            		}
        		}
        	}
    	}
    	
    }
    
    public boolean m_6087_()
    {	
    	// With the delay flag set, this returns false for the first 19 calls and true from
    	// spawnTicks 20 on.
    	if(this.f_19804_.m_135370_(SPAWN_DELAY)) {
        	return this.spawnTicks >= 20;
    	}
    	return true;
    }
    
    public void setSpawnDelay(Boolean delay)
    {
    	this.f_19804_.m_135381_(SPAWN_DELAY, delay);
    }
    
	protected SoundEvent m_7975_(DamageSource damageSourceIn)
	{
		return null;
	}
	
	protected SoundEvent m_5592_()
	{
		return null;
	}
	
    @Override
    public boolean m_6785_(double distanceToClosestPlayer)
    {
        return false;
    }
	
    @Override
    public void m_6667_(DamageSource cause)
	{
		// Any held entity is moved to the bubble's coordinates before the sound and m_146870_.
		if(this.entity != null)
		{
			if(this.entity instanceof Player) this.entity.m_20242_(false);
			this.entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
		}
		
		// Pitch is 0.8 plus 0.4 times the m_188501_ value; a value of 0.5 gives 1.0.
		this.m_5496_(FoodBossSoundEvents.ENTITY_CHOCOLATEBUBBLE_POP.get(), 4.0F, ((this.f_19796_.m_188501_() * 0.4F) + 0.8F));
		
		this.m_146870_();
	}
    
    @Override
    protected void m_6138_()
	{
       // Each entity found in this bubble's m_20191_ box with the m_20421_ selector is handed to
       // m_7324_.
       List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_(), EntitySelector.m_20421_(this));

       if (!list.isEmpty())
       {
          for(Entity entity : list)
          {
        	  this.m_7324_(entity);
          }
       }
	}
}
