// Plain stand-in for Minecraft's ClientboundAddEntityPacket: only what the stand-in's entities return.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Tells a client to add an entity: its id, type and position. The one-world host sends none. */
public record ClientboundAddEntityPacket(int id, EntityType<?> type, double x, double y, double z) implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity) {
        this(entity.m_19879_(), entity.m_6095_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}
