// Plain stand-in for Forge's FMLClientSetupEvent: only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Posted on the mod bus of a client after common setup. */
public class FMLClientSetupEvent extends Event implements IModBusEvent {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Runs the work at once; Forge queues it to run later on the main thread.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
