// Plain stand-in for Minecraft's Stat: only what this mod calls.
package net.minecraft.stats;

import java.util.Objects;

/**
 * Unlike the game's Stat, this is no scoreboard criterion and has no formatter.
 */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    /** getType */
    public StatType<T> m_12859_() {
        return type;
    }

    /** getValue */
    public T m_12867_() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stat<?> s && s.type == type && Objects.equals(s.value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value);
    }

    @Override
    public String toString() {
        return type.name() + ":" + value;
    }
}
