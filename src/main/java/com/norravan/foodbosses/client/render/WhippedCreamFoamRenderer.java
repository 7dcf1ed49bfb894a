/*
 * Draws the whipped cream foam projectile by reusing IceCreamScoopModel with its own texture. The
 * model flattens and widens as getMeltAmount() grows, and m_6441_ returns a fixed 0.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.IceCreamScoopModel;
import com.norravan.foodbosses.entities.projectile.WhippedCreamFoamEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WhippedCreamFoamRenderer extends MobRenderer<WhippedCreamFoamEntity, IceCreamScoopModel<WhippedCreamFoamEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/icecream/whippedcreamfoam.png");

    public WhippedCreamFoamRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new IceCreamScoopModel<>(renderManagerIn.m_174023_(IceCreamScoopModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected void m_7546_(WhippedCreamFoamEntity entity, PoseStack poseStack, float partialTick) {
        float scale = 0.3F;
        // Width and depth grow by the melt amount while height shrinks by 0.3 of it. Melt 0 gives
        // 1, 1, 1, and melt 1 gives 2, 0.7, 2. Height reaches 0 at a melt of about 3.33.
        poseStack.m_85841_(1.0F + entity.getMeltAmount(), 1.0F + -scale * entity.getMeltAmount(), 1.0F + entity.getMeltAmount());

    }

    @Override
    protected float m_6441_(WhippedCreamFoamEntity entity) {
        return 0.0F;
    }

    public ResourceLocation m_5478_(WhippedCreamFoamEntity entity) {
        return TEXTURE;
    }
}
