/*
 * A mob-based shot that moves like the tank shot but, instead of dealing damage, applies effect
 * f_19597_ and leaves a SprinkleCloudEntity behind. On contact, m_8119_ passes amount 0 to
 * m_6469_, adds the effect, calls spawnRainCloud and, when f_46443_ is false, calls m_146870_.
 * m_142535_ also calls spawnRainCloud. spawnRainCloud places the cloud 5 above the shot with the
 * same shooter, then calls stopNearbyMobs, which applies the effect to every qualifying entity
 * inside a larger box. Each world change is gated on f_46443_ being false, while the scans
 * themselves run regardless.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ThrownSprinklesEntity extends PathfinderMob implements ItemSupplier {

    /**
     * Horizontal velocity written back on every m_8119_ call; it stays zero unless
     * shootFromRotation sets it.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /**
     * Excluded from both the contact scan and stopNearbyMobs, and handed on to each cloud that is
     * spawned.
     */
    public LivingEntity shooter = null;

    public ThrownSprinklesEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22281_,
                0.0).m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22277_, 0.0);
    }

    /** FALL DAMAGE **/
    public boolean m_142535_(float p_148703_, float p_148704_, DamageSource p_148707_) {
        // Removal happens only when f_46443_ is false, but spawnRainCloud is called either way,
        // because it does its own gating.
        if (!this.m_9236_().f_46443_) {this.m_146870_();}
        spawnRainCloud();
        return false;
    }

    /** TICK **/
    public void m_8119_() {
        this.m_20331_(true);
        List<Entity> list = this.m_9236_().m_6249_(this,
                new AABB(this.m_20185_() - 0.4, this.m_20186_() - 0.4, this.m_20189_() - 0.4,
                        this.m_20185_() + 0.4, this.m_20186_() + 0.4, this.m_20189_() + 0.4),
                Entity::m_6084_);
        for (Entity entity : list) {
            // The pattern variable target binds only when the entity is a LivingEntity, so the
            // body never needs a cast.
            if (entity instanceof LivingEntity target && !(entity instanceof ThrownSprinklesEntity) && entity != shooter) {
                if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_()) {
                    // Amount 0 still passes a source built from this shot and the shooter to the
                    // target.
                    target.m_6469_(this.m_269291_().m_269299_(this, shooter), 0);
                    // Duration 100 and amplifier 100, with both boolean flags false; it is applied
                    // only when f_46443_ is false.
                    if (!this.m_9236_().f_46443_) {target.m_7292_(new MobEffectInstance(MobEffects.f_19597_,  100, 100, false, false));}
                    // This call sits inside the loop, so two qualifying entities in the box in the
                    // same call give two clouds and two stopNearbyMobs passes.
                    spawnRainCloud();
                    if (!this.m_9236_().f_46443_) {this.m_146870_();}
                }
            }
        }
        // X and Z come from the stored fields, while Y keeps the current vertical velocity.
        this.m_20334_(this.accelerationX, this.m_20184_().f_82480_, this.accelerationZ);
        // Unlike the tank shot, the 600 limit on f_19797_ removes this shot only when f_46443_ is
        // false.
        if (this.f_19797_ >= 600 && !this.m_9236_().f_46443_) {
            this.m_146870_();
        }
        super.m_8119_();
    }

    /** SHOOT **/
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The same scatter as the tank shot: three m_188583_ draws × 0.0075 × inaccuracy, added to
        // the direction after m_82541_ and before m_82490_ with velocity.
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_()
                .m_82520_(this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy,
                        this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy,
                        this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy)
                .m_82490_((double)velocity);
        this.m_20256_(vector3d);
        float f = (float)vector3d.m_165925_();
        this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }

    /** SHOOT FROM ROTATION **/
    public void shootFromRotation(Entity p_234612_1_, float p_234612_2_, float p_234612_3_, float p_234612_4_, float p_234612_5_, float p_234612_6_) {
        // Degree angles are turned into radians with PI/180 before the Mth calls, and the pitch
        // offset in the fourth argument adds to the second.
        float f = -Mth.m_14031_(p_234612_3_ * ((float)Math.PI / 180F)) * Mth.m_14089_(p_234612_2_ * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((p_234612_2_ + p_234612_4_) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(p_234612_3_ * ((float)Math.PI / 180F)) * Mth.m_14089_(p_234612_2_ * ((float)Math.PI / 180F));
        this.shoot((double)f, (double)f1, (double)f2, p_234612_5_, p_234612_6_);
        Vec3 vector3d = p_234612_1_.m_20184_();
        // The source's vertical motion is left out when m_20096_ is true for it.
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, p_234612_1_.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
        // Stored after the source's motion is added, so m_8119_ keeps the combined horizontal
        // speed.
        accelerationX = this.m_20184_().f_82479_;
        accelerationY = this.m_20184_().f_82480_;
        accelerationZ = this.m_20184_().f_82481_;
    }

    protected void m_7324_(Entity p_70111_1_) {
    }

    /** ON DEATH **/
    public void m_6667_(DamageSource p_70645_1_) {
        super.m_6667_(p_70645_1_);
        // m_146870_ runs after the inherited handling.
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
        // Sources of any other type return false and never reach super.
        if (p_70097_1_.m_276093_(DamageTypes.f_268724_) || p_70097_1_.m_276093_(DamageTypes.f_286979_)) {
            return super.m_6469_(p_70097_1_, p_70097_2_);
        }
        return false;
    }

    public ItemStack m_7846_() {
        // A new SPRINKLES stack on every call.
        return new ItemStack(RegistryHandler.SPRINKLES.get());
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

    /** PLACE RAIN **/
    public void spawnRainCloud() {
        if (!this.m_9236_().f_46443_) {
            // The assert only has effect when assertions are enabled; otherwise a null from
            // m_20615_ fails at the next line.
            SprinkleCloudEntity sprinkleCloud = ModEntityTypes.SprinkleCloud.get().m_20615_(this.m_9236_());
            assert sprinkleCloud != null;
            // The cloud sits at the shot's coordinates, with 5 added to the second coordinate.
            sprinkleCloud.m_6034_(this.m_20185_(), this.m_20186_() + 5, this.m_20189_());
            sprinkleCloud.setShooter(shooter);
            this.m_9236_().m_7967_(sprinkleCloud);
        }
        // Called outside the f_46443_ check, so the scan runs either way while stopNearbyMobs
        // gates the effect itself.
        stopNearbyMobs();
    }

    /** STOP NEARBY **/
    public void stopNearbyMobs() {
        // Half-size 2.5, a cube 5 on a side, much wider than the 0.4 contact box in m_8119_.
        List<Entity> list = this.m_9236_().m_6249_(this,
                new AABB(this.m_20185_() - 2.5, this.m_20186_() - 2.5, this.m_20189_() - 2.5,
                        this.m_20185_() + 2.5, this.m_20186_() + 2.5, this.m_20189_() + 2.5),
                Entity::m_6084_);
        for (Entity entity : list) {
            if (entity instanceof LivingEntity target && !(entity instanceof ThrownSprinklesEntity) && entity != shooter) {
                // The same filter as the contact check, plus f_46443_ being false, so only that
                // side adds the effect.
                if (entity.m_6084_() && !entity.m_20147_() && !entity.m_5833_() && !this.m_9236_().f_46443_) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_,  100, 100, false, false));
                }
            }
        }
    }
}
