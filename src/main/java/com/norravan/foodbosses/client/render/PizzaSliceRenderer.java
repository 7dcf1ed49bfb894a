/*
 * Client renderer for PizzaSliceEntity that builds PizzaSliceModel from its layer and uses the
 * shared pizza texture with a 0.7F shadow radius, between the 0.3F of the smaller pieces and the
 * 2.0F of the whole pizza.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PizzaSliceModel;
import com.norravan.foodbosses.entities.PizzaSliceEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PizzaSliceRenderer extends MobRenderer<PizzaSliceEntity, PizzaSliceModel<PizzaSliceEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public PizzaSliceRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// The model is created once per renderer and reused for every slice it draws.
		super(renderManagerIn, new PizzaSliceModel<>(renderManagerIn.m_174023_(PizzaSliceModel.LAYER_LOCATION)), 0.7F);
	}

	@Override
	public ResourceLocation m_5478_(PizzaSliceEntity entity)
	{
		return TEXTURE;
	}
}
