// Plain stand-in for Forge's ForgeHooks: only what this mod calls.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public final class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    private ForgeHooks() {}

    /** The attribute suppliers mods gave in EntityAttributeCreationEvent, by entity type. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return Collections.unmodifiableMap(FORGE_ATTRIBUTES);
    }

    /** The loader's own (modifiable) map, which EntityAttributeCreationEvent fills. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> modifiableAttributes() {
        return FORGE_ATTRIBUTES;
    }
}
