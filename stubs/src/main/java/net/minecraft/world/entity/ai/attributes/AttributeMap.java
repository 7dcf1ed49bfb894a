// Plain stand-in for Minecraft's AttributeMap: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** One living entity's attribute instances, made from its type's supplier. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
        for (Attribute attribute : supplier.attributes()) {
            this.attributes.put(attribute, supplier.m_22250_(attribute));
        }
    }

    /** getInstance: null when the entity's type has no such attribute. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return this.attributes.get(attribute);
    }

    /** getValue */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = this.attributes.get(attribute);
        return instance != null ? instance.m_22135_() : this.supplier.m_22245_(attribute);
    }
}
