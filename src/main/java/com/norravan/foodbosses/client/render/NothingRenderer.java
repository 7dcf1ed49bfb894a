/*
 * Renderer that draws nothing for any Entity it is bound to: m_7392_ has an empty body and m_5478_
 * returns null, so neither geometry nor a texture is ever produced.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class NothingRenderer extends EntityRenderer<Entity>
{
	public NothingRenderer(EntityRendererProvider.Context context)
	{
		super(context);

	}

	@Override
	public ResourceLocation m_5478_(Entity entity)
	{
		return null;
	}

	public void m_7392_(Entity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn)
	{
		// NO-OP
	}
}
