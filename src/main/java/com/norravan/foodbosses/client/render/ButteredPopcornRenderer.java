/*
 * Draws ButteredPopcornEntity mobs on the client with the same PopcornModel geometry as the burnt
 * variant. The two are told apart only by the texture that m_5478_ returns.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PopcornModel;
import com.norravan.foodbosses.entities.ButteredPopcornEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ButteredPopcornRenderer extends MobRenderer<ButteredPopcornEntity, PopcornModel<ButteredPopcornEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/popcorn/butteredpopcorn.png");

	public ButteredPopcornRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model comes from the part m_174023_ yields for PopcornModel.LAYER_LOCATION and
		// belongs to this renderer alone, and 0.5 is the shadow radius.
		super(renderManagerIn, new PopcornModel<>(renderManagerIn.m_174023_(PopcornModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(ButteredPopcornEntity entity) {
		// The texture is constant for every buttered popcorn entity.
		return TEXTURE;
	}
}
