/*
 * Draws FrenchFryEntity mobs on the client with FrenchFryModel, reading the same frenchfrybox.png
 * file as FrenchFryBoxRenderer, so both models map onto one texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.FrenchFryModel;
import com.norravan.foodbosses.entities.FrenchFryEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FrenchFryRenderer extends MobRenderer<FrenchFryEntity, FrenchFryModel<FrenchFryEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/frenchfrybox.png");

	public FrenchFryRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part m_174023_ returns for FrenchFryModel.LAYER_LOCATION,
		// and 0.5 is the shadow radius.
		super(renderManagerIn, new FrenchFryModel<>(renderManagerIn.m_174023_(FrenchFryModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(FrenchFryEntity entity) {
		return TEXTURE;
	}
}
