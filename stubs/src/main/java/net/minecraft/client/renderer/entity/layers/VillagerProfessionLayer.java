// Plain stand-in for Minecraft's VillagerProfessionLayer: only what this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.VillagerHeadModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;

// Draws the villager-type overlay over the body. The stand-in villager carries no villager data, so it is always
// the plains type with no profession, and (as in the game for no profession) no profession or level overlay follows.
public class VillagerProfessionLayer<T extends LivingEntity, M extends EntityModel<T> & VillagerHeadModel> extends RenderLayer<T, M> {
    private final String path;

    /**
     * The resource manager is ignored; the game reads hat settings from texture metadata with it.
     */
    public VillagerProfessionLayer(RenderLayerParent<T, M> renderer, ResourceManager resourceManager, String path) {
        super(renderer);
        this.path = path;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
                        float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) {
            return;
        }
        M model = m_117386_();
        model.m_7491_(true);
        m_117376_(model, new ResourceLocation("minecraft", "textures/entity/" + path + "/type/plains.png"), poseStack, buffers, packedLight, entity, 1.0F, 1.0F, 1.0F);
    }
}
