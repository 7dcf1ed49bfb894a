// Plain stand-in for Mojang's Codec: only what this mod calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * Reads and writes values of type A. The stand-in speaks one format, Gson JSON: a codec implements
 * {@link #decodeJson} and {@link #encodeJson}; {@link #parse}/{@link #encodeStart} take {@link JsonOps}.
 */
public interface Codec<A> {
    DataResult<A> decodeJson(JsonElement json);

    DataResult<JsonElement> encodeJson(A value);

    @SuppressWarnings("unchecked")
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        // ops is ignored, so only JsonElement input works here, unlike Mojang's Codec, which takes
        // any format.
        return decodeJson((JsonElement) input);
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return (DataResult<T>) encodeJson(value);
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }
}
