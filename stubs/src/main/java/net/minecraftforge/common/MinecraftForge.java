// Plain stand-in for Forge's MinecraftForge: only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    /** The game event bus (the FORGE bus). */
    public static final IEventBus EVENT_BUS = new EventBus("forge");

    private MinecraftForge() {}
}
