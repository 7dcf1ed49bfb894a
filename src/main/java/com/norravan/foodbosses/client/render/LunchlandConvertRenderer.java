/*
 * Client-side renderer for LunchlandConvertProjectileEntity, drawn with a LunchlandConvertModel;
 * it returns a constant 0.0F from m_6441_ and chooses between a convert and a revert texture from
 * the projectile's own flag.
 */
package com.norravan.foodbosses.client.render;

import com.norravan.foodbosses.client.model.LunchlandConvertModel;
import com.norravan.foodbosses.entities.projectile.LunchlandConvertProjectileEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/*
 * This class is used to create render the LunchlandConvertProjectileEntity
 */
@OnlyIn(Dist.CLIENT)
public class LunchlandConvertRenderer extends MobRenderer<LunchlandConvertProjectileEntity, LunchlandConvertModel<LunchlandConvertProjectileEntity>> {
    private static final ResourceLocation CONVERT = new ResourceLocation("foodbosses", "textures/entity/misc/lunchland_convert.png");
    private static final ResourceLocation REVERT = new ResourceLocation("foodbosses", "textures/entity/misc/lunchland_revert.png");

    public LunchlandConvertRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new LunchlandConvertModel<>(renderManagerIn.m_174023_(LunchlandConvertModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    protected float m_6441_(LunchlandConvertProjectileEntity entityLivingBaseIn) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(LunchlandConvertProjectileEntity entity) {
        return entity.willConvertOrRevertBlocks() ? CONVERT : REVERT;
    }

}
