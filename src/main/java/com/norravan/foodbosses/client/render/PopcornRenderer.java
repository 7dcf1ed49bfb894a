/*
 * Client renderer for PopcornEntity that pairs PopcornModel with its own popcorn texture and a
 * 0.5F shadow radius, leaving size and pose to the model and the base renderer.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PopcornModel;
import com.norravan.foodbosses.entities.PopcornEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PopcornRenderer extends MobRenderer<PopcornEntity, PopcornModel<PopcornEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/popcorn/popcorn.png");

	public PopcornRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PopcornModel<>(renderManagerIn.m_174023_(PopcornModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(PopcornEntity entity)
	{
		// A fixed texture, separate from the kernel and bag textures in the same folder.
		return TEXTURE;
	}
}
