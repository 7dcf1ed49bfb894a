// Plain stand-in for Forge's ModifiableBiomeInfo: only what this mod calls.
package net.minecraftforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/** Runs biome modifiers over a biome's live spawn settings. */
public class ModifiableBiomeInfo {
    /** Runs each modifier over every phase in order; what they add goes straight into the biome's lists. */
    public static void applyBiomeModifiers(Holder<Biome> biome, List<BiomeModifier> modifiers) {
        // Edits in place. Forge edits a copy and installs it after all phases.
        BiomeInfo.Builder builder = new BiomeInfo.Builder(new MobSpawnSettingsBuilder(biome.m_203334_().m_47518_()));
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers) {
                modifier.modify(biome, phase, builder);
            }
        }
    }

    public record BiomeInfo(MobSpawnSettingsBuilder mobSpawnSettings) {
        public static class Builder {
            private final MobSpawnSettingsBuilder mobSpawnSettings;

            Builder(MobSpawnSettingsBuilder mobSpawnSettings) {
                this.mobSpawnSettings = mobSpawnSettings;
            }

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return mobSpawnSettings;
            }
        }
    }
}
