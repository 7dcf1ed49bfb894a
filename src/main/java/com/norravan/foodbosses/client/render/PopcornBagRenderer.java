/*
 * Client renderer for PopcornBagEntity that resizes the bag each frame from getPoppedCorn in three
 * stages split at 160 and 200. Below 160 only the height grows, and from 160 on, width and height
 * both grow by 0.2 per kernel. From 200 on, the width also takes a bulge driven by
 * getFlashIntensity.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.PopcornBagModel;
import com.norravan.foodbosses.entities.PopcornBagEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PopcornBagRenderer extends MobRenderer<PopcornBagEntity, PopcornBagModel<PopcornBagEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/popcorn/popcorn_bag.png");

	public PopcornBagRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PopcornBagModel<>(renderManagerIn.m_174023_(PopcornBagModel.LAYER_LOCATION)), 1.0F);
	}

	@Override
	protected void m_7546_(PopcornBagEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		// Offset so that 160 popped kernels give size 0 and factor 1; for example 180 gives size 4
		// and scaleXZ 5.
		float size = (entitylivingbaseIn.getPoppedCorn() - 160) * 0.2F;
		float scaleXZ = 1.0F + size;
		float scaleY = 1.0F + size;
		float f3 = entitylivingbaseIn.getFlashIntensity(partialTickTime);
		float f4 = scaleXZ + Mth.m_14031_(f3 * 400.0F) * f3 * 0.01F;
		f3 = Mth.m_14036_(f3, 0.0F, 1.0F);
		// The two squarings leave f3 at its fourth power: a value of 0.5 here becomes 0.0625 and
		// adds 0.1 to the 0.9375 base of the over-width factor.
		f3 = f3 * f3;
		f3 = f3 * f3;
		float scaleOverXZ = (0.9375F + f3 * 1.6F) * f4;
		float scaleUnderXZ = (0.9375F + f3 * 0.1F) / f4;

		if (entitylivingbaseIn.getPoppedCorn() < 160)
		{
			scaleXZ = 1.0F;
			// For example 80 kernels give height 0.6, and 159 give about 1.094, just under the 1.1
			// that 160 kernels reach in the next branch.
			scaleY = (entitylivingbaseIn.getPoppedCorn() / 160.0F) + 0.1F;
			matrixStackIn.m_85841_(scaleXZ, scaleY, scaleXZ);
		}
		else if (entitylivingbaseIn.getPoppedCorn() < 200)
		{
			scaleY = 0.1F + scaleXZ;

			matrixStackIn.m_85841_(scaleXZ, scaleY, scaleXZ);
		}
		else
		{
			scaleY = 0.1F + scaleXZ;

			// From 200 kernels scaleXZ is at least 9, and the width uses scaleOverXZ, which
			// multiplies f4 by at least 0.9375 because f3 is a fourth power and never negative.
			matrixStackIn.m_85841_(scaleOverXZ, scaleY, scaleOverXZ);
		}
	}

	@Override
	public ResourceLocation m_5478_(PopcornBagEntity entity)
	{
		return TEXTURE;
	}
}
