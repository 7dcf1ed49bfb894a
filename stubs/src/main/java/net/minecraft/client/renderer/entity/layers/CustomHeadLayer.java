// Plain stand-in for Minecraft's CustomHeadLayer: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

// Draws what the entity wears in its head slot on the model's head (skulls too are drawn as their item here).
public class CustomHeadLayer<T extends LivingEntity, M extends EntityModel<T> & HeadedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public CustomHeadLayer(RenderLayerParent<T, M> renderer, EntityModelSet modelSet, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Any head-slot stack is drawn, head armour included, and young entities get no shrink;
        // Minecraft leaves head armour to the armour layer and scales items down for young
        // non-villagers.
        ItemStack stack = entity.m_6844_(EquipmentSlot.HEAD);
        if (stack.m_41619_()) {
            return;
        }
        poseStack.m_85836_();
        m_117386_().m_5585_().m_104299_(poseStack);
        poseStack.m_85837_(0.0D, -0.25D, 0.0D);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.625F, -0.625F, -0.625F);
        itemInHandRenderer.renderItem(entity, stack, false, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }
}
