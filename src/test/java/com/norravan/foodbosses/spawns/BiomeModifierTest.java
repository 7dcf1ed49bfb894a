/*
 * Checks the monster spawn lists that the host produces when it loads a world with the mod's biome
 * modifier in place. monsters reads a biome's MONSTER spawner list, and entry finds the
 * SpawnerData for one entity type in it, or null when there is none. One test reads the default
 * weights; the other changes two spawn-rate settings before loading and restores them afterwards.
 * Counts here are for the whole list, so vanilla's own entries are included in them.
 */
package com.norravan.foodbosses.spawns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import standin.ExampleHost;

/** The shipped biome modifier, run by the host at world start, adds the config's weights to overworld biomes only. */
class BiomeModifierTest {
    private static final Path GAME_DIR = Path.of("target", "test-run");

    /**
     * Resolves the biome by its minecraft id and reads its spawn settings' MONSTER list.
     */
    private static List<SpawnerData> monsters(String biome) {
        return Biome.byId(new ResourceLocation("minecraft", biome)).m_203334_().m_47518_().getSpawners(MobCategory.MONSTER);
    }

    /**
     * Compares types by identity and returns the first match, or null when the type is absent.
     */
    private static SpawnerData entry(List<SpawnerData> spawns, EntityType<?> type) {
        return spawns.stream().filter(d -> d.type == type).findFirst().orElse(null);
    }

    @Test
    void overworldBiomesGetTheConfiguredWeightsAndOthersNone() {
        // The returned host is unused; loading it is what applies the modifier.
        ExampleHost.load(GAME_DIR);
        List<SpawnerData> plains = monsters("plains");
        // Ten monster entries in plains in total.
        assertEquals(10, plains.size());
        assertEquals(5, entry(plains, ModEntityTypes.Hamburger.get()).weight);
        assertEquals(3, entry(plains, ModEntityTypes.Gelatin.get()).weight);
        SpawnerData kernels = entry(plains, ModEntityTypes.PopcornKernel.get());
        // Weight, minimum count and maximum count of the kernel entry, in that order: 5, 1, 5.
        assertEquals(List.of(5, 1, 5), List.of(kernels.weight, kernels.minCount, kernels.maxCount));
        assertTrue(monsters("nether_wastes").isEmpty());
    }

    @Test
    void aZeroWeightLeavesTheEntryOutAtTheNextWorldStart() {
        // The finally block restores both rates to 5, the values the other test expects.
        try {
            FoodBossesConfig.hamburger_spawnrate.set(0);
            FoodBossesConfig.popcornkernel_spawnrate.set(7);
            ExampleHost.load(GAME_DIR);
            List<SpawnerData> plains = monsters("plains");
            // One fewer than the 10 seen by default: the hamburger entry is gone.
            assertEquals(9, plains.size());
            assertEquals(null, entry(plains, ModEntityTypes.Hamburger.get()));
            SpawnerData kernels = entry(plains, ModEntityTypes.PopcornKernel.get());
            // The new weight of 7 applies while the group counts stay at 1 and 5.
            assertEquals(List.of(7, 1, 5), List.of(kernels.weight, kernels.minCount, kernels.maxCount));
        } finally {
            FoodBossesConfig.hamburger_spawnrate.set(5);
            FoodBossesConfig.popcornkernel_spawnrate.set(5);
        }
    }
}
