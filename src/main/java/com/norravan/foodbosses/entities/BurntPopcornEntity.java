/*
 * A popcorn variant with its own attribute values and hurt and death sounds. It also calls
 * m_20254_(8) on every entity it attacks.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class BurntPopcornEntity extends PopcornEntity {
    public BurntPopcornEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);

        // Zeroes f_21364_ after the PopcornEntity constructor, replacing any value set there.
        this.f_21364_ = 0;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_() and overrides four attributes, using 30.0 for f_22276_
        // and 10.0 for f_22281_ where ButteredPopcornEntity uses 1.0 for both.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22277_, 50.0D);
    }

    protected void m_8097_() {
        super.m_8097_();
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return FoodBossSoundEvents.ENTITY_BURNTPOPCORN_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return FoodBossSoundEvents.ENTITY_BURNTPOPCORN_DEATH.get();
    }

    public boolean m_7327_(Entity entityIn) {
        // Runs before super, so m_20254_(8) is applied even when the super attack reports no hit.
        entityIn.m_20254_(8);

        return super.m_7327_(entityIn);
    }
}
