/*
 * Draws ChocolateBubbleEntity mobs on the client with ChocolateBubbleModel and one texture. It
 * overrides m_7546_ so the pose stack gets fixed factors instead of whatever the superclass would
 * apply.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.ChocolateBubbleModel;
import com.norravan.foodbosses.entities.ChocolateBubbleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChocolateBubbleRenderer extends MobRenderer<ChocolateBubbleEntity, ChocolateBubbleModel<ChocolateBubbleEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/misc/chocolatebubble.png");

	public ChocolateBubbleRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The shadow radius passed to MobRenderer is 0 for the bubble, unlike the 0.5 or 1 used by
		// the other renderers here.
		super(renderManagerIn, new ChocolateBubbleModel<>(renderManagerIn.m_174023_(ChocolateBubbleModel.LAYER_LOCATION)), 0);
	}

	@Override
	protected void m_7546_(ChocolateBubbleEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime) {
		// The factors are 1 on all three axes and do not depend on the entity or on
		// partialTickTime. The superclass m_7546_ is not called.
		matrixStackIn.m_85841_(1f, 1f, 1f);
	}

	@Override
	public ResourceLocation m_5478_(ChocolateBubbleEntity entity) {
		return TEXTURE;
	}
}
