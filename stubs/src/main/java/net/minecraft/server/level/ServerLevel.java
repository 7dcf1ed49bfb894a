// Plain stand-in for Minecraft's ServerLevel: only what this mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The server's flat world. Each tick it advances time, gives the set blocks that tick randomly
 * their random ticks, lets each entity check its despawn rules, counts up each entity's tickCount
 * and ticks it (riders through their vehicle), then drops the removed ones.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
    public void m_47205_(Entity entity) {
        addWithPassengers(entity);
    }

    private void addWithPassengers(Entity entity) {
        m_7967_(entity);
        for (Entity passenger : entity.m_20197_()) addWithPassengers(passenger);
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof ServerPlayer p && !e.m_213877_()) out.add(p);
        }
        return out;
    }

    /** getEntity(uuid) */
    @Nullable
    public Entity m_8791_(UUID id) {
        for (Entity e : entities) {
            if (!e.m_213877_() && e.m_20148_().equals(id)) return e;
        }
        return null;
    }

    /** tick */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // Always advanced here; Minecraft moves day time only while the doDaylightCycle rule is
        // on.
        dayTime++;
        tickBlocks();
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.m_6043_();
            if (e.m_213877_() || e.m_20159_()) continue;
            e.f_19797_++;
            e.m_8119_();
            tickPassengers(e);
        }
        List<ServerPlayer> players = m_6907_();
        for (Entity e : new ArrayList<>(entities)) e.updateSeenBy(players);
        entities.removeIf(Entity::m_213877_);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
            if (passenger.m_213877_() || passenger.m_20202_() != vehicle) continue;
            passenger.f_19797_++;
            passenger.m_6083_();
            tickPassengers(passenger);
        }
    }

    /**
     * Random ticks: the game picks randomTickSpeed spots in every 16x16x16 section each tick, so a
     * block gets one with odds randomTickSpeed in 4096. Only set blocks can tick here; the plain
     * ground (stone, dirt, grass) does nothing on a random tick in this stand-in.
     */
    private void tickBlocks() {
        int speed = m_46469_().m_46215_(GameRules.RULE_RANDOMTICKING);
        if (speed <= 0) return;
        for (Map.Entry<BlockPos, BlockState> entry : new ArrayList<>(setBlocks().entrySet())) {
            BlockState state = entry.getValue();
            if (!state.m_60823_()) continue;
            for (int i = 0; i < speed; i++) {
                if (f_46441_.m_188503_(4096) == 0 && m_8055_(entry.getKey()) == state) {
                    state.m_60734_().m_213898_(state, this, entry.getKey(), f_46441_);
                    // At most one random tick per block per game tick here; Minecraft can give
                    // two.
                    break;
                }
            }
        }
    }
}
