// Plain stand-in for Minecraft's Biome: only what this mod calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * A biome: here only its spawn lists. The known biomes are a small fixed set of vanilla ones,
 * with the vanilla tags that group them (is_overworld, is_ocean, is_nether, ...).
 */
public class Biome {
    private static final ResourceLocation REGISTRY = new ResourceLocation("minecraft", "worldgen/biome");
    private static final List<Holder.Reference<Biome>> BIOMES = new ArrayList<>();

    static {
        // Only these 22 biomes exist in this stub, each with its tags fixed here, so `byId` gives
        // null for any other id. In the game the biome registry and its tags come from data and
        // hold many more biomes.
        overworld("plains");
        overworld("sunflower_plains");
        overworld("forest", "is_forest");
        overworld("birch_forest", "is_forest");
        overworld("dark_forest", "is_forest");
        overworld("taiga", "is_taiga");
        overworld("snowy_plains");
        overworld("desert");
        overworld("savanna", "is_savanna");
        overworld("swamp");
        overworld("jungle", "is_jungle");
        overworld("badlands", "is_badlands");
        overworld("meadow", "is_mountain");
        overworld("river", "is_river");
        overworld("beach", "is_beach");
        overworld("ocean", "is_ocean");
        overworld("deep_ocean", "is_ocean", "is_deep_ocean");
        overworld("warm_ocean", "is_ocean");
        overworld("mushroom_fields");
        biome("nether_wastes", "is_nether");
        biome("soul_sand_valley", "is_nether");
        biome("the_end", "is_end");
    }

    /** The list codec: one biome id, a list of ids, or a "#namespace:tag". */
    public static final Codec<HolderSet<Biome>> f_47432_ = new Codec<HolderSet<Biome>>() {
        @Override
        public DataResult<HolderSet<Biome>> decodeJson(JsonElement json) {
            if (json != null && json.isJsonArray()) {
                List<Holder<Biome>> list = new ArrayList<>();
                for (JsonElement e : json.getAsJsonArray()) {
                    if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return DataResult.error(() -> "Not a biome id: " + e);
                    Holder.Reference<Biome> h = byId(new ResourceLocation(e.getAsString()));
                    if (h == null) return DataResult.error(() -> "Unknown biome: " + e.getAsString());
                    list.add(h);
                }
                return DataResult.success(HolderSet.direct(list));
            }
            if (json == null || !json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) {
                return DataResult.error(() -> "Not a biome, list of biomes or #tag: " + json);
            }
            String s = json.getAsString();
            if (s.startsWith("#")) {
                TagKey<Biome> tag = tag(new ResourceLocation(s.substring(1)));
                // A tag's members are taken from the fixed list above, so only the tags given in
                // the static block have members.
                return DataResult.success(HolderSet.named(tag, Biome::all));
            }
            Holder.Reference<Biome> h = byId(new ResourceLocation(s));
            if (h == null) return DataResult.error(() -> "Unknown biome: " + s);
            return DataResult.success(HolderSet.direct(List.of(h)));
        }

        @Override
        public DataResult<JsonElement> encodeJson(HolderSet<Biome> value) {
            if (value instanceof HolderSet.Named<Biome> named) {
                return DataResult.success(new JsonPrimitive("#" + named.key().location()));
            }
            JsonArray arr = new JsonArray();
            for (Holder<Biome> h : value) {
                if (!(h instanceof Holder.Reference<Biome> ref)) return DataResult.error(() -> "Unregistered biome " + h);
                arr.add(ref.id().toString());
            }
            return DataResult.success(arr);
        }
    };

    private final MobSpawnSettings mobSettings = new MobSpawnSettings();

    /** getMobSettings */
    public MobSpawnSettings m_47518_() {
        return mobSettings;
    }

    /** The biome tag with this id. */
    public static TagKey<Biome> tag(ResourceLocation id) {
        return new TagKey<>(REGISTRY, id);
    }

    /** Every known biome, in a fixed order. */
    public static List<Holder.Reference<Biome>> all() {
        return Collections.unmodifiableList(BIOMES);
    }

    public static Holder.Reference<Biome> byId(ResourceLocation id) {
        for (Holder.Reference<Biome> h : BIOMES) {
            if (h.id().equals(id)) return h;
        }
        return null;
    }

    private static void overworld(String name, String... tags) {
        Holder.Reference<Biome> h = biome(name, tags);
        h.addTag(tag(new ResourceLocation("minecraft", "is_overworld")));
    }

    private static Holder.Reference<Biome> biome(String name, String... tags) {
        Holder.Reference<Biome> h = new Holder.Reference<>(new ResourceLocation("minecraft", name), new Biome());
        for (String t : tags) h.addTag(tag(new ResourceLocation("minecraft", t)));
        BIOMES.add(h);
        return h;
    }
}
