// Plain stand-in for Minecraft's ClientGamePacketListener: only what this mod names.
package net.minecraft.network.protocol.game;

/** The client side of the game connection, the receiver of client-bound game packets. */
public interface ClientGamePacketListener {
}
