// Plain stand-in for Minecraft's number and string tags: one holder for a primitive value and its tag id.
package net.minecraft.nbt;

import java.util.Arrays;

final class ValueTag implements Tag {
    final Object value;
    final byte id;

    ValueTag(Object value, byte id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        if (value instanceof int[] a) return new ValueTag(a.clone(), id);
        if (value instanceof long[] a) return new ValueTag(a.clone(), id);
        if (value instanceof byte[] a) return new ValueTag(a.clone(), id);
        return this;
    }

    boolean isNumeric() {
        return id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueTag v) || v.id != id) return false;
        if (value instanceof int[] a) return Arrays.equals(a, (int[]) v.value);
        if (value instanceof long[] a) return Arrays.equals(a, (long[]) v.value);
        if (value instanceof byte[] a) return Arrays.equals(a, (byte[]) v.value);
        return value.equals(v.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + id;
    }

    @Override
    public String toString() {
        if (value instanceof int[] a) return Arrays.toString(a);
        if (value instanceof String s) return "\"" + s + "\"";
        // Byte and long arrays print as Java array references here, not in the game's [B;...] and
        // [L;...] forms, and numbers carry no type suffix.
        return String.valueOf(value);
    }
}
