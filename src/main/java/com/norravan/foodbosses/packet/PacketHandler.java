package com.norravan.foodbosses.packet;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Change this string whenever a message's layout changes, so sides with different layouts
     * refuse to connect.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server must run the same protocol version to join.
     */
    public static SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("foodbosses", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Called once from common setup. Each message gets the next index.
     */
    public static void init() {
        // The index is part of the wire format. Messages must register in the same order on both
        // sides, and a new message goes after ParticlePacket.
        int id = 0;
        CHANNEL.registerMessage(id++, ParticlePacket.class, ParticlePacket::encode, ParticlePacket::decode, ParticlePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
