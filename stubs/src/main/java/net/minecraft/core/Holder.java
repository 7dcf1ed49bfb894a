// Plain stand-in for Minecraft's Holder (with Forge's Supplier view): only what this mod calls.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> extends Supplier<T> {
    /** value */
    T m_203334_();

    @Override
    default T get() {
        return m_203334_();
    }

    /** is(TagKey) */
    default boolean m_203656_(TagKey<T> tag) {
        return false;
    }

    /** is(ResourceLocation) */
    default boolean m_203373_(ResourceLocation id) {
        return false;
    }

    /** direct */
    static <T> Holder<T> m_205709_(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }
    }

    /** A registered value: its id and the tags it belongs to. */
    class Reference<T> implements Holder<T> {
        private final ResourceLocation id;
        private final T value;
        /**
         * Tags start as an empty set, so is(TagKey) on a new reference gives false, where the
         * game's reference throws until its tags are bound.
         */
        private final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceLocation id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public T m_203334_() {
            return value;
        }

        public ResourceLocation id() {
            return id;
        }

        public Set<TagKey<T>> tags() {
            return tags;
        }

        public Reference<T> addTag(TagKey<T> tag) {
            tags.add(tag);
            return this;
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public boolean m_203373_(ResourceLocation id) {
            return this.id.equals(id);
        }

        @Override
        public String toString() {
            return "Reference{" + id + "}";
        }
    }
}
