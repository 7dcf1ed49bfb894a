// Plain stand-in for Minecraft's PlayerList: only what this mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The players on the server: those in its worlds. */
public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        List<ServerPlayer> out = new ArrayList<>();
        // The list is rebuilt from the levels on each call, whereas Minecraft keeps its own list
        // of joined players.
        for (ServerLevel level : server.m_129785_()) out.addAll(level.m_6907_());
        return out;
    }

    /** getPlayerCount */
    public int m_11309_() {
        return m_11314_().size();
    }
}
