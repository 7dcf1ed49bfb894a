/*
 * A popcorn variant that differs from PopcornEntity only in its attribute values and its zeroed
 * f_21364_; its goal and data overrides just call super.
 */
package com.norravan.foodbosses.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ButteredPopcornEntity extends PopcornEntity {
    public ButteredPopcornEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);

        this.f_21364_ = 0;
    }

    protected void m_8099_() {
        super.m_8099_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses 1.0 for both f_22276_ and f_22281_, against 30.0 and 10.0 in BurntPopcornEntity.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 1.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22277_, 50.0D);
    }

    protected void m_8097_() {
        super.m_8097_();
    }
}
