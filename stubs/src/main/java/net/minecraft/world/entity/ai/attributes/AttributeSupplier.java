// Plain stand-in for Minecraft's AttributeSupplier: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** The attributes and base values an entity type starts with. */
public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    /** builder */
    public static Builder m_22244_() {
        return new Builder();
    }

    private AttributeInstance getAttributeInstance(Attribute attribute) {
        AttributeInstance instance = this.instances.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance;
    }

    /** getValue */
    public double m_22245_(Attribute attribute) {
        return getAttributeInstance(attribute).m_22135_();
    }

    /** createInstance: a fresh copy for one entity, or null if the type lacks the attribute. */
    @Nullable
    public AttributeInstance m_22250_(Attribute attribute) {
        AttributeInstance template = this.instances.get(attribute);
        if (template == null) {
            return null;
        }
        AttributeInstance copy = new AttributeInstance(attribute);
        copy.m_22102_(template);
        return copy;
    }

    /** The attributes this supplier defines, in the order they were added. */
    public Iterable<Attribute> attributes() {
        return this.instances.keySet();
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();
        private boolean instanceFrozen;

        public Builder() {
        }

        /** Starts from another supplier's attributes (Forge). */
        public Builder(AttributeSupplier other) {
            this.builder.putAll(other.instances);
        }

        private AttributeInstance create(Attribute attribute) {
            // Unlike Minecraft, which throws only when a default instance's value changes after
            // build, this stub throws on any add after build and lets built instances change.
            if (this.instanceFrozen) {
                throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
            }
            AttributeInstance instance = new AttributeInstance(attribute);
            this.builder.put(attribute, instance);
            return instance;
        }

        /** add(attribute) with its default value */
        public Builder m_22266_(Attribute attribute) {
            create(attribute);
            return this;
        }

        /** add(attribute, baseValue) */
        public Builder m_22268_(Attribute attribute, double baseValue) {
            create(attribute).m_22100_(baseValue);
            return this;
        }

        /** build */
        public AttributeSupplier m_22265_() {
            this.instanceFrozen = true;
            return new AttributeSupplier(this.builder);
        }
    }
}
