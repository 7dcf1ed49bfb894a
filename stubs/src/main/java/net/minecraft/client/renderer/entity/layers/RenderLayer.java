// Plain stand-in for Minecraft's RenderLayer: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends Entity, M extends EntityModel<T>> {
    private final RenderLayerParent<T, M> renderer;

    public RenderLayer(RenderLayerParent<T, M> renderer) {
        this.renderer = renderer;
    }

    // Draws a model with a texture at the current pose, cut out, tinted by the colour.
    protected static <T extends LivingEntity> void m_117376_(EntityModel<T> model, ResourceLocation texture, PoseStack poseStack,
                                                             MultiBufferSource buffers, int packedLight, T entity, float red, float green, float blue) {
        model.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110458_(texture)), packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), red, green, blue, 1.0F);
    }

    public M m_117386_() {
        return renderer.m_7200_();
    }

    protected ResourceLocation m_117347_(T entity) {
        return renderer.m_5478_(entity);
    }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                                 float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
