// Plain stand-in for Minecraft's MinecraftServer: only what this mod calls.
package net.minecraft.server;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** The server: one world (the overworld) and its player list. */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private int tickCount;

    public MinecraftServer() {
        this.overworld = new ServerLevel(this);
        this.playerList = new PlayerList(this);
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        // Only the overworld; Minecraft also has the Nether and the End.
        return List.of(overworld);
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getTickCount */
    public int m_129921_() {
        return tickCount;
    }

    /** tickServer: one game tick of every world */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        tickCount++;
        for (ServerLevel level : m_129785_()) level.m_8793_(hasTimeLeft);
    }
}
