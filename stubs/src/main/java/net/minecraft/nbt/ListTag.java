// Plain stand-in for Minecraft's ListTag: only what this mod calls.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte elementType = TAG_END;

    @Override
    public byte m_7060_() {
        return TAG_LIST;
    }

    /** getElementType */
    public int m_7264_() {
        return elementType;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    private void checkType(Tag tag) {
        if (tag.m_7060_() == TAG_END) throw new UnsupportedOperationException("Can't add an end tag to a list");
        if (elementType == TAG_END || list.isEmpty()) {
            elementType = tag.m_7060_();
        } else if (elementType != tag.m_7060_()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType);
        }
    }

    @Override
    public Tag get(int i) {
        return list.get(i);
    }

    @Override
    public Tag set(int i, Tag tag) {
        checkType(tag);
        return list.set(i, tag);
    }

    @Override
    public void add(int i, Tag tag) {
        checkType(tag);
        list.add(i, tag);
    }

    @Override
    public Tag remove(int i) {
        // Removing does not reset elementType, so a list emptied this way still reports its old
        // element type, where the game's list goes back to the end type (0) once empty.
        return list.remove(i);
    }

    @Override
    public int size() {
        return list.size();
    }

    /** getCompound: an empty compound when the slot is missing or not a compound */
    public CompoundTag m_128728_(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c) return c;
        return new CompoundTag();
    }

    /** getDouble */
    public double m_128772_(int i) {
        // Any numeric element is widened here, so an int 3 gives 3.0, whereas the game's list
        // returns 0.0 for anything that is not a double tag; the float getter below likewise
        // accepts any number.
        if (i >= 0 && i < list.size() && list.get(i) instanceof ValueTag v && v.value instanceof Number n) return n.doubleValue();
        return 0.0;
    }

    /** getFloat */
    public float m_128775_(int i) {
        return (float) m_128772_(i);
    }

    /** getString */
    public String m_128778_(int i) {
        if (i >= 0 && i < list.size()) {
            Tag t = list.get(i);
            return t instanceof ValueTag v && v.value instanceof String s ? s : t.toString();
        }
        return "";
    }

    /** A number or string element, for building lists of values. */
    public static Tag doubleValue(double d) {
        return new ValueTag(d, TAG_DOUBLE);
    }

    public static Tag floatValue(float f) {
        return new ValueTag(f, TAG_FLOAT);
    }

    public static Tag stringValue(String s) {
        return new ValueTag(s, TAG_STRING);
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
