// Plain stand-in for Minecraft's HolderSet: only what this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    /** contains */
    boolean m_203333_(Holder<T> holder);

    /** size */
    int m_203632_();

    static <T> Direct<T> direct(List<? extends Holder<T>> holders) {
        return new Direct<>(List.copyOf(holders));
    }

    static <T> Named<T> named(TagKey<T> tag, Supplier<? extends Iterable<? extends Holder<T>>> candidates) {
        return new Named<>(tag, candidates);
    }

    /** A fixed list of holders. */
    final class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> holders;

        private Direct(List<Holder<T>> holders) {
            this.holders = holders;
        }

        public List<Holder<T>> holders() {
            return holders;
        }

        @Override
        public boolean m_203333_(Holder<T> holder) {
            return holders.contains(holder);
        }

        @Override
        public int m_203632_() {
            return holders.size();
        }

        @Override
        public Iterator<Holder<T>> iterator() {
            return holders.iterator();
        }

        @Override
        public String toString() {
            return "Direct" + holders;
        }
    }

    /** Every holder carrying a tag, asked each time so the set follows the tags. */
    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> tag;
        private final Supplier<? extends Iterable<? extends Holder<T>>> candidates;

        private Named(TagKey<T> tag, Supplier<? extends Iterable<? extends Holder<T>>> candidates) {
            this.tag = tag;
            this.candidates = candidates;
        }

        public TagKey<T> key() {
            return tag;
        }

        /**
         * Members are worked out again from the supplier on every size or iteration call, unlike
         * the game's named set, which reads a list bound when tags load and throws while that list
         * is unbound.
         */
        private List<Holder<T>> members() {
            List<Holder<T>> out = new ArrayList<>();
            for (Holder<T> h : candidates.get()) {
                if (h.m_203656_(tag)) out.add(h);
            }
            return out;
        }

        @Override
        public boolean m_203333_(Holder<T> holder) {
            return holder.m_203656_(tag);
        }

        @Override
        public int m_203632_() {
            return members().size();
        }

        @Override
        public Iterator<Holder<T>> iterator() {
            return members().iterator();
        }

        @Override
        public String toString() {
            return "Named(" + tag + ")";
        }
    }
}
