// Plain stand-in for Minecraft's MobSpawnSettings: only what this mod calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** A biome's spawn lists, one per mob category, really held and changeable. */
public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

    public MobSpawnSettings() {
        for (MobCategory c : MobCategory.values()) spawners.put(c, new ArrayList<>());
    }

    /** The live list for a category; adding to it changes the biome's spawns. */
    public List<SpawnerData> getSpawners(MobCategory category) {
        // Unlike Minecraft, whose per-category spawn lists are immutable, this list can be
        // changed.
        return spawners.get(category);
    }

    public static class SpawnerData {
        public final EntityType<?> type;
        public final int weight;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }

        @Override
        public String toString() {
            return EntityType.m_20613_(type) + "*(" + minCount + "-" + maxCount + "):" + weight;
        }
    }
}
