/*
 * Draws the toy tank with a model baked from ToyTankModel.LAYER_LOCATION and one fixed texture. It
 * adds no layers or transforms of its own.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ToyTankModel;
import com.norravan.foodbosses.entities.ToyTankEntity;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyTankRenderer extends MobRenderer<ToyTankEntity, ToyTankModel<ToyTankEntity>> {
    private final Random rnd = new Random();
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toytank.png");

    public ToyTankRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 1F is the shadow radius, twice the 0.5 used for the smaller toys.
        super(renderManagerIn, new ToyTankModel<>(renderManagerIn.m_174023_(ToyTankModel.LAYER_LOCATION)), 1F);
    }

    /**
     * Returns the constant texture for any tank, ignoring the entity.
     */
    public ResourceLocation m_5478_(ToyTankEntity entity) {
        return TEXTURE;
    }
}
