/*
 * Draws the toy TNT on the client with its own baked model and a single fixed texture, casting a
 * shadow of radius 0.8.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ToyTNTModel;
import com.norravan.foodbosses.entities.ToyTNTEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyTNTRenderer extends MobRenderer<ToyTNTEntity, ToyTNTModel<ToyTNTEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/misc/toytnt.png");

    public ToyTNTRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new ToyTNTModel<>(renderManagerIn.m_174023_(ToyTNTModel.LAYER_LOCATION)), 0.8F);
    }

    /**
     * Every entity maps to the same texture, so all toy TNT look alike whatever their state.
     */
    public ResourceLocation m_5478_(ToyTNTEntity entity) {
        return TEXTURE;
    }
}
