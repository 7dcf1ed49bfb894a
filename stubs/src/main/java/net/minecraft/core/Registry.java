// Plain stand-in for Minecraft's Registry: only what this mod calls.
package net.minecraft.core;

/** Names the kind of a registry in ResourceKey<Registry<T>>; the registries themselves live in Forge's stand-in. */
public interface Registry<T> {
    /** getId: the entry's number in registration order, -1 if absent */
    int m_7447_(T value);

    /** byId: the entry with that number, or null */
    T m_7942_(int id);
}
