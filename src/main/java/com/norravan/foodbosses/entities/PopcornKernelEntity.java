/*
 * Defines a small food mob that leaps and fights like PopcornEntity. When m_142687_ runs under the
 * condition in its existing comment, it creates a 2.0F explosion and spawns a PopcornEntity in its
 * place. The child gets the kernel's position, scoreboard team, m_21525_ value and m_7770_ value
 * before m_7967_ adds it. The kernel's own removal then continues through super.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PopcornKernelEntity extends AbstractUnhealthyFood {

    public PopcornKernelEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // LeapAtTargetGoal with 0.4F is placed ahead of MeleeAttackGoal, which moves the later
        // goals one place down compared with PopcornEntity.
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Same values as PopcornEntity except f_22276_, which is 1.0 here instead of 10.0.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 1.0D)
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
        super.m_8119_();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // A kernel dying while on fire pops into a popcorn mob
        if (!this.m_9236_().f_46443_ && this.m_21224_() && !this.m_213877_() && this.m_6060_()) {
            // The explosion uses this kernel as its source entity and ExplosionInteraction.NONE.
            // All child setup happens before super.m_142687_(reason), which runs for every removal
            // whether or not a child was spawned.
            m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.0F, Level.ExplosionInteraction.NONE);
            boolean noAi = this.m_21525_();
            PopcornEntity child = ModEntityTypes.Popcorn.get().m_20615_(this.m_9236_());
            assert child != null;
            child.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            // The team is copied only when m_5647_() is non-null: the child's m_20149_() is added
            // to the team that m_83489_ returns for the kernel's m_5758_() name.
            if (this.m_5647_() != null) {
                child.m_9236_().m_6188_().m_6546_(child.m_20149_(),
                        this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
            }
            // The child takes over the kernel's m_21525_ and m_7770_ values, so a kernel with
            // either set passes it on to the popcorn it becomes.
            child.m_21557_(noAi);
            child.m_6593_(this.m_7770_());
            this.m_9236_().m_7967_(child);
        }
        super.m_142687_(reason);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Same damage-type rule as PopcornEntity: this type returns false without reaching super.
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }
}
