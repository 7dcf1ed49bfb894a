/*
 * A short-lived projectile mob. shootFromRotation sets its velocity and copies it into
 * accelerationX, accelerationY and accelerationZ. Each m_8119_ call then reimposes the stored
 * horizontal components, damages qualifying entities within 0.4 of its position and discards the
 * cherry once f_19797_ reaches 200. The shooter set through setShooter goes into every damage
 * source. Only two damage types can hurt it, and death discards it at once.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CherryEntity extends PathfinderMob {
    /**
     * Velocity captured at launch by shootFromRotation; m_8119_ reuses the X and Z values on every
     * call.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /**
     * Stays null until setShooter is called, and a null shooter is passed as is into the damage
     * source.
     */
    public LivingEntity shooter = null;

    public CherryEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
        this.m_274367_(1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_() with 0.0 for three attributes and 500.0 for f_22276_.
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22277_, 0.0D);
    }

    public void m_8119_() {
        // m_20331_(true) is applied again on every call rather than once.
        this.m_20331_(true);

        // The box extends 0.4 on each side of the position, 0.8 wide per axis, and keeps only
        // entities that pass m_6084_.
        List<Entity> entities = this.m_9236_().m_6249_(this, new AABB(this.m_20185_() - 0.4D, this.m_20186_() - 0.4D, this.m_20189_() - 0.4D, this.m_20185_() + 0.4D, this.m_20186_() + 0.4D, this.m_20189_() + 0.4D), Entity::m_6084_);

        // Damage any valid target the cherry touches
        for(Entity entity : entities) {
            if(entity instanceof Enemy || FoodBossesConfig.healthyFoodsTarget.get().contains(entity.m_20078_()) || FoodBossesConfig.healthyFoodsTarget.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_())) {
                if(entity instanceof LivingEntity livingentity) {
                    // An entity whose f_20916_ is still positive, or that fails m_6084_() or
                    // m_20147_(), is skipped. Each accepted hit deals 5.0 through a source built
                    // from this cherry and shooter, and plays a sound.
                    if(entity.m_6084_() && !entity.m_20147_() && livingentity.f_20916_ <= 0) {
                        livingentity.m_6469_(this.m_269291_().m_269299_(this, this.shooter), 5.0F);
                        this.m_5496_(SoundEvents.f_12314_, 1.0F, 1.0F);
                    }
                }
            }
        }

        // Horizontal motion is reset to the launch values on each call, while the vertical
        // component comes from the current motion.
        this.m_20334_(this.accelerationX, this.m_20184_().f_82480_, this.accelerationZ);

        // Example: when f_19797_ reaches 200 the cherry is discarded, but only where f_46443_ is
        // false.
        if(this.f_19797_ >= 200 && !this.m_9236_().f_46443_) {
            this.m_146870_();
        }

        super.m_8119_();
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * 0.007499999832361937D * (double)inaccuracy, this.f_19796_.m_188583_() * 0.007499999832361937D * (double)inaccuracy, this.f_19796_.m_188583_() * 0.007499999832361937D * (double)inaccuracy).m_82490_(velocity);
        this.m_20256_(vector3d);
        float f = (float)vector3d.m_165925_();
        this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }

    public void shootFromRotation(Entity entity, float xRot, float yRot, float yOffset, float velocity, float inaccuracy) {
        float f = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
        // π/180 turns the degree inputs into radians, and yOffset affects only the vertical
        // component f1.
        float f1 = -Mth.m_14031_((xRot + yOffset) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
        this.shoot(f, f1, f2, velocity, inaccuracy);
        Vec3 vector3d = entity.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
        // Stored after the thrower's velocity is added, so a moving thrower's motion becomes part
        // of the fixed horizontal speed.
        this.accelerationX = this.m_20184_().f_82479_;
        this.accelerationY = this.m_20184_().f_82480_;
        this.accelerationZ = this.m_20184_().f_82481_;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);

        // Discards the cherry right after super's death handling.
        this.m_146870_();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Any source not of DamageTypes.f_268724_ or f_286979_ is refused with false before super
        // runs, so all other damage leaves it unhurt.
        if(!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
            return false;
        }

        return super.m_6469_(source, amount);
    }
}
