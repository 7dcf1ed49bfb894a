/*
 * Client renderer for PizzaEntity that draws PizzaModel with the shared pizza texture and a 2.0F
 * shadow radius, the largest radius in this package.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PizzaModel;
import com.norravan.foodbosses.entities.PizzaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PizzaRenderer extends MobRenderer<PizzaEntity, PizzaModel<PizzaEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public PizzaRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PizzaModel<>(renderManagerIn.m_174023_(PizzaModel.LAYER_LOCATION)), 2.0F);
	}

	@Override
	public ResourceLocation m_5478_(PizzaEntity entity)
	{
		// Constant for every entity, so nothing in this renderer changes the pizza's look with its
		// state.
		return TEXTURE;
	}
}
