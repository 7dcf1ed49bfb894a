// Plain stand-in for Minecraft's ItemRenderer: only what this mod calls.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    // Item sprites live on the block atlas.
    public static final ResourceLocation ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    // Draws the stack as a flat sprite one block wide, centred on the pose: a front and a back face (8 vertices).
    public void renderStatic(ItemStack stack, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        if (stack.m_41619_()) {
            return;
        }
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110452_(ATLAS));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_252943_();
        // UVs span the whole atlas; the game maps each item's own sprite and model.
        float[][] corners = {{-0.5F, -0.5F, 0, 1}, {0.5F, -0.5F, 1, 1}, {0.5F, 0.5F, 1, 0}, {-0.5F, 0.5F, 0, 0}};
        for (int side = 0; side < 2; side++) {
            Vector3f normal = normalMatrix.transform(new Vector3f(0, 0, side == 0 ? 1 : -1));
            for (int i = 0; i < 4; i++) {
                float[] c = corners[side == 0 ? i : 3 - i];
                Vector4f pos = pose.transform(new Vector4f(c[0], c[1], 0.0F, 1.0F));
                consumer.m_5954_(pos.x(), pos.y(), pos.z(), 1, 1, 1, 1, c[2], c[3], packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
            }
        }
    }
}
