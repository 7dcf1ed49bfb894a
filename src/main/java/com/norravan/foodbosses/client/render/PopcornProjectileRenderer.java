/*
 * Renders PopcornProjectileEntity on the client by reusing PopcornKernelModel, typed for the
 * projectile entity, with the kernel texture and a 0.3F shadow radius.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.PopcornKernelModel;
import com.norravan.foodbosses.entities.PopcornProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PopcornProjectileRenderer extends MobRenderer<PopcornProjectileEntity, PopcornKernelModel<PopcornProjectileEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/popcorn/popcornkernel.png");

	public PopcornProjectileRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// A separate model instance from PopcornKernelRenderer's, built from the same layer, so
		// both draw the same geometry.
		super(renderManagerIn, new PopcornKernelModel<>(renderManagerIn.m_174023_(PopcornKernelModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	public ResourceLocation m_5478_(PopcornProjectileEntity entity)
	{
		return TEXTURE;
	}
}
