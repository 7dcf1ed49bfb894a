// Plain stand-in for Minecraft's TagKey: only what this mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** A tag name within one registry (named by its id, e.g. minecraft:block). */
public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    @Override
    public String toString() {
        return "TagKey[" + registry + " / " + location + "]";
    }
}
