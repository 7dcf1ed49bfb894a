/*
 * Client-side renderer for FriedChickenEntity: the constructor builds a FriedChickenModel from the
 * part the context returns for FriedChickenModel.LAYER_LOCATION, and m_5478_ hands back one fixed
 * texture for every entity.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.FriedChickenModel;
import com.norravan.foodbosses.entities.FriedChickenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FriedChickenRenderer extends MobRenderer<FriedChickenEntity, FriedChickenModel<FriedChickenEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/friedchicken.png");

	public FriedChickenRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new FriedChickenModel<>(renderManagerIn.m_174023_(FriedChickenModel.LAYER_LOCATION)), 0.5F);
	}

	/**
	 * Ignores the entity, so every fried chicken looks the same whatever its state.
	 */
	public ResourceLocation m_5478_(FriedChickenEntity entity)
	{
		return TEXTURE;
	}
}
