// Plain stand-in for Minecraft's HierarchicalModel: only what this mod calls.
package net.minecraft.client.model;

import java.util.Optional;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public HierarchicalModel() {
        this(RenderType::m_110458_);
    }

    public HierarchicalModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        m_142109_().m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public abstract ModelPart m_142109_();

    // The root's descendant with that name (the root itself excluded).
    public Optional<ModelPart> m_233393_(String name) {
        if (name.equals("root")) {
            return Optional.of(m_142109_());
        }
        return m_142109_().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }

    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        m_233385_(state, definition, ageInTicks, 1.0F);
    }

    // Advances the state's clock to this frame and, while it runs, adds the animation's pose at that time.
    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        state.m_216974_(ageInTicks, speed);
        if (state.m_216984_()) {
            KeyframeAnimations.m_232319_(this, definition, state.m_216981_(), 1.0F);
        }
    }
}
