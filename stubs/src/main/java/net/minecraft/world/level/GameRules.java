// Plain stand-in for Minecraft's GameRules: only what this mod calls.
package net.minecraft.world.level;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** One level's rules: each key with its value, really held. */
public class GameRules {
    /**
     * Only these nine rules exist in this stub, so keyById gives null for every other rule the
     * game has.
     */
    private static final Map<Key<?>, Supplier<? extends Value<?>>> DEFAULTS = new LinkedHashMap<>();

    /** doFireTick */
    public static final Key<BooleanValue> f_46131_ = registerBoolean("doFireTick", true);
    /** mobGriefing */
    public static final Key<BooleanValue> f_46132_ = registerBoolean("mobGriefing", true);
    /** keepInventory */
    public static final Key<BooleanValue> f_46133_ = registerBoolean("keepInventory", false);
    /** doMobSpawning */
    public static final Key<BooleanValue> f_46134_ = registerBoolean("doMobSpawning", true);
    /** doMobLoot */
    public static final Key<BooleanValue> f_46135_ = registerBoolean("doMobLoot", true);
    /** doTileDrops */
    public static final Key<BooleanValue> f_46136_ = registerBoolean("doTileDrops", true);
    /** doEntityDrops */
    public static final Key<BooleanValue> f_46137_ = registerBoolean("doEntityDrops", true);
    /** universalAnger */
    public static final Key<BooleanValue> f_46127_ = registerBoolean("universalAnger", false);
    /** randomTickSpeed */
    public static final Key<IntegerValue> RULE_RANDOMTICKING = registerInteger("randomTickSpeed", 3);

    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() {
        DEFAULTS.forEach((k, s) -> rules.put(k, s.get()));
    }

    private static Key<BooleanValue> registerBoolean(String id, boolean def) {
        Key<BooleanValue> key = new Key<>(id);
        DEFAULTS.put(key, () -> new BooleanValue(def));
        return key;
    }

    private static Key<IntegerValue> registerInteger(String id, int def) {
        Key<IntegerValue> key = new Key<>(id);
        DEFAULTS.put(key, () -> new IntegerValue(def));
        return key;
    }

    /** getRule */
    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) rules.get(key);
    }

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }

    /** getInt */
    public int m_46215_(Key<IntegerValue> key) {
        return m_46170_(key).m_46288_();
    }

    /** Every rule with its current value, in registration order. */
    public Map<Key<?>, Value<?>> all() {
        return Collections.unmodifiableMap(rules);
    }

    /** Finds a key by its id (e.g. "doMobSpawning"), or null. */
    public static Key<?> keyById(String id) {
        for (Key<?> k : DEFAULTS.keySet()) {
            if (k.m_46328_().equals(id)) return k;
        }
        return null;
    }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id) {
            this.id = id;
        }

        /** getId */
        public String m_46328_() {
            return id;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public abstract static class Value<T extends Value<T>> {
        /** Sets the value from text; false when the text does not fit. */
        public abstract boolean setFromString(String text);
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        /** get */
        public boolean m_46223_() {
            return value;
        }

        /** set */
        public void m_46246_(boolean value, MinecraftServer server) {
            // The server argument is ignored: unlike the game, setting a rule here runs no change
            // callback.
            this.value = value;
        }

        @Override
        public boolean setFromString(String text) {
            if (!text.equals("true") && !text.equals("false")) return false;
            value = Boolean.parseBoolean(text);
            return true;
        }

        @Override
        public String toString() {
            return Boolean.toString(value);
        }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) {
            this.value = value;
        }

        /** get */
        public int m_46288_() {
            return value;
        }

        /** set */
        public void m_151489_(int value, MinecraftServer server) {
            // As with booleans, the server is ignored and no change callback runs.
            this.value = value;
        }

        @Override
        public boolean setFromString(String text) {
            try {
                value = Integer.parseInt(text);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        @Override
        public String toString() {
            return Integer.toString(value);
        }
    }
}
