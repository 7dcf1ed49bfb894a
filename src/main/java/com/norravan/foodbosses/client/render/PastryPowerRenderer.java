/*
 * Client renderer for PastryPowerEntity that builds PastryPowerModel from its layer, uses a 1.0F
 * shadow radius and a fixed texture, and adds a PastryPowerGlowLayer built around this renderer.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PastryPowerModel;
import com.norravan.foodbosses.client.render.layers.PastryPowerGlowLayer;
import com.norravan.foodbosses.entities.PastryPowerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PastryPowerRenderer extends MobRenderer<PastryPowerEntity, PastryPowerModel<PastryPowerEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pastrypower.png");

	public PastryPowerRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PastryPowerModel<>(renderManagerIn.m_174023_(PastryPowerModel.LAYER_LOCATION)), 1.0F);
		// Runs after super returns, so the layer is given a renderer whose model is already set.
		this.m_115326_(new PastryPowerGlowLayer<>(this));

	}

	@Override
	public ResourceLocation m_5478_(PastryPowerEntity entity)
	{
		return TEXTURE;
	}
}
