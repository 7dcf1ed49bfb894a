/*
 * Defines a mob-based projectile that is launched through shootFromRotation, which calls shoot,
 * and then keeps its shooter reference and stored horizontal components that m_8119_ reapplies
 * every time it runs. Each m_8119_ call scans a small box around the entity. It deals 2 damage to
 * qualifying living entities other than the shooter and other instances of this class, then calls
 * m_6074_; it also calls m_6074_ once f_19797_ reaches 600. Overrides refuse every damage source
 * except DamageSource.f_19317_, return false from m_7337_, m_6087_ and m_5829_, and return null
 * from m_7975_ and m_5592_.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TankProjectileEntity extends PathfinderMob implements ItemSupplier {
    /**
     * Filled from the launch vector at the end of shootFromRotation; m_8119_ reapplies the X and Z
     * values on every run, so they stay fixed after launch unless reassigned.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    /**
     * Null unless setShooter or a direct assignment sets it; skipped by the hit scan and passed as
     * the indirect entity of the damage source, possibly null.
     */
    public LivingEntity shooter = null;

    public TankProjectileEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Starts from Monster.m_33035_ and overrides four attributes: f_22276_ to 500, the other three
     * to 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22277_, 0.0D);
    }

    /**
     * Ignores all three arguments: any call ends in m_6074_ and returns false.
     */
    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource stop) {
        this.m_6074_();
        return false;
    }

    @Override
    public void m_8119_() {
        this.m_20331_(true);

        // The box reaches 0.4 on each side of the position, an 0.8-wide cube, and only entities
        // passing m_6084_ are returned.
        List<Entity> list = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 0.4D, this.m_20186_() - 0.4D, this.m_20189_() - 0.4D, this.m_20185_() + 0.4D, this.m_20186_() + 0.4D, this.m_20189_() + 0.4D), Entity::m_6084_);

        for (Entity entity : list) {
            if (entity instanceof LivingEntity && !(entity instanceof TankProjectileEntity) && entity != shooter) {
                LivingEntity livingentity = (LivingEntity)entity;
                if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
                    DamageSource directentitydamagesource = new IndirectEntityDamageSource("thrown", this, shooter).m_19366_();
                    livingentity.m_6469_(directentitydamagesource, 2);
                    // m_6074_ runs inside the loop with no break, so every qualifying entity found
                    // in the same scan still takes its 2 damage; e.g. two overlapping targets are
                    // each hit once.
                    this.m_6074_();
                }
            }
        }

        // The horizontal components stored at launch replace the current ones, while the Y
        // component read from m_20184_() is kept as it is.
        this.m_20334_(this.accelerationX, m_20184_().f_82480_, this.accelerationZ);

        if (this.f_19797_ >= 600) {
            this.m_6074_();
        }

        // Inherited logic runs last, after the hit scan, the component reset and the age check.
        super.m_8119_();
    }

    /**
     * Each axis gets an offset of an m_188583_ sample times 0.0075 times inaccuracy before
     * m_82490_ applies velocity, so an inaccuracy of 0 adds no random offset. Yaw comes from
     * m_14136_ of X and Z, and pitch from m_14136_ of Y and f, both converted to degrees with
     * 180/PI.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy, this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy).m_82490_((double) velocity);
        this.m_20256_(vector3d);
        float f = (float) vector3d.m_165925_();
        m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, f) * (double)(180F / (float)Math.PI)));
        m_146922_(this.f_19859_);
        m_146926_(this.f_19860_);
    }

    public void shootFromRotation(Entity entity, float x, float y, float z, float velocity, float inaccuracy) {
        // Angles arrive in degrees and are converted to radians with PI/180; x + z feeds only the
        // middle component.
        float f = -Mth.m_14031_(y * ((float)Math.PI / 180F)) * Mth.m_14089_(x * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((x + z) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(y * ((float)Math.PI / 180F)) * Mth.m_14089_(x * ((float)Math.PI / 180F));
        this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
        Vec3 vector3d = entity.m_20184_();
        // Adds the given entity's m_20184_() vector, with its Y part replaced by 0 when
        // entity.m_20096_() is true; e.g. a vector of (0.1, -0.08, 0) then adds (0.1, 0, 0).
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
        // Set accelerationX and accelerationZ after in order to override conflicting knockback
        this.accelerationX = m_20184_().f_82479_;
        this.accelerationY = m_20184_().f_82480_;
        this.accelerationZ = m_20184_().f_82481_;
    }

    /**
     * After the inherited handling, m_146870_ is called as well.
     */
    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        this.m_146870_();
    }

    public void setShooter(@Nullable LivingEntity shooter) {
        this.shooter = shooter;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    /**
     * Uses reference inequality, so only the shared DamageSource.f_19317_ instance reaches super;
     * every other source returns false without calling it.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only void damage can hurt this entity
        if (source != DamageSource.f_19317_) {
            return false;
        } else {
            return super.m_6469_(source, amount);
        }
    }

    /**
     * Empty body: a call with any entity does nothing in this class.
     */
    @Override
    public void m_7334_(Entity entityIn) {

    }

    /**
     * Empty body: a call with any entity does nothing in this class.
     */
    @Override
    protected void m_7324_(Entity entityIn) {
    }

    /**
     * Returns false for every entity passed in.
     */
    @Override
    public boolean m_7337_(Entity entity) {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    /**
     * Builds a new ItemStack of RegistryHandler.TANK_AMMO on each call.
     */
    public ItemStack m_7846_() {
        return new ItemStack(RegistryHandler.TANK_AMMO.get());
    }
}
