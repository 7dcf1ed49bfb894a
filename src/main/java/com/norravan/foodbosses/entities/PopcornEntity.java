/*
 * Defines a food mob that fights with melee and target goals and, once given a PathfinderMob
 * through setTargetedMob, re-applies that mob as its m_6710_ target on every m_8119_ call while
 * the mob passes m_6084_. Its target goals put players ahead of other LivingEntity matches, and it
 * does not strike back at attackers of the two listed classes. Its sounds come from
 * FoodBossSoundEvents, with the m_7515_ sound given only while m_5448_() is non-null. Damage of
 * type DamageTypes.f_268671_ is turned away before super sees it.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PopcornEntity extends AbstractUnhealthyFood {

    /**
     * Set by PopcornProjectileEntity.explode when the nearest LivingEntity it finds is a
     * PathfinderMob; while it stays null, m_8119_ forces nothing and the target goals pick targets
     * on their own.
     */
    PathfinderMob targetedMob = null;

    public PopcornEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Movement goals go into f_21345_ and target goals into f_21346_; within each, the number
        // passed first orders the goals, so FloatGoal comes before the melee chase, and the chase
        // before wandering and looking around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // HurtByTargetGoal ignores damage from AbstractUnhealthyFood and AbstractToyEntity
        // attackers, so other food mobs and toys hitting this one do not become its target through
        // this goal.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // The last goal filters LivingEntity candidates with the inherited TARGET_ENTITIES test
        // and an interval of 10, and it ranks below the Player goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These four values are set on top of the Monster.m_33035_() base; PopcornKernelEntity
        // uses the same values except 1.0 instead of 10.0 for f_22276_.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    public void m_8119_() {
        // Keep chasing the mob assigned on spawn while it lives
        if (this.getTargetedMob() != null && this.getTargetedMob().m_6084_()) {
            // This runs before super.m_8119_(), so the forced target is set again at the start of
            // every tick, and any other target chosen during a tick is replaced on the next call.
            this.m_6710_(this.getTargetedMob());
        }
        super.m_8119_();
    }

    @Override
    protected SoundEvent m_7515_() {
        // Gives null whenever m_5448_() is null, so the chant is tied to having a target.
        return this.m_5448_() != null ? FoodBossSoundEvents.ENTITY_FOOD_CHANT.get() : null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return FoodBossSoundEvents.ENTITY_POPCORN_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return FoodBossSoundEvents.ENTITY_POPCORN_DEATH.get();
    }

    public PathfinderMob getTargetedMob() {
        return targetedMob;
    }

    public void setTargetedMob(PathfinderMob mob) {
        this.targetedMob = mob;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false here skips super entirely. PopcornProjectileEntity.explode calls this
        // method on a fresh child with 0 damage, and that call reaches super unless its source has
        // this type.
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }
}
