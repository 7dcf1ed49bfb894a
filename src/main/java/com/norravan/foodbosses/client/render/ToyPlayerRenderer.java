/*
 * Draws the toy player with its baked model, a fixed texture and a 0.5 shadow. Three standard
 * layers are stacked over it, for head-slot items, an elytra and held items. Layers are drawn in
 * the order they are added, so each later one goes over the earlier ones.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.ToyPlayerModel;
import com.norravan.foodbosses.entities.ToyPlayerEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToyPlayerRenderer extends MobRenderer<ToyPlayerEntity, ToyPlayerModel<ToyPlayerEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/toys/toyplayer/toysteve.png");

    public ToyPlayerRenderer(EntityRendererProvider.Context renderManagerIn) {
        // The model is baked from ToyPlayerModel.LAYER_LOCATION through the context, and the extra
        // false argument goes to the model constructor unchanged.
        super(renderManagerIn, new ToyPlayerModel<>(renderManagerIn.m_174023_(ToyPlayerModel.LAYER_LOCATION), false), 0.5F);
        this.m_115326_(new CustomHeadLayer<>(this, renderManagerIn.m_174027_(), renderManagerIn.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, renderManagerIn.m_174027_()));
        this.m_115326_(new ItemInHandLayer<>(this, renderManagerIn.m_234598_()));
    }

    public ResourceLocation m_5478_(ToyPlayerEntity entity) {
        return TEXTURE;
    }
}
