/*
 * Creates configured forms of the two structures, registers them in the world-generation registry
 * and the flat-world structure map, and adds them to plains and savanna biomes as each biome
 * loads. The static fields call get() on FeatureHandler's registry objects, so this class must not
 * be loaded before those structures are registered.
 */
package com.norravan.foodbosses.world.structure;

import com.norravan.foodbosses.config.FoodBossesConfig;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.FlatGenerationSettings;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class ModConfiguredStructures {

    /**
     * Both shops take the same IFeatureConfig.field_202429_e config instance.
     */
    public static StructureFeature<?, ?> CONFIGURED_ICECREAMSHOP_SAFE = FeatureHandler.ICECREAMSHOP_SAFE.get().func_236391_a_(IFeatureConfig.field_202429_e);
    public static StructureFeature<?, ?> CONFIGURED_ICECREAMSHOP_TRAP = FeatureHandler.ICECREAMSHOP_TRAP.get().func_236391_a_(IFeatureConfig.field_202429_e);

    public static void registerConfiguredStructures() {
        Registry<StructureFeature<?, ?>> registry = WorldGenRegistries.field_243654_f;

        // Registered under configured_ ids, separate from the bare structure ids used in
        // FeatureHandler.
        Registry.func_218322_a(registry, new ResourceLocation("foodbosses", "configured_icecreamshop_safe"), CONFIGURED_ICECREAMSHOP_SAFE);
        Registry.func_218322_a(registry, new ResourceLocation("foodbosses", "configured_icecreamshop_trap"), CONFIGURED_ICECREAMSHOP_TRAP);

        /*
         * Flat world generator settings do not allow any
         * additional structures to spawn, so our structures
         * are added to its structure map here.
         */
        FlatGenerationSettings.field_202247_j.put(FeatureHandler.ICECREAMSHOP_SAFE.get(), CONFIGURED_ICECREAMSHOP_SAFE);
        // put replaces any earlier entry for the same structure, so a repeat call still leaves one
        // entry per shop.
        FlatGenerationSettings.field_202247_j.put(FeatureHandler.ICECREAMSHOP_TRAP.get(), CONFIGURED_ICECREAMSHOP_TRAP);
    }

    public static void onBiomeLoading(final BiomeLoadingEvent event)
    {
        ResourceLocation biomeName = event.getName();
        if (biomeName == null) return;

        if (event.getCategory() == Biome.Category.PLAINS || event.getCategory() == Biome.Category.SAVANNA) {
            // A negative distance in config keeps that shop out of biomes, while 0 and above add
            // it; the value is read on each biome load.
            if (FoodBossesConfig.icecreamshopSafe_distance.get() >= 0)
                event.getGeneration()
                        .getStructures()
                        .add(() -> CONFIGURED_ICECREAMSHOP_SAFE);
            if (FoodBossesConfig.icecreamshopTrap_distance.get() >= 0)
                event.getGeneration()
                        .getStructures()
                        .add(() -> CONFIGURED_ICECREAMSHOP_TRAP);
        }
    }
}
