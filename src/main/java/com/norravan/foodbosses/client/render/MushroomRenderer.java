package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.MushroomModel;
import com.norravan.foodbosses.entities.MushroomEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for the mushroom mob, drawn with its own model over the shared pizza
 * texture. Once its health runs out it freezes and, until it bursts, swells and flashes white like
 * a creeper, from getFlashIntensity.
 */
@OnlyIn(Dist.CLIENT)
public class MushroomRenderer extends MobRenderer<MushroomEntity, MushroomModel<MushroomEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public MushroomRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// Small 0.3 shadow radius, the same as the other pizza toppings.
		super(renderManagerIn, new MushroomModel<>(renderManagerIn.m_174023_(MushroomModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	protected void m_7546_(MushroomEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		// Scale 1 at rest. The fuse value f (0 to about 1) adds a small sine wobble, and its
		// fourth power widens the body by up to 40% and raises it by up to 10% near the blast.
		float f = entitylivingbaseIn.getFlashIntensity(partialTickTime);
		// The wobble uses f before clamping. At f = 0.5, sin(50) is about -0.26, giving a wobble
		// of about 0.9987.
		float wobble = 1.0F + Mth.m_14031_(f * 100.0F) * f * 0.01F;
		f = Mth.m_14036_(f, 0.0F, 1.0F);
		f *= f;
		f *= f;
		float width = (1.0F + f * 0.4F) * wobble;
		// Dividing by the wobble squeezes the height as the width grows, so the swell pulses. At f
		// = 1 the scale is 1.4 wide by 1.1 tall, before the wobble.
		float height = (1.0F + f * 0.1F) / wobble;
		matrixStackIn.m_85841_(width, height, width);
	}

	@Override
	protected float m_6931_(MushroomEntity livingEntityIn, float partialTicks)
	{
		// White overlay on every other tenth of the fuse, at least half strength while it shows.
		float f = livingEntityIn.getFlashIntensity(partialTicks);
		// At f = 0.15 the tenth is 1, which is odd, so 0.5; at 0.25 it is 2, so 0; at 0.95 it is
		// 9, so 0.95.
		return (int) (f * 10.0F) % 2 == 0 ? 0.0F : Mth.m_14036_(f, 0.5F, 1.0F);
	}

	@Override
	public ResourceLocation m_5478_(MushroomEntity entity)
	{
		return TEXTURE;
	}
}
