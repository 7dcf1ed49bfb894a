// Plain stand-in for Forge's ForgeRegistries: only what this mod calls.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.world.BiomeModifier;

public final class ForgeRegistries {
    /**
     * These registries start empty, made on first use by this stub's RegistryManager, and hold
     * vanilla entries only as far as ModLoader copies them in; in Forge they front the game's
     * registries, which already hold every vanilla entry.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.ACTIVE.getRegistry(Keys.SOUND_EVENTS);
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.ACTIVE.getRegistry(Keys.BLOCKS);
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.ACTIVE.getRegistry(Keys.ITEMS);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.ACTIVE.getRegistry(Keys.ENTITY_TYPES);
    public static final IForgeRegistry<PoiType> POI_TYPES = RegistryManager.ACTIVE.getRegistry(Keys.POI_TYPES);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = RegistryManager.ACTIVE.getRegistry(Keys.VILLAGER_PROFESSIONS);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = RegistryManager.ACTIVE.getRegistry(Keys.PARTICLE_TYPES);

    private ForgeRegistries() {}

    public static final class Keys {
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = key("minecraft", "sound_event");
        public static final ResourceKey<Registry<Block>> BLOCKS = key("minecraft", "block");
        public static final ResourceKey<Registry<Item>> ITEMS = key("minecraft", "item");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("minecraft", "entity_type");
        public static final ResourceKey<Registry<PoiType>> POI_TYPES = key("minecraft", "point_of_interest_type");
        public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSIONS = key("minecraft", "villager_profession");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = key("minecraft", "particle_type");
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = key("forge", "biome_modifier_serializers");

        private Keys() {}

        private static <T> ResourceKey<Registry<T>> key(String ns, String path) {
            return ResourceKey.createRegistryKey(new ResourceLocation(ns, path));
        }
    }
}
