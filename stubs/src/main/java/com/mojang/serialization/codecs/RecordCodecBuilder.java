// Plain stand-in for Mojang's RecordCodecBuilder: only what this mod calls.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;

import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

/** One field of a record (its map codec and getter), or, once applied, the whole record. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).field.codec();
    }

    public static final class Instance<O> {
        /**
         * Only one field can be grouped here, so records with more fields cannot be built; the
         * library's Instance.group has overloads for up to sixteen fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

    }

    public static final class P1<O, F1> {
        private final RecordCodecBuilder<O, F1> f1;

        P1(RecordCodecBuilder<O, F1> f1) {
            this.f1 = f1;
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordCodecBuilder<>(new MapCodec<O>() {
                public DataResult<O> decodeMap(JsonObject object) {
                    return f1.field.decodeMap(object).map(constructor);
                }

                public DataResult<JsonObject> encodeMap(O value, JsonObject into) {
                    return f1.field.encodeMap(f1.getter.apply(value), into);
                }
            }, o -> o);
        }
    }
}
