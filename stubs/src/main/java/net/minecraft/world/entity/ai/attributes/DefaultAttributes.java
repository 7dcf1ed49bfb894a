// Plain stand-in for Minecraft's DefaultAttributes: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;

/**
 * The attribute suppliers of living entity types: the vanilla stand-in types' own, then those mods
 * gave through EntityAttributeCreationEvent (ForgeHooks). A living type without one cannot be built.
 */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> VANILLA = new ConcurrentHashMap<>();

    private DefaultAttributes() {
    }

    /** Registers the supplier of a vanilla stand-in type. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        VANILLA.put(type, supplier);
    }

    /** getSupplier: throws when the type has none. */
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        if (supplier == null) {
            supplier = VANILLA.get(type);
        }
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        return supplier;
    }
}
