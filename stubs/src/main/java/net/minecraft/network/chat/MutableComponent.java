// Plain stand-in for Minecraft's MutableComponent: only what this mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    /** The translation key, or null for literal text. */
    public String key() {
        return translatable ? text : null;
    }

    /** append */
    public MutableComponent m_7220_(Component other) {
        siblings.add(other);
        return this;
    }

    /** append(String) */
    public MutableComponent m_130946_(String s) {
        return m_7220_(Component.m_237113_(s));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        // Arguments are appended as a bracketed list after the key, so key "k" with arguments 3
        // and "x" gives k[3, x], whereas the game substitutes them into the placeholders of the
        // translated text.
        if (translatable && args.length > 0) {
            sb.append(Arrays.toString(Arrays.stream(args)
                    .map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray()));
        }
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent m && m.translatable == translatable && m.text.equals(text)
                && Arrays.equals(m.args, args) && m.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, siblings);
    }

    @Override
    public String toString() {
        return getString();
    }
}
