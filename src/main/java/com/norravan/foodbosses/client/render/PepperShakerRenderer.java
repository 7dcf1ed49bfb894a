/*
 * Client renderer for PepperShakerEntity that uses CondimentShakerModel with a 0.5F shadow radius
 * and a fixed pepper texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.CondimentShakerModel;
import com.norravan.foodbosses.entities.PepperShakerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PepperShakerRenderer extends MobRenderer<PepperShakerEntity, CondimentShakerModel<PepperShakerEntity>>
{
	/**
	 * PepperCloudRenderer points at this same path.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pepper_shaker.png");

	public PepperShakerRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// SaltShakerRenderer builds the same CondimentShakerModel from the same layer; only the
		// texture differs between the two shakers.
		super(renderManagerIn, new CondimentShakerModel<>(renderManagerIn.m_174023_(CondimentShakerModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(PepperShakerEntity entity)
	{
		return TEXTURE;
	}
}
