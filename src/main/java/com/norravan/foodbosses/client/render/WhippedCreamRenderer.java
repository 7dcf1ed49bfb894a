/*
 * Draws the whipped cream entity with its baked model and a fixed texture. While isShaking() is
 * true, it replaces the offset vector with random values each frame, which makes the model shake
 * sideways.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.WhippedCreamModel;
import com.norravan.foodbosses.entities.WhippedCreamEntity;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WhippedCreamRenderer extends MobRenderer<WhippedCreamEntity, WhippedCreamModel<WhippedCreamEntity>> {
    /**
     * Shared by every whipped cream entity this renderer draws, and read only for the shake
     * offset.
     */
    private final Random rnd = new Random();
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/icecream/whippedcream.png");

    public WhippedCreamRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new WhippedCreamModel<>(renderManagerIn.m_174023_(WhippedCreamModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public Vec3 m_7860_(WhippedCreamEntity entityIn, float partialTicks) {
        // Gaussian offsets with standard deviation 0.1 are drawn for x and z only. y stays 0, so
        // the model jitters horizontally without bobbing. When not shaking, the inherited offset
        // is returned.
        if(entityIn.isShaking()) {
            double d0 = 0.1;
            return new Vec3(rnd.nextGaussian() * d0, 0, rnd.nextGaussian() * d0);
        }
        return super.m_7860_(entityIn, partialTicks);
    }

    public ResourceLocation m_5478_(WhippedCreamEntity entity) {
        return TEXTURE;
    }
}
