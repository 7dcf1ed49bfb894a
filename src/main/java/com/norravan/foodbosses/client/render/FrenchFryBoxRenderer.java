/*
 * Draws FrenchFryBoxEntity mobs on the client with FrenchFryBoxModel and the frenchfrybox texture,
 * which FrenchFryRenderer also reads.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.FrenchFryBoxModel;
import com.norravan.foodbosses.entities.FrenchFryBoxEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FrenchFryBoxRenderer extends MobRenderer<FrenchFryBoxEntity, FrenchFryBoxModel<FrenchFryBoxEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/frenchfrybox.png");

	public FrenchFryBoxRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part m_174023_ returns for FrenchFryBoxModel.LAYER_LOCATION,
		// and its shadow radius of 1.0 is twice that of a single fry.
		super(renderManagerIn, new FrenchFryBoxModel<>(renderManagerIn.m_174023_(FrenchFryBoxModel.LAYER_LOCATION)), 1.0f);
	}

	@Override
	public ResourceLocation m_5478_(FrenchFryBoxEntity entity) {
		// The texture is constant for every box entity.
		return TEXTURE;
	}
}
