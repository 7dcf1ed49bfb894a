// Plain stand-in for Forge's NetworkHooks: only what this mod calls.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    /** The packet that adds a mod's entity on the clients; here the plain add-entity packet. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        // Forge's own spawn packet also carries an entity's extra spawn data.
        return new ClientboundAddEntityPacket(entity);
    }
}
