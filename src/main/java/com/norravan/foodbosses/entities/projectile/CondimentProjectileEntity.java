/*
 * Builds a condiment projectile as a mob that slows living targets. On each m_8119_ call it finds
 * entities in a small box, gives a MobEffectInstance to every living one that is not an
 * AbstractUnhealthyFood and plays a sound, then passes the stored acceleration fields to m_20334_.
 * shootFromRotation turns angles into a direction through shoot, adds the shooter's m_20184_
 * vector and stores the result, so it has to run before the projectile moves as aimed. m_6469_
 * lets through only two damage types, and m_146870_ is called once f_19797_ reaches 600.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.entities.AbstractUnhealthyFood;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CondimentProjectileEntity extends PathfinderMob {
	
	/**
	 * Only shootFromRotation writes these velocity components. They stay 0 until a shot is made,
	 * and m_8119_ reapplies them on every call.
	 */
	public double accelerationX;
   public double accelerationY;
   public double accelerationZ;

	
	public CondimentProjectileEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
		super(type, worldIn);
	}
	
	/**
	 * Starts from Monster.m_33035_ and sets three attributes to 0 and one to 500.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		
		return Monster.m_33035_()
		.m_22268_(Attributes.f_22279_, 0.00D)
		.m_22268_(Attributes.f_22281_, 0.00D)
		.m_22268_(Attributes.f_22276_, 500.00D)
		.m_22268_(Attributes.f_22277_, 0.00D);
	}
	
	@Override
	public void m_8119_() {
		this.m_20331_(true);
		this.m_20242_(true);
		this.f_19794_ = true;
		// The box reaches 0.4 either side of the m_20185_, m_20186_ and m_20189_ values, and only
		// entities passing Entity::m_6084_ are returned.
		List<Entity> list = this.m_9236_().m_6249_(this, new AABB((double) this.m_20185_() - 0.4D, (double) this.m_20186_() - 0.4D, (double) this.m_20189_() - 0.4D,
			(double) this.m_20185_() + 0.4D, (double) this.m_20186_() + 0.4D, (double) this.m_20189_() + 0.4D), Entity::m_6084_);

		   for(Entity entity : list) {
		       // AbstractUnhealthyFood entities are skipped even though they are living entities,
		       // so this projectile never affects that family.
		       if (!(entity instanceof AbstractUnhealthyFood) && entity instanceof LivingEntity) {
		    	   // A target has to pass m_6084_ and fail both m_20147_ and m_5833_. Because the
		    	   // loop goes on after m_146870_, every such target in the box is affected on one
		    	   // call.
		    	   if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
		    		   					
						((LivingEntity) entity).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
						
						// The sound plays on both sides, before the f_46443_ check that guards
						// m_146870_.
						this.m_5496_(SoundEvents.f_11967_, 1.0F, 1.0F);
		    		   
					if(!this.m_9236_().f_46443_) {
						this.m_146870_();
					}
		       	}
		       }
		    }
		
		// Keep flying at the velocity given when shot
		this.m_20334_(this.accelerationX, this.accelerationY, this.accelerationZ);
		
		// The 600 threshold on f_19797_ is checked only where f_46443_ is false.
		if (this.f_19797_ >= 600 && !this.m_9236_().f_46443_) {
				this.m_146870_();
		}
		
		super.m_8119_();
	}
	
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Passes (x, y, z) through m_82541_, adds f_19796_.m_188583_() × 0.0075 × inaccuracy per
		// axis, then applies m_82490_ with velocity. With inaccuracy 0 only velocity changes the
		// vector.
		Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy).m_82490_((double)velocity);
	      this.m_20256_(vector3d);
	      float f = (float)vector3d.m_165925_();
	      this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
	      this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
	      // Passing f_19859_ and f_19860_ here replaces the angles computed on the two lines
	      // above.
	      this.m_146922_(this.f_19859_);
	      this.m_146926_(this.f_19860_);
	}
	
	public void shootFromRotation(Entity projectile, float x, float y, float z, float velocity, float inaccuracy) {
		// Degree inputs are turned into radians with π/180. Only the vertical part f1 uses x + z.
		float f = -Mth.m_14031_(y * ((float)Math.PI / 180F)) * Mth.m_14089_(x * ((float)Math.PI / 180F));
	      float f1 = -Mth.m_14031_((x + z) * ((float)Math.PI / 180F));
	      float f2 = Mth.m_14089_(y * ((float)Math.PI / 180F)) * Mth.m_14089_(x * ((float)Math.PI / 180F));
	      this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
	      Vec3 vector3d = projectile.m_20184_();
	      // Uses 0 for the y part of the shooter's m_20184_ vector when projectile.m_20096_() is
	      // true.
	      this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, projectile.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
	      // These stored components are what m_8119_ passes to m_20334_ on every later call.
	      this.accelerationX = this.m_20184_().f_82479_;
	      this.accelerationY = this.m_20184_().f_82480_;
	      this.accelerationZ = this.m_20184_().f_82481_;
	}
	
	@Override
	public void m_6667_(DamageSource cause) {
	    // Calls m_146870_ after the parent's m_6667_ for every cause.
	    super.m_6667_(cause);
	    this.m_146870_();
	}
	
	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		// Returns null here and in m_5592_, so neither lookup gives a sound.
		return null;
	}
	
	@Override
	protected SoundEvent m_5592_() {
		return null;
	}
	
	@Override
	public boolean m_6469_(DamageSource source,float amount) {
		// Any source that matches neither of the two DamageTypes keys returns false without
		// reaching the parent, so that source does nothing.
		if (!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
	         return false;
	    }
		return super.m_6469_(source, amount);
	}
	
	@Override
	public boolean m_7337_(Entity entityIn) {
	    return false;
	}
	
	@Override
	protected void m_7324_(Entity entityIn) { }
	
	@Override
	public void m_7334_(Entity entityIn) { }
	
	@Override
	public boolean m_5829_() {
	    return false;
	}
	
	@Override
	public boolean m_6087_() {
	    return false;
	}

	
}
