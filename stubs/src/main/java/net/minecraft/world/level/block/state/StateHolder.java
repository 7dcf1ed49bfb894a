// Plain stand-in for Minecraft's StateHolder: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.properties.Property;

/** One combination of property values of an owner; the states of one owner are shared, so == compares them. */
public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours = Collections.emptyMap();

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    /** getValues */
    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    /** getProperties */
    public Collection<Property<?>> m_61147_() {
        return values.keySet();
    }

    /** hasProperty */
    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) {
        return values.containsKey(property);
    }

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        return property.m_61709_().cast(v);
    }

    /** setValue: the shared state with that value */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Map<Comparable<?>, S> row = neighbours.get(property);
        if (row == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        S s = row.get(value);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
        return s;
    }

    /** Fills the setValue table once every state of the owner exists. */
    void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> all) {
        Map<Property<?>, Map<Comparable<?>, S>> table = new HashMap<>();
        for (Property<?> p : values.keySet()) {
            Map<Comparable<?>, S> row = new HashMap<>();
            for (Comparable<?> v : p.m_6908_()) {
                Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
                key.put(p, v);
                row.put(v, all.get(key));
            }
            table.put(p, row);
        }
        // Calling this again just rebuilds the table here; Minecraft throws IllegalStateException
        // on a second call.
        this.neighbours = table;
    }

    @Override
    public String toString() {
        if (values.isEmpty()) return String.valueOf(f_61112_);
        return f_61112_ + values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }
}
