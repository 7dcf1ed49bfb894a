/*
 * Gives a pastry power model a glow layer by handing the parent eyes-layer class a render type
 * built from a dedicated light texture; the parent class does the drawing.
 */
package com.norravan.foodbosses.client.render.layers;

import com.norravan.foodbosses.client.model.PastryPowerModel;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PastryPowerGlowLayer<T extends LivingEntity> extends EyesLayer<T, PastryPowerModel<T>>
{
    /**
     * Built once, so every call returns the same instance.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110488_(new ResourceLocation("foodbosses", "textures/entity/pastrypower_light.png"));

    public PastryPowerGlowLayer(RenderLayerParent<T, PastryPowerModel<T>> rendererIn)
    {
        super(rendererIn);
    }

    @Override
    public RenderType m_5708_()
    {
        return RENDER_TYPE;
    }
}
