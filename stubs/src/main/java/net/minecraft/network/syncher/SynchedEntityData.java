// Plain stand-in for Minecraft's SynchedEntityData: only what this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

/** The entity's synched values, really held; a changed value is reported to the entity's m_7350_. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID_BY_CLASS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Item<?>> items = new HashMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: ids follow on from the nearest superclass that defined some */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (LAST_ID_BY_CLASS) {
            int id;
            if (LAST_ID_BY_CLASS.containsKey(clazz)) {
                id = LAST_ID_BY_CLASS.get(clazz) + 1;
            } else {
                int parent = -1;
                for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (LAST_ID_BY_CLASS.containsKey(c)) {
                        parent = LAST_ID_BY_CLASS.get(c);
                        break;
                    }
                }
                id = parent + 1;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            LAST_ID_BY_CLASS.put(clazz, id);
            return serializer.m_135021_(id);
        }
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        // Unlike the game's define, which also throws for an id above 254 or an unregistered
        // serializer, this one only checks for a duplicate id.
        if (items.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        items.put(id, new Item<>(key, value));
    }

    /** hasItem */
    public <T> boolean m_285897_(EntityDataAccessor<T> key) {
        return items.containsKey(key.m_135015_());
    }

    @SuppressWarnings("unchecked")
    private <T> Item<T> item(EntityDataAccessor<T> key) {
        Item<?> item = items.get(key.m_135015_());
        if (item == null) throw new NullPointerException("Unknown data item " + key + " in " + entity);
        return (Item<T>) item;
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return item(key).value;
    }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_276349_(key, value, false);
    }

    /** set(key, value, force) */
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        Item<T> item = item(key);
        if (force || !Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            dirty = true;
            entity.m_7350_(key);
        }
    }

    /** isDirty */
    public boolean m_135352_() {
        // Nothing in this stub ever clears the flag, unlike the game, where packing the dirty
        // values for sending resets it.
        return dirty;
    }

    private static final class Item<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        Item(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }
}
