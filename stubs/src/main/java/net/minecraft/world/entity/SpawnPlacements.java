// Plain stand-in for Minecraft's SpawnPlacements: only what this mod calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Per entity type: where natural spawning may place it, on which heightmap, and its spawn rule. */
public class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA_BY_TYPE = new HashMap<>();

    /** register */
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap,
                                               SpawnPredicate<T> predicate) {
        if (DATA_BY_TYPE.containsKey(type)) throw new IllegalStateException("Duplicate spawn placement for " + type);
        DATA_BY_TYPE.put(type, new Data(heightmap, placement, predicate));
    }

    /** checkSpawnRules: the registered predicate, or true when none was registered */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level,
                                                      MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = DATA_BY_TYPE.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate).test(type, level, spawnType, pos, random);
    }

    /** Where natural spawning places the type and on which heightmap ("ON_GROUND MOTION_BLOCKING_NO_LEAVES"), or null. */
    public static String describe(EntityType<?> type) {
        Data data = DATA_BY_TYPE.get(type);
        return data == null ? null : data.placement + " " + data.heightmap;
    }

    private record Data(Heightmap.Types heightmap, Type placement, SpawnPredicate<?> predicate) {
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos,
                     RandomSource random);
    }

    public enum Type {
        ON_GROUND,
        IN_WATER,
        NO_RESTRICTIONS
    }
}
