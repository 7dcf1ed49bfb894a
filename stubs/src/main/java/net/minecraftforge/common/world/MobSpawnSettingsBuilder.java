// Plain stand-in for Forge's MobSpawnSettingsBuilder: only what this mod calls.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

/** A biome's spawner lists by category, open for editing. */
public class MobSpawnSettingsBuilder {
    private final Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    /** Starts from copies of the given lists. */
    public MobSpawnSettingsBuilder(Map<MobCategory, List<MobSpawnSettings.SpawnerData>> initial) {
        initial.forEach((category, list) -> spawners.put(category, new ArrayList<>(list)));
    }

    /** The live, mutable list of the category. */
    public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) {
        return spawners.computeIfAbsent(category, c -> new ArrayList<>());
    }

    public Map<MobCategory, List<MobSpawnSettings.SpawnerData>> getSpawners() {
        return spawners;
    }
}
