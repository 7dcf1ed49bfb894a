package com.norravan.foodbosses.client.render.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.client.model.GelatinModel;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws the gelatin body see-through. GelatinRenderer builds its own model hidden, so this layer's
 * visible second model, on the renderer's texture with a translucent render type, is what shows.
 */
@OnlyIn(Dist.CLIENT)
public class GelatinTransparencyLayer<T extends LivingEntity> extends RenderLayer<T, GelatinModel<T>>
{
    private final EntityModel<T> gelatinModel;

    public GelatinTransparencyLayer(RenderLayerParent<T, GelatinModel<T>> entityRendererIn, EntityModelSet modelSet)
    {
        super(entityRendererIn);
        // Same layer location as the parent's model, but built with its part shown.
        this.gelatinModel = new GelatinModel<T>(modelSet.m_171103_(GelatinModel.LAYER_LOCATION), true);
    }

    @Override
    public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // An invisible gelatin shows nothing, as the parent renderer skips its own model then.
        if (!entitylivingbaseIn.m_20145_())
        {
            this.m_117386_().m_102624_(this.gelatinModel);
            // Preparation comes before posing, with the same arguments the parent receives, so
            // this copy matches what the parent would have drawn.
            this.gelatinModel.m_6839_(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
            this.gelatinModel.m_6973_(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The render type takes the parent's texture for this entity, so a texture change in
            // the renderer reaches the layer too.
            VertexConsumer ivertexbuilder = bufferIn.m_6299_(RenderType.m_110473_(this.m_117347_(entitylivingbaseIn)));
            // The colour multipliers are all 1, so how see-through it looks comes from the
            // texture's alpha alone.
            this.gelatinModel.m_7695_(matrixStackIn, ivertexbuilder, packedLightIn, LivingEntityRenderer.m_115338_(entitylivingbaseIn, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
