/*
 * Client-side renderer for GingerbreadKingEntity that draws a GingerbreadKingModel and switches
 * between two textures based on the entity's face value, which is read again on every call to
 * m_5478_.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.GingerbreadKingModel;
import com.norravan.foodbosses.entities.GingerbreadKingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/*
 * This class is used to create render the GingerbreadKingEntity
 */
@OnlyIn(Dist.CLIENT)
public class GingerbreadKingRenderer extends MobRenderer<GingerbreadKingEntity, GingerbreadKingModel<GingerbreadKingEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/gingerbread/king/gingerbread_king.png");
    /**
     * Used only while getFace() equals 1; see m_5478_.
     */
    private static final ResourceLocation ATTACKING = new ResourceLocation("foodbosses", "textures/entity/gingerbread/king/gingerbread_king_attacking.png");

    public GingerbreadKingRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new GingerbreadKingModel<>(renderManagerIn.m_174023_(GingerbreadKingModel.LAYER_LOCATION)), 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(GingerbreadKingEntity entity) {
        return entity.getFace() == 1 ? ATTACKING : TEXTURE;
    }

}
