/*
 * Registers the two ice cream shop structures and their piece type under the "foodbosses"
 * namespace and injects their spacing into the game's world-generation tables. STRUCTURES holds
 * the deferred entries. setupStructures calls get() on them, so it must run after registration; it
 * feeds config-driven separation settings into setupMapSpacingAndLand, which updates the global
 * defaults and every registered dimension settings entry. addDimensionalSpacing runs when a server
 * world loads and copies those defaults into that world's generator map, so it relies on
 * setupStructures having run first.
 */
package com.norravan.foodbosses.world.structure;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mojang.serialization.Codec;
import com.norravan.foodbosses.FoodBosses;
import com.norravan.foodbosses.config.FoodBossesConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.DimensionSettings;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class FeatureHandler {

    /**
     * Holds the structure entries until the registry fires; the RegistryObject fields below only
     * resolve through get() after that.
     */
    public static final DeferredRegister<Structure<?>> STRUCTURES = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, "foodbosses");

    private static <T extends Structure<?>> RegistryObject<T> registerStructure(String name, Supplier<T> structure)
    {
        return STRUCTURES.register(name, structure);
    }

    public static RegistryObject<Structure<NoFeatureConfig>> ICECREAMSHOP_SAFE = registerStructure("icecreamshop_safe",
            () -> new IceCreamShopSafe(NoFeatureConfig.field_236558_a_));

    public static RegistryObject<Structure<NoFeatureConfig>> ICECREAMSHOP_TRAP = registerStructure("icecreamshop_trap",
            () -> new IceCreamShopTrap(NoFeatureConfig.field_236558_a_));

    /**
     * The method reference binds to Piece's (TemplateManager, CompoundNBT) constructor, which is
     * the shape IStructurePieceType needs, so saved pieces of this type are rebuilt from NBT
     * through it.
     */
    public static IStructurePieceType ICECREAMEMPLOYEE = IceCreamShopPieces.Piece::new;

    /**
     * Stays null until addDimensionalSpacing first runs, then holds the reflected method for
     * reuse.
     */
    private static Method GETCODEC_METHOD;


    public static void setupStructures()
    {
        // Distance and separation are read from config at call time; the last argument is a fixed
        // constant that differs between the two structures.
        setupMapSpacingAndLand(
                ICECREAMSHOP_SAFE.get(),
                new StructureSeparationSettings(FoodBossesConfig.icecreamshopSafe_distance.get(), FoodBossesConfig.icecreamshopSafe_separation.get(), 123444789),
                true);

        setupMapSpacingAndLand(
                ICECREAMSHOP_TRAP.get(),
                new StructureSeparationSettings(FoodBossesConfig.icecreamshopTrap_distance.get(), FoodBossesConfig.icecreamshopTrap_separation.get(), 365456569),
                true);
    }

    public static void registerStructurePieces() {

        // Registers the piece type under foodbosses:icecreamemployee, the id under which saved
        // pieces of this type are looked up when they are loaded again.
        Registry.func_218322_a(Registry.field_218362_C, new ResourceLocation("foodbosses", "icecreamemployee"), ICECREAMEMPLOYEE);

    }


    /**
     * Adds the provided structure to the structure name map, and adds the separation settings.
     *
     * @param structure Provided structure
     * @param structureSeparationSettings Spacing for structure
     * @param transformSurroundingLand Determines whether land surrounding the structure is flattened before the structure is spawned.
     */
    public static <F extends Structure<?>> void setupMapSpacingAndLand(
            F structure,
            StructureSeparationSettings structureSeparationSettings,
            boolean transformSurroundingLand) {

        // Keyed by the registry name string, e.g. "foodbosses:icecreamshop_safe"; a repeat call
        // for the same structure overwrites the entry.
        Structure.field_236365_a_.put(structure.getRegistryName().toString(), structure);

        if(transformSurroundingLand){
            // The list is rebuilt with the structure appended; a repeat call would add it twice
            // here, and the defaults map build below would fail, since ImmutableMap.builder
            // rejects a duplicate key.
            Structure.field_236384_t_ = ImmutableList.<Structure<?>>builder()
                    .addAll(Structure.field_236384_t_)
                    .add(structure)
                    .build();
        }

        /*
         * Whenever Dimension Structures Settings is created or setup, it uses a copy of DEFAULTS map from the class.
         * We need to add our structure with its separation settings into that map.
         */

        DimensionStructuresSettings.field_236191_b_ = ImmutableMap.<Structure<?>, StructureSeparationSettings>builder()
                .putAll(DimensionStructuresSettings.field_236191_b_)
                .put(structure, structureSeparationSettings)
                .build();

        // Add the spacing to every registered dimension settings entry.
        WorldGenRegistries.field_243658_j.func_239659_c_().forEach(settings -> {
            // Whether this map is mutable depends on how each settings entry was built, which is
            // why the next check picks between copying and updating in place.
            Map<Structure<?>, StructureSeparationSettings> structureMap = settings.getValue().func_236108_a_().func_236195_a_();
            // The structure map may be immutable; replace it with a mutable copy in that case.
            if(structureMap instanceof ImmutableMap){
                // The copy keeps every existing spacing and is stored back on the entry, so later
                // reads of that entry see the added structure.
                Map<Structure<?>, StructureSeparationSettings> tempMap = new HashMap<>(structureMap);
                tempMap.put(structure, structureSeparationSettings);
                settings.getValue().func_236108_a_().field_236193_d_ = tempMap;
            }
            else{
                // A mutable map is updated in place; put replaces any spacing already set for this
                // structure.
                structureMap.put(structure, structureSeparationSettings);
            }
        });
    }



    /**
     * Adds the structures' spacing into a dimension's chunkgenerator, unless it uses Terraforged's ChunkGenerator
     * or is a superflat overworld.
     */
    public static void addDimensionalSpacing(final WorldEvent.Load event) {
        // Only server worlds are handled; any other world passes through unchanged.
        if (event.getWorld() instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) event.getWorld();

            // Skip dimensions using Terraforged's ChunkGenerator.
            try {
                // The codec method is looked up once and cached; the generator's codec is then
                // mapped back to its registry key so its namespace can be compared.
                if(GETCODEC_METHOD == null) GETCODEC_METHOD = ObfuscationReflectionHelper.findMethod(ChunkGenerator.class, "codec");
                ResourceLocation cgRL = Registry.field_239690_aB_.func_177774_c((Codec<? extends ChunkGenerator>)GETCODEC_METHOD.invoke(serverWorld.func_72863_F().field_186029_c));
                // A null key, for a codec missing from the registry, falls through and the
                // dimension still gets the spacing.
                if(cgRL != null && cgRL.func_110624_b().equals("terraforged")) return;
            }
            catch(Exception e){
                // The failure is only logged, so a dimension whose generator could not be checked
                // still gets the spacing added below.
                FoodBosses.LOGGER.error("Was unable to check if " + serverWorld.func_234923_W_().func_240901_a_() + " is using Terraforged's ChunkGenerator.");
            }

            // Skip the superflat overworld.
            if(serverWorld.func_72863_F().field_186029_c instanceof FlatChunkGenerator && serverWorld.func_234923_W_().equals(World.field_234918_g_)){
                return;
            }

            // Copied into a HashMap because the generator's map may be immutable; the copy then
            // replaces field_236193_d_ below.
            Map<Structure<?>, StructureSeparationSettings> tempMap = new HashMap<>(serverWorld.func_72863_F().field_186029_c.func_235957_b_().func_236195_a_());
            addStructureSpacing(ICECREAMSHOP_SAFE.get(), tempMap, serverWorld);
            addStructureSpacing(ICECREAMSHOP_TRAP.get(), tempMap, serverWorld);
            // Both structures go into the same copy before it is stored, so one assignment covers
            // them.
            serverWorld.func_72863_F().field_186029_c.func_235957_b_().field_236193_d_ = tempMap;
        }
    }

    /**
     * Reads the spacing from DimensionStructuresSettings.field_236191_b_, so setupStructures must
     * already have run; otherwise get returns null and putIfAbsent stores a null spacing for the
     * structure.
     */
    private static void addStructureSpacing(Structure<NoFeatureConfig> structure, Map<Structure<?>, StructureSeparationSettings> tempMap, ServerWorld serverWorld) {
        serverWorld.func_234923_W_().func_240901_a_();

        // Keeps any spacing the dimension already defines for this structure.
        tempMap.putIfAbsent(structure, DimensionStructuresSettings.field_236191_b_.get(structure));

    }




}
