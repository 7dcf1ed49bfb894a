// Plain stand-in for Minecraft's ServerGamePacketListenerImpl: only what this mod calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/** A player's connection. There is no network: packets sent to the player are kept in order. */
public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    private final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** send */
    public void m_9829_(Packet<?> packet) {
        // The packet is only added to the list and never sent, unlike Minecraft, which writes it
        // to the player's connection.
        sent.add(packet);
    }

    public List<Packet<?>> sentPackets() {
        return sent;
    }
}
