/*
 * Models a stationary area effect. While f_19861_ is true, it passes 0 for X and Z to m_20334_,
 * counts meltTicks up to 15 and deadTicks without limit, and applies MobEffects.f_19597_ plus
 * m_20095_ to entities in a 4-wide, 0.5-high box that are not AbstractUnhealthyFood. Once
 * deadTicks reaches 100 it removes itself where f_46443_ is false, and getMeltAmount turns
 * meltTicks into a value from 0 to 3.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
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

public class WhippedCreamFoamEntity extends PathfinderMob {
    /**
     * Counts up to 15 only while f_19861_ is true; read by getMeltAmount.
     */
    public int meltTicks;
    /**
     * Advances once per m_8119_ call while f_19861_ is true, so calls with f_19861_ false do not
     * count toward the removal at 100.
     */
    public int deadTicks;

    public WhippedCreamFoamEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22281_, 0.0D)
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22277_, 0.0D);
    }

    @Override
    public void m_8119_() {
        this.m_20331_(true);

        if (this.f_19861_) {
            // X and Z are passed as 0 while the current Y component is kept.
            this.m_20334_(0, this.m_20184_().m_7098_(), 0);
            if (this.meltTicks < 15) {
                meltTicks++;
                // Only the step that makes meltTicks 1 plays ENTITY_ICECREAM_MELT; after that the
                // count climbs to 15 and is pinned there.
                if (this.meltTicks == 1)
                    m_5496_(FoodBossSoundEvents.ENTITY_ICECREAM_MELT.get(), 1.0F, this.m_6100_());
            } else {
                meltTicks = 15;
            }
            deadTicks++;
            // The box reaches 2 each way horizontally and spans from the current Y up 0.5.
            List<Entity> list = this.f_19853_.m_6249_(this, new AABB(this.m_20185_() - 2D, this.m_20186_(), this.m_20189_() - 2D, this.m_20185_() + 2D, this.m_20186_() + 0.5D, this.m_20189_() + 2D), Entity::m_6084_);
            for (Entity e : list) {
                if (!(e instanceof AbstractUnhealthyFood)) {
                    // Duration 20 and amplifier 2; non-living entities skip the effect but still
                    // get m_20095_ below.
                    MobEffectInstance slowi = new MobEffectInstance(MobEffects.f_19597_, 20, 2, false, false);
                    if (e instanceof LivingEntity) {
                        ((LivingEntity) e).m_7292_(slowi);
                    }
                    e.m_20095_();
                }
            }
        }

        // Checked on every call whatever f_19861_ holds; removal happens only where f_46443_ is
        // false.
        if (deadTicks >= 100)
            if (!this.f_19853_.f_46443_)
                this.m_146870_();

        super.m_8119_();
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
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

    /**
     * 0.10F * 2.0F gives 0.2 per meltTick, so 0 ticks give 0 and the cap of 15 gives 3.0.
     */
    public float getMeltAmount() {
        return this.meltTicks * 0.10F * 2.0F;
    }

    /**
     * Empty body: a call with any entity does nothing in this class.
     */
    @Override
    public void m_7334_(Entity entityIn) {

    }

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
}
