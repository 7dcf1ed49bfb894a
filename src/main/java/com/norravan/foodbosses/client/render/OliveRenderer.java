/*
 * Client renderer for OliveEntity that pairs OliveModel with the shared pizza texture and a 0.3F
 * shadow radius; the texture never varies by entity.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.OliveModel;
import com.norravan.foodbosses.entities.OliveEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class OliveRenderer extends MobRenderer<OliveEntity, OliveModel<OliveEntity>>
{
	/**
	 * Same path as the pepperoni, pineapple chunk, pizza, pizza slice and sausage renderers, so an
	 * edit to this sheet shows on all six.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public OliveRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new OliveModel<>(renderManagerIn.m_174023_(OliveModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(OliveEntity entity)
	{
		return TEXTURE;
	}
}
