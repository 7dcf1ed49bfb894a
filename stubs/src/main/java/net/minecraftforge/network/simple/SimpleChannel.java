// Plain stand-in for Forge's SimpleChannel: only what this mod calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Messages registered by index with an encoder, decoder and handler. Sending to a player encodes the
 * message into bytes (with its index), and the receiving client, which in the stand-in is this
 * same process, decodes them and runs the handler.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String protocolVersion;
    private final Map<Integer, Registration<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String protocolVersion) {
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    private record Registration<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                   Function<FriendlyByteBuf, M> decoder,
                                   BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                   Optional<NetworkDirection> direction) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
                                      Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Message index " + index + " used twice on " + name);
        if (byType.containsKey(messageType)) throw new IllegalArgumentException("Message " + messageType + " registered twice on " + name);
        Registration<MSG> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byIndex.put(index, r);
        byType.put(messageType, r);
    }

    /** Sends to the target's players: encode, then (on their client) decode and handle. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        for (ServerPlayer player : target.players()) {
            byte[] bytes = encode(message);
            // Nothing goes over a network, unlike Forge: on a physical client each message is
            // decoded and handled at once in this process with a null sender, once per target
            // player, while on a dedicated server it is encoded and then dropped.
            if (FMLEnvironment.dist == Dist.CLIENT) {
                receive(bytes, target.getDirection(), null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <MSG> byte[] encode(MSG message) {
        Registration<MSG> r = (Registration<MSG>) byType.get(message.getClass());
        if (r == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(r.index());
        r.encoder().accept(message, buf);
        return buf.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private <MSG> void receive(byte[] bytes, NetworkDirection direction, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
        Registration<MSG> r = (Registration<MSG>) byIndex.get(buf.m_130242_());
        if (r == null) throw new IllegalStateException("Received an unknown message index on " + name);
        if (r.direction().isPresent() && r.direction().get() != direction) {
            throw new IllegalStateException("Message " + r.type().getSimpleName() + " arrived in the wrong direction " + direction);
        }
        MSG message = r.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        r.handler().accept(message, () -> context);
    }
}
