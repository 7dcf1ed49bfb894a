// Plain stand-in for Minecraft's LivingEntityRenderer: only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    // One frame: rotations and scale hooks, model pose, model draw (unless invisible), then the layers in order.
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        f_115290_.f_102609_ = entity.m_20159_();
        f_115290_.f_102610_ = entity.m_6162_();
        // Body yaw, head yaw and pitch are read as they stand; Minecraft blends each with its
        // previous-tick value by partialTicks.
        float bodyRot = entity.f_20883_;
        float netHeadYaw = entity.f_20885_ - bodyRot;
        float headPitch = entity.m_146909_();
        float ageInTicks = m_6930_(entity, partialTicks);
        m_7523_(entity, poseStack, ageInTicks, bodyRot, partialTicks);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTicks);
        poseStack.m_85837_(0.0D, -1.501F, 0.0D);
        float limbSwingAmount = 0.0F;
        float limbSwing = 0.0F;
        if (!entity.m_20159_() && entity.m_6084_()) {
            limbSwingAmount = Math.min(entity.f_267362_.m_267711_(partialTicks), 1.0F);
            limbSwing = entity.f_267362_.m_267590_(partialTicks);
            if (entity.m_6162_()) {
                limbSwing *= 3.0F;
            }
        }
        f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Translucent and glowing are always false here, whereas Minecraft derives them from
        // whether the player can see the entity and whether it glows.
        RenderType renderType = m_7225_(entity, !entity.m_20145_(), false, false);
        if (renderType != null) {
            int overlay = m_115338_(entity, m_6931_(entity, partialTicks));
            f_115290_.m_7695_(poseStack, buffers.m_6299_(renderType), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        // Layers run for every entity; Minecraft skips them for spectators.
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }

    // Null (nothing drawn) when the body is hidden.
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (translucent) {
            return RenderType.m_110473_(m_5478_(entity));
        }
        return bodyVisible ? f_115290_.m_103119_(m_5478_(entity)) : null;
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlay) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(whiteOverlay), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }

    protected float m_6930_(T entity, float partialTicks) {
        return entity.f_19797_ + partialTicks;
    }

    // Turns the body to its yaw and, while dying, tips it over by the flip degrees.
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float bodyRot, float partialTicks) {
        // Minecraft also handles shaking, sleeping, spin attacks and upside-down names here; this
        // stub only turns by yaw and applies the death flip.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
        if (entity.f_20919_ > 0) {
            float f = (entity.f_20919_ + partialTicks - 1.0F) / 20.0F * 1.6F;
            f = Math.min((float) Math.sqrt(f), 1.0F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(f * m_6441_(entity)));
        }
    }

    protected float m_6441_(T entity) {
        return 90.0F;
    }

    protected float m_6931_(T entity, float partialTicks) {
        return 0.0F;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
    }
}
