/*
 * Client renderer for SodaCanEntity that draws SodaCanModel with a 0.5F shadow radius and a single
 * texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.SodaCanModel;
import com.norravan.foodbosses.entities.SodaCanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SodaCanRenderer extends MobRenderer<SodaCanEntity, SodaCanModel<SodaCanEntity>>
{
	private static final ResourceLocation VARIANT1 = new ResourceLocation("foodbosses", "textures/entity/soda/variant1.png");

	public SodaCanRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new SodaCanModel<>(renderManagerIn.m_174023_(SodaCanModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(SodaCanEntity entity)
	{
		// Every can gets VARIANT1 whatever the entity holds, since it is the only texture this
		// renderer defines.
		return VARIANT1;
	}
}
