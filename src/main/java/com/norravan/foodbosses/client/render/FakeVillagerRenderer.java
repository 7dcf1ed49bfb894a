/*
 * Draws FakeVillagerEntity with the VillagerModel plus a profession layer and a crossed-arms item
 * layer. The entity's flash intensity, read at each partial tick, drives both the pose-stack
 * factors in m_7546_ and the value returned from m_6931_. Its right-click flag swaps the texture.
 */
package com.norravan.foodbosses.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.norravan.foodbosses.entities.FakeVillagerEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FakeVillagerRenderer extends MobRenderer<FakeVillagerEntity, VillagerModel<FakeVillagerEntity>> {
	/**
	 * No namespace is given here, so this location falls in the default minecraft namespace.
	 */
	private static final ResourceLocation NORMAL = new ResourceLocation("textures/entity/villager/villager.png");
	private static final ResourceLocation SCARED = new ResourceLocation("foodbosses", "textures/entity/villagerscared.png");

	public FakeVillagerRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn, new VillagerModel<>(renderManagerIn.m_174023_(ModelLayers.f_171210_)), 0.5F);
		this.m_115326_(new VillagerProfessionLayer<>(this, renderManagerIn.m_174026_(), "villager"));
		this.m_115326_(new CrossedArmsItemLayer<>(this, renderManagerIn.m_234598_()));
	}

	@Override
	protected void m_7546_(FakeVillagerEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime) {
		float f = entitylivingbaseIn.getFlashIntensity( partialTickTime);
		// f1 is exactly 1 when f is 0, because the product with f vanishes.
		float f1 = 1.0F + Mth.m_14031_(f * 300.0F) * f * 0.01F;
		f = Mth.m_14036_(f, 0.0F, 1.0F);
		// The two squarings raise f to the fourth power, so f = 0.5 becomes 0.0625 and small
		// intensities barely change the factors.
		f *= f;
		f *= f;
		// x and z grow by f times 1.6 and y by only f times 0.1, with f1 multiplying the first and
		// dividing the second. At f = 0 both factors are 0.9375; at f = 1 with f1 = 1, they are
		// 2.5375 and 1.0375.
		float f2 = (0.9375F + f * 1.6F) * f1;
		float f3 = (0.9375F + f * 0.1F) / f1;
		matrixStackIn.m_85841_(f2, f3, f2);
	}

	@Override
	protected float m_6931_(FakeVillagerEntity livingEntityIn, float partialTicks) {
		float f = livingEntityIn.getFlashIntensity(partialTicks);
		// (int)(f * 15) changes parity every 1/15 of intensity. f = 0.15 gives 2 and returns 0, f
		// = 0.2 gives 3 and returns m_14036_(0.2, 0.5, 1.0), and f = 0 gives 0.
		return (int) (f * 15) % 2 == 0 ? 0 : Mth.m_14036_(f, 0.5F, 1.0F);
	}

	@Override
	public ResourceLocation m_5478_(FakeVillagerEntity entity) {
		// The texture is chosen again on every request, so it follows wasRightClicked() as that
		// flag changes.
		return entity.wasRightClicked() ? SCARED : NORMAL;
	}
}
