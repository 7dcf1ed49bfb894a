// Plain stand-in for Minecraft's CrossedArmsItemLayer: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

// Draws the main-hand item held in front of the folded arms.
public class CrossedArmsItemLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public CrossedArmsItemLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, 0.4D, -0.4D);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        // No display context is passed; Minecraft renders this item in the ground context.
        itemInHandRenderer.renderItem(entity, entity.m_6844_(EquipmentSlot.MAINHAND), false, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }
}
