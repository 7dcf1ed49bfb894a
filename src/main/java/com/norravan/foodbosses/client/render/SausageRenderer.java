/*
 * Client renderer for SausageEntity that draws SausageModel over the shared pizza texture with a
 * 0.3F shadow radius, matching the olive, pepperoni and pineapple chunk renderers.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.SausageModel;
import com.norravan.foodbosses.entities.SausageEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SausageRenderer extends MobRenderer<SausageEntity, SausageModel<SausageEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public SausageRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new SausageModel<>(renderManagerIn.m_174023_(SausageModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(SausageEntity entity)
	{
		// Returned for every sausage, with no per-entity variation.
		return TEXTURE;
	}
}
