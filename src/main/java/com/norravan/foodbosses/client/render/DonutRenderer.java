/*
 * Draws DonutEntity mobs on the client with DonutModel and a single texture, passing a shadow
 * radius of 1.0 to MobRenderer.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.DonutModel;
import com.norravan.foodbosses.entities.DonutEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DonutRenderer extends MobRenderer<DonutEntity, DonutModel<DonutEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/donut.png");

	public DonutRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part m_174023_ returns for DonutModel.LAYER_LOCATION.
		super(renderManagerIn, new DonutModel<>(renderManagerIn.m_174023_(DonutModel.LAYER_LOCATION)), 1.0f);
	}

	@Override
	public ResourceLocation m_5478_(DonutEntity entity) {
		// Every donut gets this same texture.
		return TEXTURE;
	}
}
