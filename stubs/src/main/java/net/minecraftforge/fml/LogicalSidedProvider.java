// Plain stand-in for Forge's LogicalSidedProvider: only what this mod calls.
package net.minecraftforge.fml;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.level.Level;

/** Side-dependent game objects, looked up by logical side. */
public class LogicalSidedProvider<T> {
    /** The client's world: present on the client side once the game has one; always empty on the server side. */
    public static final LogicalSidedProvider<Optional<Level>> CLIENTWORLD = new LogicalSidedProvider<>(Optional.empty());

    private Supplier<T> client;
    private final T serverValue;

    private LogicalSidedProvider(T serverValue) {
        this.serverValue = serverValue;
        this.client = () -> serverValue;
    }

    public T get(LogicalSide side) {
        return side == LogicalSide.CLIENT ? client.get() : serverValue;
    }

    /** Set by the game (the host) when its client side exists. */
    public static void setClientWorld(Supplier<Optional<Level>> clientWorld) {
        CLIENTWORLD.client = clientWorld;
    }
}
