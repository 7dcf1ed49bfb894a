/*
 * Draws the toy villager with its baked model, a fixed texture, a 0.5 shadow and a CustomHeadLayer
 * for head-slot items. It replaces the inherited scaling with a size chosen from a flag on the
 * entity.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.ToyVillagerModel;
import com.norravan.foodbosses.entities.ToyVillagerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyVillagerRenderer extends MobRenderer<ToyVillagerEntity, ToyVillagerModel<ToyVillagerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toyvillager.png");

    public ToyVillagerRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new ToyVillagerModel<>(renderManagerIn.m_174023_(ToyVillagerModel.LAYER_LOCATION), false), 0.5F);
        this.m_115326_(new CustomHeadLayer<>(this, renderManagerIn.m_174027_(), renderManagerIn.m_234598_()));
    }

    @Override
    protected void m_7546_(ToyVillagerEntity entity, PoseStack poseStack, float partialTick) {
        // When m_6162_() is false, a scale of 1 leaves the pose unchanged. When it is true, the
        // model is halved on every axis, so a model 2 blocks tall draws 1 block tall. The super
        // method is not called, so only this scale applies.
        if (!entity.m_6162_()) {
            poseStack.m_85841_(1, 1, 1);
        } else {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }
    }

    public ResourceLocation m_5478_(ToyVillagerEntity entity) {
        return TEXTURE;
    }
}
