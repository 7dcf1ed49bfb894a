/*
 * Draws the melty cheese projectile on the client with the ice cream scoop model and one cheese
 * texture, reshaping it from the entity's melt amount every time m_7546_ runs. Width grows and
 * height shrinks together from that one value, while m_6441_ and m_5478_ return constants.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.IceCreamScoopModel;
import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MeltyCheeseRenderer extends MobRenderer<MeltyCheeseEntity, IceCreamScoopModel<MeltyCheeseEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/misc/meltycheese.png");

	public MeltyCheeseRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// The 0.5F handed to MobRenderer is the shadow radius.
		super(renderManagerIn, new IceCreamScoopModel<>(renderManagerIn.m_174023_(IceCreamScoopModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	protected void m_7546_(MeltyCheeseEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		float widthGrowth = entitylivingbaseIn.getMeltAmount();
		// Height moves at -0.3 times the width growth: a melt amount of 1 gives factors 2.0, 0.7,
		// 2.0, and the middle factor reaches zero at a melt amount of about 3.33.
		float heightGrowth = entitylivingbaseIn.getMeltAmount() * -0.3F;
		matrixStackIn.m_85841_(1.0F + widthGrowth, 1.0F + heightGrowth, 1.0F + widthGrowth);
	}

	@Override
	protected float m_6441_(MeltyCheeseEntity entityIn)
	{
		// Returns 0 for every entity, whatever its state.
		return 0.0F;
	}

	@Override
	public ResourceLocation m_5478_(MeltyCheeseEntity entity)
	{
		return TEXTURE;
	}
}
