// Plain stand-in for Forge's IEventBus: only what this mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers a Class (its static @SubscribeEvent methods) or an object (its instance ones). */
    void register(Object target);

    /** The consumer receives every posted event of its parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

    /** Delivers the event to every listener whose parameter type accepts it; true if it was canceled. */
    boolean post(Event event);
}
