/*
 * Client-side renderer for MarshmallowEntity, which builds a MarshmallowModel from the part for
 * MarshmallowModel.LAYER_LOCATION and returns one fixed texture from m_5478_.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.MarshmallowModel;
import com.norravan.foodbosses.entities.MarshmallowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MarshmallowRenderer extends MobRenderer<MarshmallowEntity, MarshmallowModel<MarshmallowEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/marshmallow.png");

	public MarshmallowRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new MarshmallowModel<>(renderManagerIn.m_174023_(MarshmallowModel.LAYER_LOCATION)), 0.5F);
	}

	/**
	 * Returns TEXTURE for every marshmallow, without reading the entity.
	 */
	public ResourceLocation m_5478_(MarshmallowEntity entity)
	{
		return TEXTURE;
	}
}
