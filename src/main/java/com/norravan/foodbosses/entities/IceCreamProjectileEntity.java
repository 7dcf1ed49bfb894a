/*
 * Implements a projectile as a mob. shootFromRotation turns a pitch/yaw pair into a direction and
 * passes it to shoot, which adds spread and speed. It then adds the launching entity's motion and
 * stores the result in the acceleration fields. Each m_8119_ call scans a small box for living
 * targets and hits them through a zero-amount damage source plus an effect. It also restores the
 * stored horizontal velocity and removes the entity once f_19797_ reaches 600. Contact and push
 * hooks are empty, and m_6469_ rejects all but two damage types.
 */
package com.norravan.foodbosses.entities;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IceCreamProjectileEntity extends PathfinderMob implements ItemSupplier {
    /**
     * Velocity snapshot taken at the end of shootFromRotation. m_8119_ writes the X and Z parts
     * back into the motion on every call, so horizontal speed stays fixed while Y follows the
     * existing motion.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    /**
     * Passed as the second entity of every hit's damage source. It stays null unless setShooter is
     * called, because shootFromRotation does not set it.
     */
    public LivingEntity shooter = null;

    public IceCreamProjectileEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22281_, 0.0)
                .m_22268_(Attributes.f_22276_, 500.0)
                .m_22268_(Attributes.f_22277_, 0.0);
    }

    // Removed on landing instead of taking fall damage.
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource bullcrap) {
        // Returns false and removes the entity only when f_46443_ is false, the same guard used
        // around m_146870_ in m_8119_.
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
        return false;
    }

    @Override
    public void m_8119_() {
        m_20331_(true);
        // The box reaches 0.4 on each side of the current position. The filter keeps only entities
        // for which m_6084_ is true.
        List<Entity> list = m_9236_().m_6249_(this, new AABB(m_20185_() - 0.4, m_20186_() - 0.4, m_20189_() - 0.4,
                m_20185_() + 0.4, m_20186_() + 0.4, m_20189_() + 0.4), Entity::m_6084_);
        // The loop does not break after a hit, so several entities inside the box during the same
        // call can each be struck.
        for (Entity entity : list) {
            if (entity instanceof AbstractUnhealthyFood) continue;
            if (entity instanceof LivingEntity livingEntity) {
                if (!(entity instanceof IceCreamProjectileEntity) && entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
                    // The amount is 0, so the source carries this entity and shooter, and the
                    // payload is the effect below: 100 ticks at amplifier 1 with both flags false.
                    livingEntity.m_6469_(m_269291_().m_269299_(this, shooter), 0);
                    if (!this.m_9236_().f_46443_)
                        livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1, false, false));
                    if (!this.m_9236_().f_46443_)
                        this.m_146870_();
                }
            }
        }
        // Only X and Z come from the stored values. Y is kept from the current motion on each
        // call.
        this.m_20334_(accelerationX, this.m_20184_().f_82480_, accelerationZ);
        // Caps the lifetime: once f_19797_ reaches 600, the entity is removed even if it hit
        // nothing.
        if (this.f_19797_ >= 600 && !this.m_9236_().f_46443_) {
            this.m_146870_();
        }

        super.m_8119_();
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Normalises the direction and adds a random term per axis of f_19796_.m_188583_() times
        // 0.0075 × inaccuracy. For example, inaccuracy 2 gives a factor of 0.015 against a
        // unit-length direction. The result is then scaled by velocity.
        Vec3 vector3d = new Vec3(x, y, z).m_82541_().m_82520_(this.f_19796_.m_188583_() * 0.0074999998323619366D * (double) inaccuracy, this.f_19796_.m_188583_() * 0.0074999998323619366D * (double) inaccuracy, this.f_19796_.m_188583_() * 0.0074999998323619366D * (double) inaccuracy).m_82490_((double) velocity);
        this.m_20256_(vector3d);
        float f = (float) vector3d.m_165925_();
        // Angles come from Mth.m_14136_ of the velocity parts, with f as the horizontal length,
        // converted to degrees by 180/π.
        this.m_146922_((float) (Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vector3d.f_82480_, f) * (180F / (float) Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }

    public void shootFromRotation(Entity entity, float xRot, float yRot, float pitchOffset, float velocity, float inaccuracy) {
        // Converts degrees to radians with 0.017453292. xRot 0, yRot 0 and pitchOffset 0 give (0,
        // 0, 1), while yRot 90 gives (-1, 0, 0). pitchOffset only changes the Y part.
        float f = -Mth.m_14031_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        float f1 = -Mth.m_14031_((xRot + pitchOffset) * 0.017453292F);
        float f2 = Mth.m_14089_(yRot * 0.017453292F) * Mth.m_14089_(xRot * 0.017453292F);
        this.shoot(f, f1, f2, velocity, inaccuracy);
        Vec3 vector3d = entity.m_20184_();
        // The vertical part of the entity's motion is dropped when its m_20096_ is true.
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
        // Taken after the inherited motion is added, so m_8119_ keeps replaying the combined
        // horizontal speed.
        accelerationX = this.m_20184_().f_82479_;
        accelerationY = this.m_20184_().f_82480_;
        accelerationZ = this.m_20184_().f_82481_;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // Calls m_146870_ after the superclass handling, with no f_46443_ check.
        this.m_146870_();
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only the two DamageTypes constants tested here reach super.m_6469_. Every other source
        // returns false.
        if(!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
            return false;
        } else {
            return super.m_6469_(source, amount);
        }
    }

    @Override
    protected void m_7324_(Entity entityIn) {
    }

    @Override
    public void m_7334_(Entity entityIn) {
    }

    @Override
    public boolean m_7337_(Entity entity) {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        // Builds a new stack on each call.
        return new ItemStack(Items.f_42452_);
    }

    @Override
    public boolean m_5829_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

}
