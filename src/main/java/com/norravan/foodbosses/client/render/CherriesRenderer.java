/*
 * Draws CherriesEntity mobs on the client. While the entity's attack timer is above 10, m_7860_
 * hands MobRenderer a random Vec3 on each call; otherwise it falls back to the superclass value.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.CherriesModel;
import com.norravan.foodbosses.entities.CherriesEntity;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CherriesRenderer extends MobRenderer<CherriesEntity, CherriesModel<CherriesEntity>> {
	/**
	 * This one generator belongs to the renderer instance and is shared by every CherriesEntity it
	 * draws.
	 */
	private final Random rnd = new Random();
	private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/cherries.png");

	public CherriesRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn, new CherriesModel<>(renderManagerIn.m_174023_(CherriesModel.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public Vec3 m_7860_(CherriesEntity entityIn, float partialTicks) {
		// The test is strictly greater, so a timer of exactly 10 still takes the superclass path.
		if (entityIn.getAttackTimer() > 10) {
			double speed = 0.06;
			// x and z are Gaussian with a standard deviation of 0.06, so about two thirds of
			// values fall within ±0.06, and y is 0. A new vector is drawn on every call.
			return new Vec3(rnd.nextGaussian() * speed, 0, rnd.nextGaussian() * speed);
		}
		return super.m_7860_(entityIn, partialTicks);
	}

	@Override
	public ResourceLocation m_5478_(CherriesEntity entity) {
		return TEXTURE;
	}
}
