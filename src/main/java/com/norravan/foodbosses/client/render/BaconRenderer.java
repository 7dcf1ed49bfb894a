/*
 * Draws BaconEntity mobs on the client with BaconModel and a single texture, which MobRenderer
 * fetches through m_5478_ each time it draws one.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.BaconModel;
import com.norravan.foodbosses.entities.BaconEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BaconRenderer extends MobRenderer<BaconEntity, BaconModel<BaconEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public BaconRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is built from the part m_174023_ yields for BaconModel.LAYER_LOCATION. The
		// shadow radius of 0.3 is smaller than the 0.5 that most renderers here use.
		super(renderManagerIn, new BaconModel<>(renderManagerIn.m_174023_(BaconModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(BaconEntity entity) {
		return TEXTURE;
	}
}
