// Plain stand-in for Forge's FMLEnvironment: only what this mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Here dist can be reassigned; Forge's is final, fixed at launch.
 */
public final class FMLEnvironment {
    /** The physical side; the host sets it before loading the mod. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
