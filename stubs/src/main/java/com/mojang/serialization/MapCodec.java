// Plain stand-in for Mojang's MapCodec: only what this mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Reads and writes a value as named field(s) of a JSON object. */
public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeMap(JsonObject object);

    public abstract DataResult<JsonObject> encodeMap(A value, JsonObject into);

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<A>() {
            public DataResult<A> decodeMap(JsonObject object) {
                JsonElement e = object.get(name);
                if (e == null) return DataResult.error(() -> "No key " + name + " in " + object);
                DataResult<A> r = codec.decodeJson(e);
                // Adding the field name to the message is this stub's own; the library's field
                // decoder returns the element codec's result unchanged.
                return r.result().isPresent() ? r : DataResult.error(() -> name + ": " + r.error().get().message());
            }

            public DataResult<JsonObject> encodeMap(A value, JsonObject into) {
                return codec.encodeJson(value).map(j -> {
                    into.add(name, j);
                    return into;
                });
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /** A codec reading a whole JSON object through this map codec. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<A>() {
            public DataResult<A> decodeJson(JsonElement json) {
                if (!json.isJsonObject()) return DataResult.error(() -> "Not an object: " + json);
                return self.decodeMap(json.getAsJsonObject());
            }

            public DataResult<JsonElement> encodeJson(A value) {
                return self.encodeMap(value, new JsonObject()).map(o -> o);
            }
        };
    }
}
