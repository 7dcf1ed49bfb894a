// Plain stand-in for Forge's MobSpawnSettingsBuilder: only what this mod calls.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings;

/** A biome's spawner lists by category, open for editing. */
public class MobSpawnSettingsBuilder {
    private final MobSpawnSettings settings;

    public MobSpawnSettingsBuilder(MobSpawnSettings settings) {
        this.settings = settings;
    }

    /** The live, mutable list of the category. */
    public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) {
        // This is the biome's live list, while Forge's builder edits a copy.
        return settings.getSpawners(category);
    }
}
