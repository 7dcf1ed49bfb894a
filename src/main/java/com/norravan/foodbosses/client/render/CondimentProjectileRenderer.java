/*
 * Draws CondimentProjectileEntity on the client with CondimentProjectileModel. The texture is
 * chosen in m_5478_, which returns the mustard texture for every projectile.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.CondimentProjectileModel;
import com.norravan.foodbosses.entities.projectile.CondimentProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CondimentProjectileRenderer extends MobRenderer<CondimentProjectileEntity, CondimentProjectileModel<CondimentProjectileEntity>> {
	private static final ResourceLocation MUSTARD = new ResourceLocation("foodbosses", "textures/entity/hotdog/condiment_mustard.png");
	private static final ResourceLocation KETCHUP = new ResourceLocation("foodbosses", "textures/entity/hotdog/condiment_ketchup.png");

	public CondimentProjectileRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The shadow radius passed to MobRenderer is 0, as for the chocolate bubble.
		super(renderManagerIn, new CondimentProjectileModel<>(renderManagerIn.m_174023_(CondimentProjectileModel.LAYER_LOCATION)), 0.0F);
	}

	@Override
	public ResourceLocation m_5478_(CondimentProjectileEntity entity) {
		// Nothing on the entity is read here, so every condiment projectile renders with the
		// mustard texture.
		return MUSTARD;
	}
}
