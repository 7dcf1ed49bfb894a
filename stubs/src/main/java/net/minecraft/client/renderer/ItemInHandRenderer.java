// Plain stand-in for Minecraft's ItemInHandRenderer: only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    // Draws an item an entity holds or wears at the current pose.
    public void renderItem(LivingEntity entity, ItemStack stack, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // leftHand is ignored here, unlike the game's renderer.
        if (!stack.m_41619_()) {
            itemRenderer.renderStatic(stack, poseStack, buffers, packedLight, OverlayTexture.f_118083_);
        }
    }
}
