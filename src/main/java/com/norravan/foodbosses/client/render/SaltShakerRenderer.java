/*
 * Client renderer for SaltShakerEntity that uses the shared CondimentShakerModel with a salt
 * texture and a 0.5F shadow radius.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.CondimentShakerModel;
import com.norravan.foodbosses.entities.SaltShakerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SaltShakerRenderer extends MobRenderer<SaltShakerEntity, CondimentShakerModel<SaltShakerEntity>>
{
	/**
	 * This is all that sets this renderer apart from PepperShakerRenderer; the model, layer and
	 * shadow radius are the same.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/salt_shaker.png");

	public SaltShakerRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new CondimentShakerModel<>(renderManagerIn.m_174023_(CondimentShakerModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(SaltShakerEntity entity)
	{
		return TEXTURE;
	}
}
