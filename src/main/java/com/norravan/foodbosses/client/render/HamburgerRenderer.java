/*
 * Client-side renderer for HamburgerEntity that pairs a HamburgerModel, built from the part looked
 * up by HamburgerModel.LAYER_LOCATION, with a single fixed texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.HamburgerModel;
import com.norravan.foodbosses.entities.HamburgerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HamburgerRenderer extends MobRenderer<HamburgerEntity, HamburgerModel<HamburgerEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/hamburger.png");

	public HamburgerRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// 0.6F is the same float the sentry, bullet and hotdog renderers pass to super.
		super(renderManagerIn, new HamburgerModel<>(renderManagerIn.m_174023_(HamburgerModel.LAYER_LOCATION)), 0.6F);
	}

	/**
	 * Returns the shared TEXTURE for every hamburger without reading any entity state.
	 */
	public ResourceLocation m_5478_(HamburgerEntity entity)
	{
		return TEXTURE;
	}
}
