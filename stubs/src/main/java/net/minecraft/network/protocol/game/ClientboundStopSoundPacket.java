// Plain stand-in for Minecraft's ClientboundStopSoundPacket: only what this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Unlike the game's packet, which is typed to the client game packet listener, this one takes
 * Object as its listener type.
 */
public class ClientboundStopSoundPacket implements Packet<Object> {
    private final ResourceLocation name;
    private final SoundSource source;

    public ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) {
        this.name = name;
        this.source = source;
    }

    /** getName */
    public ResourceLocation m_133468_() {
        return name;
    }

    /** getSource */
    public SoundSource m_133469_() {
        return source;
    }

    @Override
    public String toString() {
        return "StopSound{" + name + ", " + source + "}";
    }
}
