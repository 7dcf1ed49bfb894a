/*
 * Client-side renderer for HotDogEntity, drawing a HotdogModel with one texture kept in its own
 * hotdog folder under textures/entity.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.HotdogModel;
import com.norravan.foodbosses.entities.HotDogEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HotdogRenderer extends MobRenderer<HotDogEntity, HotdogModel<HotDogEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses",
			"textures/entity/hotdog/hotdog.png");

	public HotdogRenderer(EntityRendererProvider.Context manager)
	{
		// The context parameter is named manager here, but it is used exactly as in the other
		// renderers, to fetch the model part for HotdogModel.LAYER_LOCATION before super runs.
		super(manager, new HotdogModel<>(manager.m_174023_(HotdogModel.LAYER_LOCATION)), 0.6F);
	}

	@Override
	public ResourceLocation m_5478_(HotDogEntity entity)
	{
		return TEXTURE;
	}
}
