// Plain stand-in for Minecraft's EntityRenderer: only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.m_174022_();
    }

    public abstract ResourceLocation m_5478_(T entity);

    // Offset the dispatcher adds to the entity's position before rendering.
    public Vec3 m_7860_(T entity, float partialTicks) {
        return new Vec3(0.0D, 0.0D, 0.0D);
    }

    // The base draws nothing of its own: this stand-in has no name tags.
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
    }
}
