/*
 * Hangs still in place for 100 updates, raining SprinkleEntity instances on whatever is below.
 * Every update it zeroes its motion and emits 25 particles. When the counter is 1 it plays one
 * sound, and on every update from 40 onward it plays another and calls dropSprinkle ten times.
 * Each sprinkle gets the stored shooter, so damage is credited to it. The overrides that return
 * false or do nothing replace the inherited versions of those calls.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.init.ModEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SprinkleCloudEntity extends PathfinderMob
{
	public SprinkleCloudEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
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
	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void m_8119_()
	{
		m_20331_(true);
		m_20242_(true);

		m_20334_(0, 0, 0);
		m_6842_(true);
		
		// Each particle is placed with the same m_20208_(1.0D) and m_20262_(1.0D) calls that
		// dropSprinkle uses, and gets a random speed scaled by 0.02 on each axis.
		for(int i = 0; i < 25; ++i)
	      {
	         double speedX = f_19796_.m_188583_() * 0.02D;
	         double speedY = f_19796_.m_188583_() * 0.02D;
	         double speedZ = f_19796_.m_188583_() * 0.02D;
	         
	         m_9236_().m_7106_(ParticleTypes.f_123755_, m_20208_(1.0D), m_20187_(), m_20262_(1.0D), speedX, speedY, speedZ);
	      }
		
		if(f_19797_ == 1) {
			m_5496_(SoundEvents.f_12090_, 1.0F, 2.0F);
		}
		
		// The condition is >= rather than ==, so the sound and the ten drops repeat on every
		// update from 40 until removal.
		if(f_19797_ >= 40) {	
			m_5496_(SoundEvents.f_12541_, 1.0F, 1.5F);
			
			for(int i = 0; i < 10; i++)
			{
				dropSprinkle();
			}
		}
		
		// Removal is gated on f_46443_ being false, the same guard dropSprinkle uses.
		if (f_19797_ >= 100 && !m_9236_().f_46443_) {
			m_146870_();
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
     * Can be null. It is copied into every sprinkle so that those sprinkles skip it and credit
     * their damage to it.
     */
    @Nullable
    public LivingEntity shooter = null;
	
	public void setShooter(@Nullable LivingEntity shooter) {
		this.shooter = shooter;
	}
	
	@Override
    public boolean m_7337_(Entity entityIn) {
		return false;
	}
	
	@Override
    public boolean m_5829_() {
		return false;
	}
	
	@Override
    public boolean m_6087_() {
		return false;
	}
	
	@Override
    protected void m_7324_(Entity entityIn) {}
	
	@Override
    public void m_7334_(Entity entityIn) {}
	
	/**
	 * Spawns only where f_46443_ is false, so client copies create nothing. The assert runs only
	 * when assertions are enabled. No shoot method is called, so each sprinkle keeps zero
	 * acceleration fields.
	 */
	public void dropSprinkle() {
		if(!m_9236_().f_46443_) {
			SprinkleEntity sprinkle = ModEntityTypes.Sprinkle.get().m_20615_(m_9236_());
			assert sprinkle != null;
			sprinkle.m_6034_(m_20208_(1.0D), m_20186_(), m_20262_(1.0D));
			sprinkle.setShooter(shooter);
			m_9236_().m_7967_(sprinkle);
		}
	}
}
