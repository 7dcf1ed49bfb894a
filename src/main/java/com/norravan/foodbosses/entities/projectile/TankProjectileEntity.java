/*
 * A mob-based shot that moves with a fixed horizontal velocity and hits the first living entities
 * it overlaps. shootFromRotation turns angles into a direction and passes it to shoot. It then
 * adds the given entity's motion and copies the result into the acceleration fields. On every
 * call, m_8119_ writes those fields back as the horizontal velocity and keeps the current vertical
 * part. It then checks a small box for living entities other than other shots and the shooter.
 * Each one found is passed to m_6469_ with amount 2, and m_6074_ is called on this entity.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TankProjectileEntity extends PathfinderMob implements ItemSupplier {

    /**
     * Horizontal velocity that m_8119_ writes on every call; these fields are set only by
     * shootFromRotation, so a shot created without it gets zero horizontal motion every call.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /**
     * Skipped by the hit check and passed into the damage source; while it is null, the hit check
     * skips no extra entity.
     */
    public LivingEntity shooter = null;

    public TankProjectileEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster builder and sets four attributes to 0, 0, 500 and 0.
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22281_,
                0.0).m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22277_, 0.0);
    }

    /** FALL DAMAGE **/
    public boolean m_142535_(float p_148703_, float p_148704_, DamageSource p_148707_) {
        // Calls m_6074_ and returns false instead of delegating to super, so the inherited
        // handling never runs here.
        this.m_6074_();
        return false;
    }

    /** TICK **/
    public void m_8119_() {
        this.m_20331_(true);
        // The box reaches 0.4 each way from the three position coordinates, a cube 0.8 on a side,
        // filtered by Entity::m_6084_.
        List<Entity> list = this.m_9236_().m_6249_(this,
                new AABB(this.m_20185_() - 0.4, this.m_20186_() - 0.4, this.m_20189_() - 0.4,
                        this.m_20185_() + 0.4, this.m_20186_() + 0.4, this.m_20189_() + 0.4),
                Entity::m_6084_);
        for (Entity entity : list) {
            // Other shots of this class are skipped so two overlapping shots do not hit each
            // other, and the shooter is skipped so a shot cannot hit whoever fired it.
            if (entity instanceof LivingEntity && !(entity instanceof TankProjectileEntity) && entity != shooter) {
                LivingEntity target = (LivingEntity) entity;
                if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
                    // There is no break after a hit, so every qualifying entity inside the box in
                    // the same call receives amount 2.
                    target.m_6469_(this.m_269291_().m_269299_(this, shooter), 2);
                    this.m_6074_();
                }
            }
        }
        // The vertical component is read back from the current velocity, so only X and Z are
        // pinned to the stored values.
        this.m_20334_(this.accelerationX, this.m_20184_().f_82480_, this.accelerationZ);
        // Once the counter f_19797_ reaches 600, m_6074_ is called, before super runs.
        if (this.f_19797_ >= 600) {
            this.m_6074_();
        }
        super.m_8119_();
    }

    /** SHOOT **/
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The direction goes through m_82541_ and is offset on each axis by m_188583_ × 0.0075 ×
        // inaccuracy, then m_82490_ is applied with velocity; with inaccuracy 0 every offset is 0,
        // so only direction and velocity shape the result.
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_()
                .m_82520_(this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy,
                        this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy,
                        this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy)
                .m_82490_((double)velocity);
        this.m_20256_(vector3d);
        float f = (float)vector3d.m_165925_();
        // The result of Mth.m_14136_ is multiplied by 180/PI, turning radians into degrees, so
        // PI/2 becomes 90.
        this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }

    /** SHOOT FROM ROTATION **/
    public void shootFromRotation(Entity p_234612_1_, float p_234612_2_, float p_234612_3_, float p_234612_4_, float p_234612_5_, float p_234612_6_) {
        // Each angle argument is multiplied by PI/180, so the angles are given in degrees: 90
        // becomes PI/2 before it reaches Mth. The middle component uses the sum of the second and
        // fourth arguments.
        float f = -Mth.m_14031_(p_234612_3_ * ((float)Math.PI / 180F)) * Mth.m_14089_(p_234612_2_ * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((p_234612_2_ + p_234612_4_) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(p_234612_3_ * ((float)Math.PI / 180F)) * Mth.m_14089_(p_234612_2_ * ((float)Math.PI / 180F));
        this.shoot((double)f, (double)f1, (double)f2, p_234612_5_, p_234612_6_);
        Vec3 vector3d = p_234612_1_.m_20184_();
        // Adds the source entity's motion; its vertical part is dropped whenever m_20096_ is true
        // for that entity.
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, p_234612_1_.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
        // Copied after the entity's motion is added, so that sum is the horizontal velocity
        // m_8119_ keeps. A shot with X 1.0 from an entity moving at 0.2 keeps X at 1.2.
        accelerationX = this.m_20184_().f_82479_;
        accelerationY = this.m_20184_().f_82480_;
        accelerationZ = this.m_20184_().f_82481_;
    }

    /**
     * An empty body replaces the inherited behavior with nothing.
     */
    protected void m_7324_(Entity p_70111_1_) {
    }

    /** ON DEATH **/
    public void m_6667_(DamageSource p_70645_1_) {
        // Runs the inherited handling first, then calls m_146870_.
        super.m_6667_(p_70645_1_);
        this.m_146870_();
    }

    public void m_7334_(Entity p_70108_1_) {
    }

    public void setShooter(@Nullable LivingEntity shooter) {this.shooter = shooter;}

    protected SoundEvent m_7975_(DamageSource p_184601_1_) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public boolean m_6469_(DamageSource p_70097_1_, float p_70097_2_) {
        // Only these two DamageTypes reach super; every other source returns false without
        // changing anything.
        if (p_70097_1_.m_276093_(DamageTypes.f_268724_) || p_70097_1_.m_276093_(DamageTypes.f_286979_)) {
            return super.m_6469_(p_70097_1_, p_70097_2_);
        }
        return false;
    }

    public ItemStack m_7846_() {
        // Builds a new stack of TANK_AMMO on every call.
        return new ItemStack(RegistryHandler.TANK_AMMO.get());
    }

    public boolean m_7337_(Entity p_70104_1_) {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }
}
