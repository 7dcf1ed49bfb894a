/*
 * Draws BurntPopcornEntity mobs on the client with the PopcornModel geometry. It differs from
 * ButteredPopcornRenderer only in the entity type and in the texture file under
 * textures/entity/popcorn.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PopcornModel;
import com.norravan.foodbosses.entities.BurntPopcornEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BurntPopcornRenderer extends MobRenderer<BurntPopcornEntity, PopcornModel<BurntPopcornEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/popcorn/burntpopcorn.png");

	public BurntPopcornRenderer(EntityRendererProvider.Context renderManagerIn) {
		// Each renderer instance builds its own PopcornModel from the part m_174023_ returns for
		// PopcornModel.LAYER_LOCATION, and 0.5 is the shadow radius.
		super(renderManagerIn, new PopcornModel<>(renderManagerIn.m_174023_(PopcornModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(BurntPopcornEntity entity) {
		// No entity state is read, so every burnt popcorn looks the same.
		return TEXTURE;
	}
}
