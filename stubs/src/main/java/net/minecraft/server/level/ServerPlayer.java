// Plain stand-in for Minecraft's ServerPlayer: only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        // The connection is made here for every player. In Minecraft it is assigned only once the
        // player joins.
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }
}
