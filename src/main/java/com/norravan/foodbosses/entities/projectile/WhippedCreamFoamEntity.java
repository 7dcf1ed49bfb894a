/*
 * A ground patch that, while m_20096_ is true, stops its horizontal motion, counts up its melt and
 * lifetime counters, and slows and calls m_20095_ on nearby entities. meltTicks climbs to 15 and
 * plays a melt sound once, on the first step. getMeltAmount reads meltTicks as a scaled value.
 * deadTicks grows only on calls where m_20096_ is true, and m_146870_ runs once it reaches 100
 * while f_46443_ is false.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.entities.AbstractUnhealthyFood;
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
     * meltTicks stays within 0..15; deadTicks has no cap but only matters up to 100.
     */
    public int meltTicks, deadTicks;

    public WhippedCreamFoamEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
        super(type, worldIn);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.0).m_22268_(Attributes.f_22281_,
                0.0).m_22268_(Attributes.f_22276_, 500.0D).m_22268_(Attributes.f_22277_, 0.0);
    }

    /** TICK **/
    public void m_8119_() {
        this.m_20331_(true);
        if (this.m_20096_()) {
            // The X and Z velocity are zeroed while the Y velocity is kept, so the patch settles
            // without sliding.
            this.m_20334_(0, this.m_20184_().m_7098_(), 0);
            if (meltTicks < 15) {
                meltTicks++;
                // The sound plays only on the step where meltTicks goes from 0 to 1.
                if (meltTicks == 1) this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAM_MELT.get(), 1, this.m_6100_());
            } else meltTicks = 15;
            deadTicks++;
            // The box is 4×4 across and reaches only 0.5 up from the patch's own position, with
            // nothing below it.
            List<Entity> entities = this.m_9236_().m_6249_(this, new AABB(this.m_20185_() - 2,
                    this.m_20186_(), this.m_20189_() - 2,
                    this.m_20185_() + 2, this.m_20186_() + 0.5, this.m_20189_() + 2), Entity::m_6084_);
            for (Entity entity : entities) {
                // AbstractUnhealthyFood entities are skipped, so neither the effect nor m_20095_
                // applies to them.
                if (!(entity instanceof AbstractUnhealthyFood)) {
                    // Duration 20 and amplifier 2, renewed on every call while the entity stays in
                    // the box.
                    MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19597_, 20, 2,
                            false, false);
                    if (entity instanceof LivingEntity) {((LivingEntity) entity).m_7292_(effect);}
                    // Runs for every non-skipped entity, living or not, while the effect goes only
                    // to LivingEntity instances.
                    entity.m_20095_();
                }
            }
        }
        // If m_20096_ never becomes true, deadTicks stays 0 and this branch never fires.
        if (deadTicks >= 100 && !m_9236_().f_46443_) {
            this.m_146870_();
        }
        super.m_8119_();
    }

    /** ON DEATH **/
    public void m_6667_(DamageSource p_70645_1_) {
        super.m_6667_(p_70645_1_);
        this.m_146870_();
    }

    protected SoundEvent m_7975_(DamageSource p_184601_1_) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public float getMeltAmount() {
        // Scales meltTicks by 0.2, so the range is 0 to 3.0, reached at meltTicks 15.
        return meltTicks * 0.1f * 2;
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

    /**
     * An empty body replaces the inherited behavior with nothing.
     */
    protected void m_7324_(Entity p_70111_1_) {
    }

    public void m_7334_(Entity p_70108_1_) {
    }
}
