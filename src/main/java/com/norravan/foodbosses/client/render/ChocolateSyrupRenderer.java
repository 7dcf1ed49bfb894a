/*
 * Draws ChocolateSyrupEntity mobs on the client with ChocolateSyrupModel and one texture from the
 * icecream texture folder, which MobRenderer requests through m_5478_.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ChocolateSyrupModel;
import com.norravan.foodbosses.entities.ChocolateSyrupEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ChocolateSyrupRenderer extends MobRenderer<ChocolateSyrupEntity, ChocolateSyrupModel<ChocolateSyrupEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/icecream/chocolate_syrup.png");

	public ChocolateSyrupRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part m_174023_ gives for ChocolateSyrupModel.LAYER_LOCATION,
		// and 1 is the shadow radius, matching ChocolateMilkRenderer.
		super(renderManagerIn, new ChocolateSyrupModel<>(renderManagerIn.m_174023_(ChocolateSyrupModel.LAYER_LOCATION)), 1);
	}

	@Override
	public ResourceLocation m_5478_(ChocolateSyrupEntity entity) {
		return TEXTURE;
	}
}
