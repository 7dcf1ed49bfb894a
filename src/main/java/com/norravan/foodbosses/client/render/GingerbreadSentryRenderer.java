/*
 * Client-side renderer for GingerbreadSentryEntity: the constructor hands a GingerbreadSentryModel
 * built from its LAYER_LOCATION to MobRenderer, and m_5478_ returns one fixed texture.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.GingerbreadSentryModel;
import com.norravan.foodbosses.entities.GingerbreadSentryEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/*
 * This class is used to create render the GingerbreadSentryEntity
 */
@OnlyIn(Dist.CLIENT)
public class GingerbreadSentryRenderer extends MobRenderer<GingerbreadSentryEntity, GingerbreadSentryModel<GingerbreadSentryEntity>> {
    /**
     * Sits beside the bullet texture under textures/entity/gingerbread, while the king's textures
     * are one folder deeper under king.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/gingerbread/gingerbread_sentry.png");

    public GingerbreadSentryRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new GingerbreadSentryModel<>(renderManagerIn.m_174023_(GingerbreadSentryModel.LAYER_LOCATION)), 0.6F);
    }

    @Override
    public ResourceLocation m_5478_(GingerbreadSentryEntity entity) {
        return TEXTURE;
    }

}
