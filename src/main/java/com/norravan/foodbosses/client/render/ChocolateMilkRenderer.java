/*
 * Draws ChocolateMilkEntity mobs on the client with ChocolateMilkModel and a single texture. It
 * uses a shadow radius of 1 and overrides m_7546_ on the pose stack.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.ChocolateMilkModel;
import com.norravan.foodbosses.entities.ChocolateMilkEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChocolateMilkRenderer extends MobRenderer<ChocolateMilkEntity, ChocolateMilkModel<ChocolateMilkEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/chocolatemilk.png");

	public ChocolateMilkRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The shadow radius of 1 is double the 0.5 used by the popcorn, cherry and chicken
		// renderers.
		super(renderManagerIn, new ChocolateMilkModel<>(renderManagerIn.m_174023_(ChocolateMilkModel.LAYER_LOCATION)), 1);
	}

	@Override
	protected void m_7546_(ChocolateMilkEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime) {
		float f = entitylivingbaseIn.getFlashIntensity( partialTickTime);
		float f1 = 1.0F + Mth.m_14031_(f * 100.0F) * f * 0.01F;
		f = Mth.m_14036_(f, 0.0F, 1.0F);
		f *= f;
		f *= f;
		// The factors passed are 1 on every axis for any entity and tick. The superclass m_7546_
		// is not invoked.
		matrixStackIn.m_85841_(1f, 1f, 1f);
	}

	@Override
	public ResourceLocation m_5478_(ChocolateMilkEntity entity) {
		return TEXTURE;
	}
}
