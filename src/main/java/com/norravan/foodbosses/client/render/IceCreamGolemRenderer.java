/*
 * Client-side renderer for IceCreamGolemEntity that hands an IceCreamGolemModel, made from the
 * part for IceCreamGolemModel.LAYER_LOCATION, to MobRenderer and returns one fixed texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.IceCreamGolemModel;
import com.norravan.foodbosses.entities.IceCreamGolemEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IceCreamGolemRenderer extends MobRenderer<IceCreamGolemEntity, IceCreamGolemModel<IceCreamGolemEntity>>
{
	/**
	 * Sits directly in textures/entity/icecream, not in a subfolder as the bowl and scoop textures
	 * do.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses",
			"textures/entity/icecream/icecreamgolem.png");

	public IceCreamGolemRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new IceCreamGolemModel<>(renderManagerIn.m_174023_(IceCreamGolemModel.LAYER_LOCATION)),
				0.5F);
	}

	/**
	 * Every golem gets TEXTURE; no state on the entity is read.
	 */
	public ResourceLocation m_5478_(IceCreamGolemEntity entity)
	{
		return TEXTURE;
	}
}
