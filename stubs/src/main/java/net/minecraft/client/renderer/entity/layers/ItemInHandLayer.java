// Plain stand-in for Minecraft's ItemInHandLayer: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

// Draws the held items at the model's hands.
public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        ItemStack right = rightHanded ? entity.m_21205_() : entity.m_21206_();
        ItemStack left = rightHanded ? entity.m_21206_() : entity.m_21205_();
        if (right.m_41619_() && left.m_41619_()) {
            return;
        }
        // Young models get no shrink here; Minecraft moves the items up 0.75 and halves their size
        // when the parent model is young.
        poseStack.m_85836_();
        renderArmWithItem(entity, right, HumanoidArm.RIGHT, poseStack, buffers, packedLight);
        renderArmWithItem(entity, left, HumanoidArm.LEFT, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }

    protected void renderArmWithItem(T entity, ItemStack stack, HumanoidArm arm, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        if (stack.m_41619_()) {
            return;
        }
        poseStack.m_85836_();
        m_117386_().m_6002_(arm, poseStack);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        boolean left = arm == HumanoidArm.LEFT;
        poseStack.m_85837_((left ? -1 : 1) / 16.0F, 0.125D, -0.625D);
        // No display context reaches the item; Minecraft passes the third-person hand context for
        // this arm.
        itemInHandRenderer.renderItem(entity, stack, left, poseStack, buffers, packedLight);
        poseStack.m_85849_();
    }
}
