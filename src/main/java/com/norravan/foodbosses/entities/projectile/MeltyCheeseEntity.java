/*
 * Lingers as a patch on the ground that sets nearby entities alight. While m_20096_() holds, each
 * update keeps only the vertical motion, raises meltTicks to a cap of 15 and adds one to
 * deadTicks. It also passes 8 to m_20254_ on every qualifying LivingEntity in a box around it. At
 * 100 deadTicks it calls m_6074_. getMeltAmount turns meltTicks into a 0–3 value.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.entities.AbstractUnhealthyFood;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MeltyCheeseEntity extends PathfinderMob
{
	public MeltyCheeseEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
	{
		super(type, worldIn);
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				      .m_22268_(Attributes.f_22279_, 0.0D)
				      .m_22268_(Attributes.f_22281_, 0.0D)
				      .m_22268_(Attributes.f_22276_, 500.0D)
				      .m_22268_(Attributes.f_22277_, 0.0D);
	}
	
	public int meltTicks;
	public int deadTicks;
	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void m_8119_()
	{
		m_20331_(true);

		// deadTicks advances only inside this branch, so time spent off the ground does not count
		// toward the 100-update limit.
		if(m_20096_()) {
			m_20334_(0, m_20184_().m_7098_(), 0);
			
			if (meltTicks < 15) {		
				meltTicks++;

				if (meltTicks == 1)
		        {
		        	// Plays the sound only on the update where meltTicks first reaches 1, once per
		        	// landing, since it never drops back.
		        	m_5496_(SoundEvents.f_11780_, 1.0F, this.m_6100_());
		        }
				
			} else {
				meltTicks = 15;
			}
			
			deadTicks++;
			
		    // The box spans 2 blocks each way horizontally but only 0.5 above m_20186_() and
		    // nothing below.
		    List<Entity> list = m_9236_().m_6249_(this, new AABB(m_20185_() - 2D, m_20186_(), m_20189_() - 2D, m_20185_() + 2D, m_20186_() + 0.5D, m_20189_() + 2D), Entity::m_6084_);
		    
		    for (Entity entity : list)
	        {
		        if(!(entity instanceof AbstractUnhealthyFood)) {
		        	if(entity instanceof LivingEntity && !entity.m_7307_(this)) {
		        		// Retargets the mob onto the owner only when an owner is set and the mob's
		        		// m_21188_() is already non-null, so mobs with nothing there are not
		        		// affected.
		        		if (getOwner() != null && entity instanceof Mob && !entity.m_5825_() && ((Mob)entity).m_21188_() != null) {
		    				((Mob)entity).m_6703_(getOwner());
		    			}
		        		
		        		entity.m_20254_(8);
		        	}
		        }
	        }
		}
		
		if(deadTicks >= 100) {
			this.m_6074_();			
		}
		
		super.m_8119_();
	}
	
	@Override
	public void m_6667_(DamageSource cause)
	{
		super.m_6667_(cause);
		m_146870_();
	}
	
    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        return null;
    }

    protected SoundEvent m_5592_()
    {
        return null;
    }
	
	/**
	 * Stays null until setOwner is called, and then no retargeting happens.
	 */
	public LivingEntity owner;
	
    public LivingEntity getOwner() {
       return owner;
    }
	
    public void setOwner(LivingEntity owner) {
		this.owner = owner;
	}
    
	public float getMeltAmount() {
		// Equals meltTicks×0.2, so it goes from 0 to 3.0 at the cap of 15. For example, 5 gives
		// 1.0.
		return (((float) meltTicks)*0.1F)*2.0F;
	}
}
