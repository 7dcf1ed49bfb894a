/*
 * Client-side renderer for IceCreamConeEntity, building an IceCreamConeModel from its
 * LAYER_LOCATION and always showing the same cone texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.IceCreamConeModel;
import com.norravan.foodbosses.entities.IceCreamConeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCreamConeRenderer extends MobRenderer<IceCreamConeEntity, IceCreamConeModel<IceCreamConeEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamcone.png");

	public IceCreamConeRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// 1.0F is the float passed to super here, as for the ice cream bowl and sandwich
		// renderers.
		super(renderManagerIn, new IceCreamConeModel<>(renderManagerIn.m_174023_(IceCreamConeModel.LAYER_LOCATION)),
				1.0F);
	}

	/**
	 * Ignores the entity, so every cone shares TEXTURE.
	 */
	public ResourceLocation m_5478_(IceCreamConeEntity entity)
	{
		return TEXTURE;
	}
}
