/*
 * Moves a mob at a fixed velocity and turns it into a PopcornEntity when it overlaps a Mob or
 * stands in a non-air block. shootFromRotation sets the direction through shoot, adds the
 * shooter's motion and stores the result in the acceleration fields. m_8119_ writes those fields
 * back every tick, so the motion does not decay. explode creates the explosion, spawns the child
 * one block up with the shooter's team and the nearest PathfinderMob as its forced target, then
 * ends the projectile.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A mob used as a projectile. It bursts into a PopcornEntity on touching a mob or a block other
 * than an air block, or it is discarded after 600 on f_19797_.
 */
public class PopcornProjectileEntity extends PathfinderMob {
    /**
     * Velocity components captured at the end of shootFromRotation and written back on every tick;
     * they stay at 0 unless shootFromRotation is called.
     */
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /**
     * Used as the explosion's source entity and as the source of the team the child joins; null is
     * allowed and only skips the team copy.
     */
    public LivingEntity shooter = null;

    public PopcornProjectileEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // m_6469_ lets through only two damage types, so the 500 given to f_22276_ is worn down
        // only by those types.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22277_, 0.0D);
    }


    @Override
    public void m_8119_() {
        this.m_20331_(true);
        this.m_20242_(true);
        this.f_19794_ = true;

        // Collects other entities passing Entity::m_6084_ in a 0.8-wide cube centred on the
        // projectile; for example, at x = 10.0 the box spans 9.6 to 10.4.
        List<Entity> list = this.m_9236_().m_6249_(this,
                new AABB(this.m_20185_() - 0.4, this.m_20186_() - 0.4, this.m_20189_() - 0.4,
                        this.m_20185_() + 0.4, this.m_20186_() + 0.4, this.m_20189_() + 0.4), Entity::m_6084_);
        for (Entity entity : list) {
            // Only Mob instances that fail m_20147_ trigger the burst. Player is not a Mob
            // subclass, so overlapping a player does not trigger it here.
            if (entity instanceof Mob && !entity.m_20147_()) {
                explode();
            }
        }

        // Any block at its own position other than an air block also makes it burst.
        if (!this.m_9236_().m_8055_(this.m_20183_()).m_60795_()) {
            explode();
        }
        // Writing the stored components each tick resets the velocity to its launch value before
        // super.m_8119_ runs, so the projectile keeps a constant speed and direction.
        m_20334_(accelerationX, accelerationY, accelerationZ);

        // Once f_19797_ reaches 600, m_146870_ ends the projectile without a burst; the check is
        // skipped where f_46443_ is true.
        if (this.f_19797_ >= 600 && !this.m_9236_().f_46443_) {
            this.m_146870_();
        }


        super.m_8119_();
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The random offset added to each component is scaled by 0.0075 times inaccuracy, so an
        // inaccuracy of 0 adds nothing; m_82490_ then applies velocity to the whole vector.
        Vec3 vec3d = (new Vec3(x, y, z)).m_82541_().m_82520_(
                this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy,
                this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy,
                this.f_19796_.m_188583_() * (double) 0.0075F * (double) inaccuracy)
                .m_82490_((double) velocity);
        this.m_20256_(vec3d);
        float f = (float) vec3d.m_165925_();
        // The 180/π factor turns the angles returned by Mth.m_14136_ from radians into degrees
        // before they are passed to m_146922_ and m_146926_.
        this.m_146922_((float) (Mth.m_14136_(vec3d.f_82479_, vec3d.f_82481_) * (double) (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vec3d.f_82480_, (double) f) * (double) (180F / (float) Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }

    public void shootFromRotation(Entity source, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        // Yaw and pitch arrive in degrees and are turned into radians with π/180; pitchOffset
        // enters only the vertical component f1.
        float f = -Mth.m_14031_(yaw * ((float) Math.PI / 180F)) * Mth.m_14089_(pitch * ((float) Math.PI / 180F));
        float f1 = -Mth.m_14031_((pitch + pitchOffset) * ((float) Math.PI / 180F));
        float f2 = Mth.m_14089_(yaw * ((float) Math.PI / 180F)) * Mth.m_14089_(pitch * ((float) Math.PI / 180F));
        this.shoot(f, f1, f2, velocity, inaccuracy);
        // The source's own motion is added after shoot, with its vertical part dropped when
        // source.m_20096_() is true.
        Vec3 vec3 = source.m_20184_();
        m_20256_(m_20184_().m_82520_(vec3.f_82479_, source.m_20096_() ? 0.0D : vec3.f_82480_, vec3.f_82481_));
        // The combined motion is captured last so that it becomes the value m_8119_ writes back;
        // calling shoot alone leaves these fields unchanged.
        this.accelerationX = this.m_20184_().f_82479_;
        this.accelerationY = this.m_20184_().f_82480_;
        this.accelerationZ = this.m_20184_().f_82481_;
    }

    public void setShooter(LivingEntity entity) {
        this.shooter = entity;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // After the normal death handling, m_146870_ removes the projectile straight away, without
        // the burst and child that explode makes.
        this.m_146870_();
    }


    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only damage of type DamageTypes.f_268724_ or f_286979_ reaches super; every other source
        // returns false with no effect.
        if (!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    public void explode() {
        // explode can run more than once in one tick, once for each overlapping mob and once more
        // for a non-air block; only calls that pass this check do anything.
        if (!m_9236_().f_46443_ && !this.m_213877_()) {
            m_9236_().m_254849_(shooter, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
            PopcornEntity child = ModEntityTypes.Popcorn.get().m_20615_(this.m_9236_());
            assert child != null;
            // The child appears one block above the burst point, while the kernel's child uses the
            // exact position.
            child.m_6034_(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
            if (shooter != null && shooter.m_5647_() != null) {
                child.m_9236_().m_6188_().m_6546_(child.m_20149_(),
                        shooter.m_9236_().m_6188_().m_83489_(shooter.m_5647_().m_5758_()));
            }
            // Finds the nearest LivingEntity under TargetingConditions.f_26872_, measured from y
            // plus m_20192_(), within the area m_82377_(40.0, 15.0, 40.0) builds from the bounds.
            // Only a PathfinderMob result is handed on, so a player found here leaves targetedMob
            // null.
            LivingEntity livingentity = this.m_9236_().m_45963_(LivingEntity.class, TargetingConditions.f_26872_, this, this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_(), this.m_20191_().m_82377_(40.0D, 15.0D, 40.0D));
            if (livingentity instanceof PathfinderMob) {
                child.setTargetedMob((PathfinderMob) livingentity);
            }
            this.m_9236_().m_7967_(child);
            // Once added, the child takes a hit of 0 damage from m_269291_().m_269425_(), which
            // PopcornEntity.m_6469_ passes to super unless that source has type f_268671_.
            child.m_6469_(this.m_269291_().m_269425_(), 0F);
            this.m_146870_();
        }
    }
}
