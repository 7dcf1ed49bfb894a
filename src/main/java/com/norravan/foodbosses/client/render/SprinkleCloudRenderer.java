/*
 * Draws the sprinkle cloud projectile on the client only, using the stock CreeperModel baked from
 * ModelLayers.f_171285_ and one fixed pepper shaker texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.entities.projectile.SprinkleCloudEntity;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SprinkleCloudRenderer extends MobRenderer<SprinkleCloudEntity, CreeperModel<SprinkleCloudEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/pepper_shaker.png");

    public SprinkleCloudRenderer(EntityRendererProvider.Context renderManagerIn) {
        // The final 0 is the shadow radius passed to MobRenderer, so no shadow is drawn under this
        // entity.
        super(renderManagerIn, new CreeperModel<>(renderManagerIn.m_174023_(ModelLayers.f_171285_)), 0);
    }

    /**
     * Returns the same texture for every entity and ignores its state.
     */
    public ResourceLocation m_5478_(SprinkleCloudEntity entity) {
        return TEXTURE;
    }
}
