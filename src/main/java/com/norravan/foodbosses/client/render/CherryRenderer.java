/*
 * Draws CherryEntity mobs on the client with CherryModel, reading the same cherries.png texture
 * file that CherriesRenderer uses.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.CherryModel;
import com.norravan.foodbosses.entities.CherryEntity;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CherryRenderer extends MobRenderer<CherryEntity, CherryModel<CherryEntity>> {
	private final Random rnd = new Random();
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/cherries.png");

	public CherryRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part m_174023_ returns for CherryModel.LAYER_LOCATION, and
		// 0.5 is the shadow radius.
		super(renderManagerIn, new CherryModel<>(renderManagerIn.m_174023_(CherryModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(CherryEntity entity) {
		// This texture is returned for every entity, so a change to cherries.png shows up in both
		// cherry renderers.
		return TEXTURE;
	}
}
