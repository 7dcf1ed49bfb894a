/*
 * Renders GelatinEntity on the client with a GelatinModel plus a GelatinTransparencyLayer, and
 * reshapes the pose on each m_7546_ call from the entity's squish factors, so the body stretches
 * and flattens between ticks. The texture itself never changes.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.GelatinModel;
import com.norravan.foodbosses.client.render.layers.GelatinTransparencyLayer;
import com.norravan.foodbosses.entities.GelatinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GelatinRenderer extends MobRenderer<GelatinEntity, GelatinModel<GelatinEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/gelatin.png");

	public GelatinRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new GelatinModel<>(renderManagerIn.m_174023_(GelatinModel.LAYER_LOCATION), false), 2.5F);
		this.m_115326_(new GelatinTransparencyLayer<>(this, renderManagerIn.m_174027_()));
	}

	@Override
	protected void m_7546_(GelatinEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		float f = 0.999F;
		matrixStackIn.m_85841_(f, f, f);
		matrixStackIn.m_85837_(0.0D, (double) 0.001F, 0.0D);
		// f1 is Mth.m_14179_ of partialTickTime, prevSquishFactor and squishFactor, divided by
		// 1.5.
		float f1 = Mth.m_14179_(partialTickTime, entitylivingbaseIn.prevSquishFactor, entitylivingbaseIn.squishFactor) / 1.5F;
		// With f1 = 0, f2 = 1 and the call below gets (5, 4, 5); with f1 = 0.5, f2 is about 0.667
		// and it gets about (3.33, 6.0, 3.33), so the x and z values fall while y rises.
		float f2 = 1.0F / (f1 + 1.0F);
		matrixStackIn.m_85841_(f2 * 5.0F, 1.0F / f2 * 4.0F, f2 * 5.0F);
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	public ResourceLocation m_5478_(GelatinEntity entity)
	{
		return TEXTURE;
	}
}
