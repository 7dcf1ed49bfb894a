// Plain stand-in for Minecraft's ResourceManager: only what this mod calls.
package net.minecraft.server.packs.resources;

// Handed to renderers through EntityRendererProvider.Context; nothing in this stand-in reads resources through it.
public interface ResourceManager {
}
