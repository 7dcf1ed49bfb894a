// Plain stand-in for Forge's FMLCommonSetupEvent: only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Posted on the mod bus after registration has finished. */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    /** Runs the work now (the stand-in loads on one thread). */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Forge instead queues the work to run later on the main thread.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
