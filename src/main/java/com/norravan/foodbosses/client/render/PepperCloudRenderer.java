/*
 * Client renderer for PepperCloudEntity that reuses the vanilla CreeperModel, built from
 * ModelLayers.f_171285_, with a shadow radius of 0f. It draws with the pepper_shaker texture, the
 * same file PepperShakerRenderer uses, so changes to that sheet show on both models.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.entities.PepperCloudEntity;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PepperCloudRenderer extends MobRenderer<PepperCloudEntity, CreeperModel<PepperCloudEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pepper_shaker.png");

	public PepperCloudRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		super(renderManagerIn, new CreeperModel<>(renderManagerIn.m_174023_(ModelLayers.f_171285_)),0f);
	}

	@Override
	public ResourceLocation m_5478_(PepperCloudEntity entity)
	{
		return TEXTURE;
	}
}
