// Plain stand-in for Minecraft's ParticleTypes: only what this mod calls.
package net.minecraft.core.particles;

import java.util.List;

public final class ParticleTypes {
    // Only the constants the mod names; the names are labels (particles draw nothing on the server).
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("minecraft:f_123755_", false);
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("minecraft:f_123759_", false);
    public static final SimpleParticleType f_123792_ = new SimpleParticleType("minecraft:f_123792_", false);
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("minecraft:f_123812_", true);

    /** Every constant above, in a fixed order (for a registry to number them). */
    public static final List<SimpleParticleType> ALL = List.of(f_123755_, f_123759_, f_123792_, f_123812_);

    private ParticleTypes() {
    }
}
