/*
 * Draws AngryChickenEntity mobs on the client with AngryChickenModel and one fixed texture.
 * MobRenderer does the drawing and calls back into m_5478_ whenever it needs the texture for an
 * entity.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.AngryChickenModel;
import com.norravan.foodbosses.entities.AngryChickenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AngryChickenRenderer extends MobRenderer<AngryChickenEntity, AngryChickenModel<AngryChickenEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/misc/angrychicken.png");

	public AngryChickenRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part that m_174023_ returns for
		// AngryChickenModel.LAYER_LOCATION, and 0.5 is the shadow radius handed to MobRenderer.
		super(renderManagerIn, new AngryChickenModel<>(renderManagerIn.m_174023_(AngryChickenModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(AngryChickenEntity entity) {
		// Every angry chicken gets this same texture, whatever its state.
		return TEXTURE;
	}
}
