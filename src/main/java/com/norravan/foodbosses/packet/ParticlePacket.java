/*
 * The server fills a packet with queueParticle. encode writes a count, then for each particle its
 * type id, limiter flag, position, motion and type-specific options, and decode reads them back in
 * the same order. handle schedules addParticles for the receiving side, which adds each particle
 * to the client world found through LogicalSidedProvider. A packet is filled before it is sent and
 * only read after it is decoded.
 */
package com.norravan.foodbosses.packet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.LogicalSidedProvider;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries a batch of particles from the server to one client, so a burst of many particles costs
 * one packet instead of one per particle.
 */
public class ParticlePacket {
    /**
     * Keeps particles in the order they were queued; encode, decode and addParticles all walk it
     * in that order.
     */
    private final List<QueuedParticle> queuedParticles = new ArrayList<>();

    public ParticlePacket() {
    }

    /**
     * The queue has no length limit. Each entry adds 53 bytes to the encoded packet (4 for the id,
     * 1 for the flag, 6 doubles of 8) plus its options.
     */
    public void queueParticle(ParticleOptions type, boolean overrideLimiter, Vec3 pos, Vec3 motion) {
        this.queuedParticles.add(new QueuedParticle(type, overrideLimiter, pos.f_82479_, pos.f_82480_, pos.f_82481_, motion.f_82479_, motion.f_82480_, motion.f_82481_));
    }

    public static void encode(ParticlePacket packet, FriendlyByteBuf buf) {
        // The count goes first so decode knows how many entries to read. An empty queue encodes as
        // just this int.
        buf.writeInt(packet.queuedParticles.size());
        for (QueuedParticle particle : packet.queuedParticles) {
            // The type goes by its registry id; its own options (if any) follow the numbers.
            buf.writeInt(BuiltInRegistries.f_257034_.m_7447_(particle.type.m_6012_()));
            buf.writeBoolean(particle.overrideLimiter);
            buf.writeDouble(particle.x);
            buf.writeDouble(particle.y);
            buf.writeDouble(particle.z);
            buf.writeDouble(particle.motionX);
            buf.writeDouble(particle.motionY);
            buf.writeDouble(particle.motionZ);
            // The options go last because decode has to read the type first to pick the
            // deserializer that reads them.
            particle.type.m_7711_(buf);
        }
    }

    public static ParticlePacket decode(FriendlyByteBuf buf) {
        ParticlePacket packet = new ParticlePacket();
        int count = buf.readInt();
        for (int i = 0; i < count; i++) {
            // The int is looked up in the receiving side's registry, so both sides need the same
            // numbering for it to name the same type.
            ParticleType<?> particleType = BuiltInRegistries.f_257034_.m_7942_(buf.readInt());
            boolean overrideLimiter = buf.readBoolean();
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            double motionX = buf.readDouble();
            double motionY = buf.readDouble();
            double motionZ = buf.readDouble();
            // Read after the six doubles, as encode wrote them. Reading in any other order would
            // misread this and every later entry.
            ParticleOptions type = readParticle(particleType, buf);
            packet.queuedParticles.add(new QueuedParticle(type, overrideLimiter, x, y, z, motionX, motionY, motionZ));
        }
        return packet;
    }

    /**
     * The generic method binds T, so the type's deserializer and the options it returns share one
     * type. The wildcard ParticleType<?> alone can't express that.
     */
    private static <T extends ParticleOptions> T readParticle(ParticleType<T> particleType, FriendlyByteBuf buf) {
        return particleType.m_123743_().m_6507_(particleType, buf);
    }

    /**
     * Runs on the receiving client's main thread. The client world is looked up through Forge, so
     * this class never loads client-only classes itself.
     */
    public static void handle(ParticlePacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // If no client world is present, ifPresent does nothing and the batch is dropped.
        context.enqueueWork(() -> LogicalSidedProvider.CLIENTWORLD.get(context.getDirection().getReceptionSide()).ifPresent(packet::addParticles));
        // Marked handled at once; the particles are added later, when the queued work runs.
        context.setPacketHandled(true);
    }

    private void addParticles(Level level) {
        for (QueuedParticle particle : this.queuedParticles) {
            level.m_6493_(particle.type, particle.overrideLimiter, particle.x, particle.y, particle.z, particle.motionX, particle.motionY, particle.motionZ);
        }
    }

    /**
     * One particle as queued or decoded. The full ParticleOptions is kept so encode can write its
     * extra data.
     */
    private static class QueuedParticle {
        final ParticleOptions type;
        final boolean overrideLimiter;
        final double x;
        final double y;
        final double z;
        final double motionX;
        final double motionY;
        final double motionZ;

        QueuedParticle(ParticleOptions type, boolean overrideLimiter, double x, double y, double z, double motionX, double motionY, double motionZ) {
            this.type = type;
            this.overrideLimiter = overrideLimiter;
            this.x = x;
            this.y = y;
            this.z = z;
            this.motionX = motionX;
            this.motionY = motionY;
            this.motionZ = motionZ;
        }
    }
}
