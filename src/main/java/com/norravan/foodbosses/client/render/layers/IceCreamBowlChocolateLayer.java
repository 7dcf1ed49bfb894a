/*
 * Draws a second copy of the ice cream bowl model, textured with chocolate syrup, over an ice
 * cream bowl while that entity reports chocolate syrup immunity. The layer owns its own model
 * instance, built once in the constructor. On each render call it first takes over the parent
 * renderer's model state, then poses the model with the same animation inputs the parent received,
 * and only then draws it, so the syrup follows the body underneath.
 */
package com.norravan.foodbosses.client.render.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.client.model.IceCreamBowlModel;
import com.norravan.foodbosses.entities.IceCreamBowlEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only, so only client-side code may reference this class.
 */
@OnlyIn(Dist.CLIENT)
public class IceCreamBowlChocolateLayer<T extends IceCreamBowlEntity> extends RenderLayer<T, IceCreamBowlModel<T>>
{
    private final EntityModel<T> iceCreamBowlModel;
    private static final ResourceLocation PLAINS = new ResourceLocation("foodbosses", "textures/entity/icecream/icecreambowl/icecreambowl_chocolatesyrup.png");

    public IceCreamBowlChocolateLayer(RenderLayerParent<T, IceCreamBowlModel<T>> entityRendererIn, EntityModelSet modelSet)
    {
        super(entityRendererIn);
        // This is a separate instance from the parent's model, so posing it here leaves the
        // parent's own model untouched.
        this.iceCreamBowlModel = new IceCreamBowlModel<T>(modelSet.m_171103_(IceCreamBowlModel.LAYER_LOCATION));
    }
    
    @Override
    public void m_6494_(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // When the flag is false the call returns without drawing anything.
        if(entitylivingbaseIn.getImmuneByChocolateSyrup())
        {
            this.m_117386_().m_102624_(this.iceCreamBowlModel);
            this.iceCreamBowlModel.m_6839_(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks);
            this.iceCreamBowlModel.m_6973_(entitylivingbaseIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer ivertexbuilder = bufferIn.m_6299_(RenderType.m_110473_(PLAINS));
            // All four colour factors are 1.0, so the texture is drawn untinted and fully opaque.
            this.iceCreamBowlModel.m_7695_(matrixStackIn, ivertexbuilder, packedLightIn, LivingEntityRenderer.m_115338_(entitylivingbaseIn, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
