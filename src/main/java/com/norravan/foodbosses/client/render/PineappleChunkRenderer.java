/*
 * Client renderer for PineappleChunkEntity: PineappleChunkModel over the shared pizza texture with
 * a 0.3F shadow radius, and no per-entity scaling or extra layers.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PineappleChunkModel;
import com.norravan.foodbosses.entities.PineappleChunkEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PineappleChunkRenderer extends MobRenderer<PineappleChunkEntity, PineappleChunkModel<PineappleChunkEntity>>
{
	/**
	 * Shared with five other renderers in this package, each of which returns it unchanged for
	 * every entity.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public PineappleChunkRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PineappleChunkModel<>(renderManagerIn.m_174023_(PineappleChunkModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(PineappleChunkEntity entity)
	{
		return TEXTURE;
	}
}
