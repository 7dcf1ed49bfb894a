/*
 * Client-side renderer for GingerbreadBulletProjectileEntity, which goes through MobRenderer with
 * its own GingerbreadBulletProjectileModel and a single texture under textures/entity/gingerbread.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.GingerbreadBulletProjectileModel;
import com.norravan.foodbosses.entities.projectile.GingerbreadBulletProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/*
 * This class is used to create render the GingerbreadBulletProjectileEntity
 */
@OnlyIn(Dist.CLIENT)
public class GingerbreadBulletProjectileRenderer extends MobRenderer<GingerbreadBulletProjectileEntity, GingerbreadBulletProjectileModel<GingerbreadBulletProjectileEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("foodbosses", "textures/entity/gingerbread/gingerbread_bullet.png");

    public GingerbreadBulletProjectileRenderer(EntityRendererProvider.Context renderManagerIn) {
        // The model is built from the part the context yields for
        // GingerbreadBulletProjectileModel.LAYER_LOCATION; 0.6F matches the float the sentry,
        // hamburger and hotdog renderers pass to super.
        super(renderManagerIn, new GingerbreadBulletProjectileModel<>(renderManagerIn.m_174023_(GingerbreadBulletProjectileModel.LAYER_LOCATION)), 0.6F);
    }

    @Override
    public ResourceLocation m_5478_(GingerbreadBulletProjectileEntity entity) {
        return TEXTURE;
    }

}
