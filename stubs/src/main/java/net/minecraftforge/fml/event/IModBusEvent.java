// Plain stand-in for Forge's IModBusEvent: only what this mod calls.
package net.minecraftforge.fml.event;

/** Marks events that are posted on the mod event bus. */
public interface IModBusEvent {
}
