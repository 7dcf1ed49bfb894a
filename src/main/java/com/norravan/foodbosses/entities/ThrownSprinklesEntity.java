/*
 * Builds a projectile with the same launch code, hit scan and overrides as TankProjectileEntity. A
 * hit here deals 0 damage, applies MobEffects.f_19597_ and calls spawnRainCloud. spawnRainCloud
 * places a SprinkleCloudEntity 5 above the current position that carries the same shooter, then
 * calls stopNearbyMobs to apply the same effect within a wider 2.5 box. Removal through m_146870_,
 * effect application and spawning are guarded by f_46443_ being false, while the scans and the
 * call to stopNearbyMobs run whatever f_46443_ holds.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class ThrownSprinklesEntity extends PathfinderMob implements ItemSupplier {
    /**
     * Set from the launch vector in shootFromRotation; every m_8119_ call reapplies the X and Z
     * values.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    /**
     * Excluded from both the hit scan and stopNearbyMobs and handed on to every spawned cloud; may
     * be null.
     */
    public LivingEntity shooter = null;

    public ThrownSprinklesEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Same attribute values as TankProjectileEntity: f_22276_ at 500 and the other three at 0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22277_, 0.0D);
    }

    /**
     * Any call spawns a cloud through spawnRainCloud and returns false; removal happens only when
     * f_46443_ is false.
     */
    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource fall) {
        if (!this.f_19853_.f_46443_) {
            this.m_146870_();
        }

        this.spawnRainCloud();
        return false;
    }

    @Override
    public void m_8119_() {
        this.m_20331_(true);

        // 0.8-wide box centered on the position, filtered by m_6084_.
        List<Entity> list = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 0.4D, this.m_20186_() - 0.4D, this.m_20189_() - 0.4D, this.m_20185_() + 0.4D, this.m_20186_() + 0.4D, this.m_20189_() + 0.4D), Entity::m_6084_);

        for (Entity entity : list) {
            if (entity instanceof LivingEntity && !(entity instanceof ThrownSprinklesEntity) && entity != shooter) {
                LivingEntity livingentity = (LivingEntity)entity;
                if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
                    DamageSource directentitydamagesource = new IndirectEntityDamageSource("thrown", this, shooter).m_19366_();
                    livingentity.m_6469_(directentitydamagesource, 0.0F);
                    if (!this.f_19853_.f_46443_) {
                        // Applied only where f_46443_ is false; stopNearbyMobs reuses the same
                        // MobEffectInstance arguments.
                        livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 100, false, false));
                    }
                    // There is no break, so each qualifying entity in one scan triggers its own
                    // spawnRainCloud; e.g. two targets caught together give two clouds and two
                    // stopNearbyMobs passes.
                    this.spawnRainCloud();
                    if (!this.f_19853_.f_46443_) {
                        m_146870_();
                    }
                }
            }
        }

        // Reapplies the launch X and Z on each run while keeping the current Y component.
        this.m_20334_(this.accelerationX, m_20184_().f_82480_, this.accelerationZ);

        // Once f_19797_ is 600 or more the entity is removed, but only where f_46443_ is false.
        if (this.f_19797_ >= 600) {
            if (!this.f_19853_.f_46443_) {
                this.m_146870_();
            }
        }

        super.m_8119_();
    }
    /**
     * Works like TankProjectileEntity.shoot: a per-axis offset of m_188583_ times 0.0075 times
     * inaccuracy, then m_82490_ by velocity, with yaw and pitch derived through m_14136_ and
     * converted to degrees.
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
        float f = -Mth.m_14031_(y * ((float)Math.PI / 180F)) * Mth.m_14089_(x * ((float)Math.PI / 180F));
        // Degrees are converted to radians; x + z drives only the middle component.
        float f1 = -Mth.m_14031_((x + z) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(y * ((float)Math.PI / 180F)) * Mth.m_14089_(x * ((float)Math.PI / 180F));
        this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
        Vec3 vector3d = entity.m_20184_();
        // Adds the launching entity's m_20184_() vector and zeroes its Y part when m_20096_() is
        // true.
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
        // Set accelerationX and accelerationZ after in order to override conflicting knockback
        this.accelerationX = m_20184_().f_82479_;
        this.accelerationY = m_20184_().f_82480_;
        this.accelerationZ = m_20184_().f_82481_;
    }

    /**
     * m_146870_ follows the inherited handling.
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
     * Reference check: only the DamageSource.f_19317_ instance is passed on to super, and any
     * other source returns false.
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
     * Builds a new ItemStack of RegistryHandler.SPRINKLES on each call.
     */
    public ItemStack m_7846_() {
        return new ItemStack(RegistryHandler.SPRINKLES.get());
    }

    /**
     * Called from m_142535_ and once for each hit in m_8119_.
     */
    public void spawnRainCloud() {
        if (!this.f_19853_.f_46443_) {
            // Creation, placement and m_7967_ happen only when f_46443_ is false; the cloud sits
            // 5.0 above this entity's Y and carries the same shooter, possibly null.
            SprinkleCloudEntity entityrainclouds = ModEntityTypes.SprinkleCloud.get().m_20615_(this.f_19853_);
            // The assert is checked only when the JVM runs with assertions enabled.
            assert entityrainclouds != null;
            entityrainclouds.m_6034_(this.m_20185_(), this.m_20186_() + 5.0D, this.m_20189_());
            entityrainclouds.setShooter(this.shooter);
            this.f_19853_.m_7967_(entityrainclouds);
        }

        // Sits outside the f_46443_ check, so the scan runs either way; the effect itself is
        // guarded inside stopNearbyMobs.
        stopNearbyMobs();
    }

    /**
     * The box extends 2.5 each way, a 5-wide cube that is far larger than the 0.4 hit box. The
     * filter matches the hit scan plus an f_46443_ check for each entity, and no damage is dealt.
     */
    public void stopNearbyMobs() {
        List<Entity> list = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 2.5D, this.m_20186_() - 2.5D, this.m_20189_() - 2.5D, this.m_20185_() + 2.5D, this.m_20186_() + 2.5D, this.m_20189_() + 2.5D), Entity::m_6084_);

        for (Entity entity : list) {
            if (entity instanceof LivingEntity && !(entity instanceof ThrownSprinklesEntity) && entity != shooter) {
                LivingEntity livingentity = (LivingEntity)entity;
                if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_() && !f_19853_.f_46443_) {
                    livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 100, false, false));
                }
            }
        }
    }
}
