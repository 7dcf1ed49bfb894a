// Plain stand-in for Forge's PacketDistributor: only what this mod calls.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Chooses which players a server message goes to. */
public class PacketDistributor<T> {
    /** One player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, player -> List.of(player));

    private final NetworkDirection direction;
    private final Function<T, List<ServerPlayer>> recipients;

    private PacketDistributor(NetworkDirection direction, Function<T, List<ServerPlayer>> recipients) {
        this.direction = direction;
        this.recipients = recipients;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction, () -> recipients.apply(input.get()));
    }

    public static class PacketTarget {
        private final NetworkDirection direction;
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(NetworkDirection direction, Supplier<List<ServerPlayer>> players) {
            this.direction = direction;
            this.players = players;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The receiving players. */
        public List<ServerPlayer> players() {
            // Forge's PacketTarget has no player list and sends packets itself; here the supplier
            // given to with is read again on each call.
            return players.get();
        }
    }
}
