// Plain stand-in for Minecraft's ElytraLayer: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

// Draws elytra wings on the back while an elytra is in the chest slot.
public class ElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation WINGS = new ResourceLocation("minecraft", "textures/entity/elytra.png");
    private final ElytraModel<T> elytraModel;

    public ElytraLayer(RenderLayerParent<T, M> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.elytraModel = new ElytraModel<>(modelSet.m_171103_(ModelLayers.ELYTRA));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        if (chest.m_41619_() || chest.m_41720_() != Items.f_42741_) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, 0.0D, 0.125D);
        m_117386_().m_102624_(elytraModel);
        elytraModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Minecraft uses the armour cut-out type, adds a glint for an enchanted stack and may swap
        // in a player's elytra skin; this stub always draws the plain texture with entity cut-out,
        // no culling.
        elytraModel.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110458_(WINGS)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
