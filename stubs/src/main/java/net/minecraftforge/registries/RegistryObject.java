// Plain stand-in for Forge's RegistryObject: only what this mod calls.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** A reference to a registry entry by id; it resolves once the registry event has registered it. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    /** The registered value; throws while it is not registered yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.getValue(name);
        return (T) Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public boolean isPresent() {
        return registry.containsKey(name);
    }

    public ResourceLocation getId() {
        return name;
    }

    /** The registry's own (unique) holder of this entry, once registered. */
    @SuppressWarnings("unchecked")
    public Optional<Holder<T>> getHolder() {
        return registry.getHolder(name).map(h -> (Holder<T>) h);
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
