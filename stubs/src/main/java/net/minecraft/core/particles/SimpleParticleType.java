// Plain stand-in for Minecraft's SimpleParticleType: only what this mod calls.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name, boolean overrideLimiter) {
        super(overrideLimiter, (type, buf) -> (SimpleParticleType) type);
        this.name = name;
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        // No parameters beyond the type itself.
    }

    @Override
    public String m_5942_() {
        // The given name, not the registry key.
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
