package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.client.model.PepperModel;
import com.norravan.foodbosses.entities.PepperEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for the pepper mob, drawn with its own model over the shared pizza
 * texture. While its fuse burns it swells and flashes white like a creeper, from
 * getPepperFlashIntensity.
 */
@OnlyIn(Dist.CLIENT)
public class PepperRenderer extends MobRenderer<PepperEntity, PepperModel<PepperEntity>>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pizzaentitytexture.png");

	public PepperRenderer(EntityRendererProvider.Context renderManagerIn)
	{
		// Small 0.3 shadow radius, the same as the other pizza toppings.
		super(renderManagerIn, new PepperModel<>(renderManagerIn.m_174023_(PepperModel.LAYER_LOCATION)), 0.3F);
	}

	@Override
	protected void m_7546_(PepperEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime)
	{
		// Scale 1 at rest. The fuse value f (0 to about 1) adds a small sine wobble, and its
		// fourth power widens the body by up to 40% and raises it by up to 10% near the blast.
		float f = entitylivingbaseIn.getPepperFlashIntensity(partialTickTime);
		float wobble = 1.0F + Mth.m_14031_(f * 100.0F) * f * 0.01F;
		// Clamping keeps the swell within 40% wider and 10% taller even if the fuse value passes
		// 1; the wobble above was taken before it.
		f = Mth.m_14036_(f, 0.0F, 1.0F);
		f *= f;
		// Squaring twice gives the fourth power: f = 0.5 becomes 0.0625, so the body is only 2.5%
		// wider at half fuse.
		f *= f;
		float width = (1.0F + f * 0.4F) * wobble;
		float height = (1.0F + f * 0.1F) / wobble;
		matrixStackIn.m_85841_(width, height, width);
	}

	@Override
	protected float m_6931_(PepperEntity livingEntityIn, float partialTicks)
	{
		// White overlay on every other tenth of the fuse, at least half strength while it shows.
		float f = livingEntityIn.getPepperFlashIntensity(partialTicks);
		// The flash alternates by tenths: f from 0.1 to 0.2 shows at 0.5, from 0.2 to 0.3 shows
		// nothing, and from 0.9 to 1.0 shows at f itself.
		return (int) (f * 10.0F) % 2 == 0 ? 0.0F : Mth.m_14036_(f, 0.5F, 1.0F);
	}

	@Override
	public ResourceLocation m_5478_(PepperEntity entity)
	{
		return TEXTURE;
	}
}
