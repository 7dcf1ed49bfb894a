/*
 * Client renderer for PopcornKernelEntity that draws PopcornKernelModel with the kernel texture
 * and a 0.3F shadow radius.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PopcornKernelModel;
import com.norravan.foodbosses.entities.PopcornKernelEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PopcornKernelRenderer extends MobRenderer<PopcornKernelEntity, PopcornKernelModel<PopcornKernelEntity>>
{
	/**
	 * PopcornProjectileRenderer points at the same path and model layer, so kernels and popcorn
	 * projectiles are drawn alike; changing either file leaves the other as it is.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/popcorn/popcornkernel.png");

	public PopcornKernelRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new PopcornKernelModel<>(renderManagerIn.m_174023_(PopcornKernelModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(PopcornKernelEntity entity)
	{
		return TEXTURE;
	}
}
