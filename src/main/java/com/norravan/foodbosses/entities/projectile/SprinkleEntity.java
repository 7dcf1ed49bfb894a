/*
 * A small projectile that damages the first living things it touches and then disappears. Every
 * update it checks a box around itself for live LivingEntity targets other than sprinkles and its
 * shooter. It deals 2.0 damage to each one, credited to itself and the shooter, and removes itself
 * on the server. Horizontal motion is reset from accelerationX/Z while vertical motion is kept.
 * When spawned by SprinkleCloudEntity those fields stay zero, so it keeps no horizontal motion of
 * its own. It is also removed at 60 updates or when m_142535_ is called.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SprinkleEntity extends PathfinderMob implements ItemSupplier
{
	/**
	 * Filled in only by shootFromRotation. Only the X and Z values are re-applied during updates.
	 */
	public double accelerationX;
	public double accelerationY;
	public double accelerationZ;
	
	public SprinkleEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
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
	 * Removes itself on the server and returns false instead of passing to super.
	 */
	@Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource what)
    {
		if(!m_9236_().f_46443_) {
			m_146870_();
		}
		
		return false;
	}
	
    /**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void m_8119_()
	{
		m_20331_(true);
		
		// The box extends 0.4 blocks each way from its position, so it is 0.8 blocks on every
		// side.
		List<Entity> list = m_9236_().m_6249_(this, new AABB(m_20185_()-0.4D, m_20186_()-0.4D, m_20189_()-0.4D, m_20185_()+0.4D, m_20186_()+0.4D, m_20189_()+0.4D), Entity::m_6084_);
		for (Entity entity : list)
	       {
	          if (entity instanceof LivingEntity)
	             if (!(entity instanceof SprinkleEntity) && entity != shooter && entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
	            	 	// The loop goes on after removal, so every matching entity in the box can
	            	 	// take damage in the same update.
	            	 	entity.m_6469_(this.m_269291_().m_269299_(this, this.shooter), 2.0F);

	            	 	if(!m_9236_().f_46443_) {
	            	 		m_146870_();
	            	 	}
	             }
	       }
		
		// The vertical component comes from the current motion rather than accelerationY, so
		// changes made by the superclass to vertical motion carry over between updates.
		m_20334_(accelerationX, m_20184_().f_82480_, accelerationZ);
		
		if (f_19797_ >= 60 && !m_9236_().f_46443_) {
			m_146870_();
		}
		
		super.m_8119_();
	}
	
	/**
	 * Identical to the launch math in LunchlandConvertProjectileEntity: the direction goes through
	 * m_82541_, gets jitter of 0.0075×inaccuracy per axis and is multiplied by velocity. The
	 * rotations set from the vector are then overwritten with f_19859_ and f_19860_.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_((double)(f_19796_.m_188583_() * 0.0075F * inaccuracy), (double)(f_19796_.m_188583_() * 0.0075F * inaccuracy), (double)(f_19796_.m_188583_() * 0.0075F * inaccuracy)).m_82490_((double)velocity);
      m_20256_(vector3d);
      float horizontalDistance = (float)vector3d.m_165925_();
      m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
      m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)horizontalDistance) * (double)(180F / (float)Math.PI)));
      m_146922_(f_19859_);
      m_146926_(f_19860_);
	}
	
	/**
	 * The shooter's motion is added on top, without its vertical part when shooter.m_20096_() is
	 * true. The result fills the acceleration fields, whose X and Z then fix the horizontal speed
	 * for its whole life.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float offset, float velocity, float inaccuracy) {
      float x = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      float y = -Mth.m_14031_((xRot + offset) * ((float)Math.PI / 180F));
      float z = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      
      shoot((double)x, (double)y, (double)z, velocity, inaccuracy);
      
      Vec3 vector3d = shooter.m_20184_();
      m_20256_(m_20184_().m_82520_(vector3d.f_82479_, shooter.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
      
      accelerationX = (double) m_20184_().f_82479_;
      accelerationY = (double) m_20184_().f_82480_;
      accelerationZ = (double) m_20184_().f_82481_;
	}
	
	@Override
	public void m_6667_(DamageSource cause)
	{
		super.m_6667_(cause);
		m_146870_();
	}
	
    /**
     * Can be null. It is excluded from hits and passed as the second argument to m_269299_ when
     * damage is dealt.
     */
    @Nullable
    public LivingEntity shooter = null;
	
	public void setShooter(@Nullable LivingEntity shooter) {
		this.shooter = shooter;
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
    public boolean m_6469_(DamageSource source, float amount) {
    	if(!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
			return false;
		} else {
			return super.m_6469_(source, amount);
		}
	}
    
	/**
	 * Returns a new stack of SPRINKLES on every call. The registry value is cast to ItemLike.
	 */
	public ItemStack m_7846_() {
		return new ItemStack((ItemLike) RegistryHandler.SPRINKLES.get());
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
}
