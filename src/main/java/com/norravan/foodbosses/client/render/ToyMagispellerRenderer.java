/*
 * Draws the toy magispeller with its own baked model, a fixed texture and a 0.5 shadow radius. A
 * CustomHeadLayer is added so that an item in the head slot is drawn over the model.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ToyMagispellerModel;
import com.norravan.foodbosses.entities.ToyMagispellerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyMagispellerRenderer extends MobRenderer<ToyMagispellerEntity, ToyMagispellerModel<ToyMagispellerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toymagispeller.png");

    public ToyMagispellerRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new ToyMagispellerModel<>(renderManagerIn.m_174023_(ToyMagispellerModel.LAYER_LOCATION)), 0.5F);
        // The layer takes this renderer as its parent so it follows the model's head. It also
        // takes two values from the context that it needs to draw the item.
        this.m_115326_(new CustomHeadLayer<>(this, renderManagerIn.m_174027_(), renderManagerIn.m_234598_()));
    }

    public ResourceLocation m_5478_(ToyMagispellerEntity entity) {
        return TEXTURE;
    }
}
