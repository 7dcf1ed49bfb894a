// Plain stand-in for Minecraft's BuiltInRegistries: only what this mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

/** The game's registries; the same objects Forge's registries hand out. */
public final class BuiltInRegistries {
    /** PARTICLE_TYPE */
    public static final Registry<ParticleType<?>> f_257034_ = RegistryManager.ACTIVE.getRegistry(ForgeRegistries.Keys.PARTICLE_TYPES);

    private BuiltInRegistries() {}
}
