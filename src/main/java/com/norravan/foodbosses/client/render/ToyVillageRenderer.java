/*
 * Draws the toy village with a model baked from ToyVillageModel.LAYER_LOCATION, a single fixed
 * texture and a broad shadow. It adds no layers or extra transforms.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ToyVillageModel;
import com.norravan.foodbosses.entities.ToyVillageEntity;

import java.util.Random;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyVillageRenderer extends MobRenderer<ToyVillageEntity, ToyVillageModel<ToyVillageEntity>> {
    private final Random rnd = new Random();
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toyirongolem.png");

    public ToyVillageRenderer(EntityRendererProvider.Context renderManagerIn) {
        // 1.5F is the shadow radius, the widest of these renderers.
        super(renderManagerIn, new ToyVillageModel<>(renderManagerIn.m_174023_(ToyVillageModel.LAYER_LOCATION)), 1.5F);
    }

    /**
     * The texture path is the same file the toy iron golem renderer uses, so both entities read
     * one image.
     */
    public ResourceLocation m_5478_(ToyVillageEntity entity) {
        return TEXTURE;
    }
}
