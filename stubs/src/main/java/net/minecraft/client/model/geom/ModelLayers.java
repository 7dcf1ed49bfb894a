// Plain stand-in for Minecraft's ModelLayers: only what this mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171285_ = vanilla("creeper");
    public static final ModelLayerLocation f_171210_ = vanilla("villager");
    public static final ModelLayerLocation ELYTRA = vanilla("elytra");

    private static ModelLayerLocation vanilla(String name) {
        return new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
    }
}
