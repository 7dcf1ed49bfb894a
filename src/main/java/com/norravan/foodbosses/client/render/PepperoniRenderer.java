/*
 * Client renderer for PepperoniEntity that draws PepperoniModel with the shared pizza texture and
 * a 0.3F shadow radius, the same radius the olive, pineapple chunk and sausage renderers use.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PepperoniModel;
import com.norravan.foodbosses.entities.PepperoniEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PepperoniRenderer extends MobRenderer<PepperoniEntity, PepperoniModel<PepperoniEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public PepperoniRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PepperoniModel<>(renderManagerIn.m_174023_(PepperoniModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(PepperoniEntity entity)
	{
		// The entity is ignored, so every pepperoni shows the same texture.
		return TEXTURE;
	}
}
