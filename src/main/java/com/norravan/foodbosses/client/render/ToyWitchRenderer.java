package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ToyWitchModel;
import com.norravan.foodbosses.entities.ToyWitchEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for the toy witch with a 0.5 shadow radius and one fixed texture. No extra
 * layers are added.
 */
@OnlyIn(Dist.CLIENT)
public class ToyWitchRenderer extends MobRenderer<ToyWitchEntity, ToyWitchModel<ToyWitchEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toywitch.png");

    public ToyWitchRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new ToyWitchModel<>(renderManagerIn.m_174023_(ToyWitchModel.LAYER_LOCATION)), 0.5F);
    }

    public ResourceLocation m_5478_(ToyWitchEntity entity) {
        return TEXTURE;
    }
}
