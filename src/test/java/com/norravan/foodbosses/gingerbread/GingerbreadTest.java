package com.norravan.foodbosses.gingerbread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.entities.GingerbreadKingEntity;
import com.norravan.foodbosses.entities.GingerbreadSentryEntity;
import com.norravan.foodbosses.entities.misc.CameraShakeEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.packet.ParticlePacket;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** The gingerbread king, its sentries, their bullets and the particle and shake effects. */
class GingerbreadTest {
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Removed entities can still be listed, so they are skipped.
     */
    static <T> List<T> all(ExampleHost host, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Entity e : host.entities()) if (type.isInstance(e) && !e.m_213877_()) out.add(type.cast(e));
        return out;
    }

    /** Ticks (keeping the player alive) until the condition holds; fails after max ticks. */
    static void tickUntil(ExampleHost host, int max, BooleanSupplier done) {
        for (int i = 0; i < max; i++) {
            // Healed before every tick, so the long waits are not ended by the player dying.
            host.player().m_21153_(20.0F);
            host.run("tick 1");
            if (done.getAsBoolean()) return;
        }
        // Unlike the foods tests' helper, this one fails the test itself rather than returning -1.
        throw new AssertionError("not reached in " + max + " ticks");
    }

    static LivingEntity stillVillager(ExampleHost host, double x, double z) {
        Mob villager = (Mob) host.spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minecraft:villager")), x, 64, z);
        // Stays exactly where it was placed, so distances and line of sight stay fixed.
        villager.m_21557_(true);
        return villager;
    }

    /** A field the king keeps to itself, opened for the test. */
    static Field kingField(String name) throws NoSuchFieldException {
        Field f = GingerbreadKingEntity.class.getDeclaredField(name);
        // The fields are private, so reflection has to open them.
        f.setAccessible(true);
        return f;
    }

    /** Keeps the king's sentry and peppermint attacks on cooldown, so that they never start. */
    static void holdSpecialAttacks(GingerbreadKingEntity king) throws ReflectiveOperationException {
        // 100000 ticks is far longer than any wait here; the longest is 4000.
        for (String name : new String[] {"minionsCooldown", "peppermintBombsCooldown"}) kingField(name).setInt(king, 100000);
    }

    static GingerbreadKingEntity king(ExampleHost host, double x, double z) {
        return (GingerbreadKingEntity) host.spawn(ModEntityTypes.GingerbreadKing.get(), x, 64, z);
    }

    @Test
    void kingFromEggFacesPlacerHoldsStillAndStamps() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        host.run("give foodbosses:spawn_gingerbreadking");
        host.run("use 0 63 3");
        // The egg's king is the only king present.
        GingerbreadKingEntity king = all(host, GingerbreadKingEntity.class).get(0);
        // Once the king has the player as its target it may, at random, start its sentry or
        // peppermint attack before the stamp: the stamp is then late, and a sentry's bullet
        // (5) shortly before it leaves the stamp only 10 - 5 under the hurt cooldown. Keep both
        // attacks on cooldown so the stamp is the king's only attack here.
        holdSpecialAttacks(king);
        // The player stands to the north (-z): yaw 180 from the first tick on.
        host.run("tick 1");
        assertEquals(180.0F, king.m_146908_());
        assertEquals(400.0F, king.m_21233_());
        Field f = kingField("bossInfo");
        ServerBossEvent bar = (ServerBossEvent) f.get(king);
        assertEquals(BossEvent.BossBarColor.WHITE, bar.m_18862_());
        assertTrue(bar.m_8324_().contains(host.player()));

        // A raised shield, the player within 5 blocks: the stamp hurts, pushes away and disables it.
        host.player().m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42740_));
        host.player().m_6672_(InteractionHand.MAIN_HAND);
        host.run("attack " + king.m_19879_() + " 5");
        // Waits until the stamp has pushed the player toward -z.
        tickUntil(host, 200, () -> host.player().m_20184_().f_82481_ < -1.0);
        // 20 to 10: the stamp deals 10 even against the raised shield.
        assertEquals(10.0F, host.player().m_21223_());
        Vec3 push = host.player().m_20184_();
        // A horizontal push of 6 with a lift of 0.3.
        assertEquals(6.0, Math.hypot(push.f_82479_, push.f_82481_), 0.1);
        assertEquals(0.3, push.f_82480_, 0.1);
        assertTrue(host.player().m_36335_().m_41519_(Items.f_42740_));
        assertFalse(host.player().m_6117_());
        host.run("tick 20");
        assertTrue(host.player().m_20189_() < -3.0, "pushed away: " + host.player().m_20182_());
        // The egg used on block 0 63 3 placed the king centred at 0.5, 3.5, and it has not moved
        // since.
        assertEquals(0.5, king.m_20185_());
        assertEquals(3.5, king.m_20189_());
    }

    @Test
    void stampSparesGingerbreadFood() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        GingerbreadKingEntity king = king(host, 0.5, 3.5);
        // The sentry and peppermint attacks stay on cooldown: either could come first and delay
        // the stamp, and a raised sentry's bullet would hurt the villager too.
        holdSpecialAttacks(king);
        // The sentry stands 3 blocks east of the king and the villager 3 blocks west, both within
        // the stamp's reach.
        GingerbreadSentryEntity sentry = (GingerbreadSentryEntity) host.spawn(ModEntityTypes.GingerbreadSentry.get(), 3.5, 64, 3.5);
        LivingEntity villager = stillVillager(host, -2.5, 3.5);
        sentry.m_21557_(true);
        // The king stamps at whichever of the two is its target; the villager is in reach either way.
        tickUntil(host, 200, () -> villager.m_21223_() < 20.0F);
        assertEquals(10.0F, villager.m_21223_());
        // The sentry is expected still at 10: the stamp spares it.
        assertEquals(10.0F, sentry.m_21223_());
    }

    @Test
    void kingRaisesFiveSentriesWithShakeAndParticles() {
        ExampleHost host = ExampleHost.load(dir);
        GingerbreadKingEntity king = king(host, 20, 20);
        // The king joins a team, and every sentry it raises has to end up on the same team.
        PlayerTeam team = host.level().m_6188_().m_83492_("bakery");
        host.level().m_6188_().m_6546_(king.m_20149_(), team);
        // The sentry call starts at random, so the wait allows many ticks.
        tickUntil(host, 2000, () -> !all(host, GingerbreadSentryEntity.class).isEmpty());
        List<GingerbreadSentryEntity> sentries = all(host, GingerbreadSentryEntity.class);
        assertEquals(5, sentries.size());
        for (GingerbreadSentryEntity s : sentries) {
            assertSame(king, s.getOwner());
            assertSame(team, s.m_5647_());
            // Every sentry is within 20 blocks of the king on both x and z.
            assertTrue(Math.abs(s.m_20185_() - 20) <= 20 && Math.abs(s.m_20189_() - 20) <= 20);
        }
        CameraShakeEntity shake = all(host, CameraShakeEntity.class).get(0);
        assertEquals(50.0F, shake.getRadius());
        assertEquals(0.5F, shake.getMagnitude());
        assertTrue(host.run("list").contains("foodbosses:camera_shake at (20.00, 64.00, 20.00)"));
        // This tick's particles, as the player's client added them: 50 angry villagers about the
        // king, then a 35-poof column over each sentry.
        List<Level.AddedParticle> added = host.level().addedParticles;
        // 50 + 5 × 35 = 225 particles.
        assertEquals(50 + 5 * 35, added.size());
        for (int i = 0; i < 50; i++) {
            assertSame(ParticleTypes.f_123792_, added.get(i).type());
            assertTrue(Math.abs(added.get(i).x() - 20) < 3 && Math.abs(added.get(i).z() - 20) < 3);
        }
        for (int i = 0; i < 5; i++) {
            // Each column starts at index 50 + 35 × i, in the same order as the listed sentries.
            Level.AddedParticle p = added.get(50 + 35 * i);
            assertSame(ParticleTypes.f_123759_, p.type());
            assertEquals(sentries.get(i).m_20185_(), p.x(), 1.0);
            assertEquals(1.0, p.dy());
        }
        host.run("tick 10");
        // 10 ticks are more than the shake's 6.
        assertTrue(all(host, CameraShakeEntity.class).isEmpty(), "the shake lasts 0 + 6 ticks");
    }

    @Test
    void sentryCallRightAfterAnotherAttackStartsAtZeroAndRaisesSentries() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        GingerbreadKingEntity king = king(host, 20, 20);
        Field type = kingField("attackType");
        holdSpecialAttacks(king);
        tickUntil(host, 200, () -> king.m_5448_() != null);
        // Only the sentry call is let off cooldown; the peppermint attack is still held.
        kingField("minionsCooldown").setInt(king, 0);
        // Each tick the king is left as a peppermint burst leaves it when its goal stops: idle,
        // with attackTicks at 91 until the king's own tick resets it; the sentry call starts at random.
        for (int i = 0; i < 2000 && type.getInt(king) == 0; i++) {
            king.attackTicks = 91;
            host.player().m_21153_(20.0F);
            host.run("tick 1");
        }
        // The call has started, and it started from 0: one tick in, attackTicks is 1 rather than
        // 92.
        assertEquals(king.SENTRIES_ATTACK, type.getInt(king));
        assertEquals(1, king.attackTicks);
        tickUntil(host, 40, () -> all(host, GingerbreadSentryEntity.class).size() == 5);
    }

    @Test
    void peppermintColumnsRiseAroundTheKing() {
        ExampleHost host = ExampleHost.load(dir);
        king(host, 20, 20);
        tickUntil(host, 3000, () -> all(host, CameraShakeEntity.class).stream().anyMatch(s -> s.getDuration() == 43));
        CameraShakeEntity shake = all(host, CameraShakeEntity.class).get(0);
        assertEquals(0.2F, shake.getMagnitude());
        assertEquals(10, shake.getFadeDuration());
        host.run("tick 10");
        List<Level.AddedParticle> added = host.level().addedParticles;
        // 10 ticks × 50 particles = 500.
        assertEquals(10 * 50, added.size());
        for (Level.AddedParticle p : added) {
            assertSame(ParticleTypes.f_123759_, p.type());
            // About the king (2.5 wide spread plus the 0.8 + 1.5 offset), not about twice its position.
            assertTrue(Math.abs(p.x() - 20) < 5 && Math.abs(p.z() - 20) < 5, p.toString());
            assertEquals(1.0, p.dy());
        }
        host.run("tick 60");
        // 60 ticks are more than 43 + 10.
        assertTrue(all(host, CameraShakeEntity.class).isEmpty(), "the shake lasts 43 + 10 ticks");
    }

    @Test
    void sentryTakesOwnersTargetStandsStillAndShoots() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        GingerbreadKingEntity king = king(host, 0, 40);
        // The king, having a target in sight, would otherwise raise its own sentries at random
        // (SentryMinionsGoal) and one of those could shoot the villager first: keep that attack
        // on cooldown for the whole test, so only the sentry under test shoots.
        Field cooldown = kingField("minionsCooldown");
        cooldown.setInt(king, 100000);
        LivingEntity villager = stillVillager(host, 10, 20);
        GingerbreadSentryEntity sentry = (GingerbreadSentryEntity) host.spawn(ModEntityTypes.GingerbreadSentry.get(), 10, 64, 10);
        sentry.setOwner(king);
        // Moved 60 blocks away to the north, so the villager stays the target.
        host.player().m_6034_(0, 64, -60);
        king.m_6710_(villager);
        // A push the sentry must not follow: it is still at 10, 10 below.
        sentry.m_20256_(new Vec3(1, 0, 1));
        tickUntil(host, 600, () -> villager.m_21223_() < villager.m_21233_());
        assertSame(villager, sentry.m_5448_());
        // A bullet's hit, credited to the sentry that shot it.
        assertSame(sentry, villager.m_21188_());
        // One bullet deals 5.
        assertEquals(villager.m_21233_() - 5.0F, villager.m_21223_());
        assertEquals(10.0, sentry.m_20185_());
        assertEquals(10.0, sentry.m_20189_());
    }

    @Test
    @SuppressWarnings("unchecked")
    void clientAnimationStatesFollowTheAttacks() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        GingerbreadKingEntity king = king(host, 0.5, 3.5);
        // The king as a client sees it: the server's synched animation number arrives each tick.
        Level clientLevel = new Level(true) {};
        GingerbreadKingEntity seen = ModEntityTypes.GingerbreadKing.get().m_20615_(clientLevel);
        Field f = kingField("ANIMATION_STATE");
        EntityDataAccessor<Integer> key = (EntityDataAccessor<Integer>) f.get(null);
        String[] names = {"sit", "attack", "sentries", "peppermints"};
        Set<Integer> states = new TreeSet<>();
        int[] last = {0};
        tickUntil(host, 4000, () -> {
            int state = king.m_20088_().m_135370_(key);
            // The age is copied so that age-timed animations run in step with the server's king.
            seen.f_19797_ = king.f_19797_;
            seen.m_20088_().m_135381_(key, state);
            if (state != last[0]) {
                last[0] = state;
                states.add(state);
                // Only the animation at the state's index is running; names are indexed by state
                // number.
                for (int i = 0; i < 4; i++) assertEquals(i == state, seen.getAnimationState(names[i]).m_216984_(), names[i] + " in state " + state);
            }
            // The player is held still (a sentry's bullets push it about, out of the king's sight):
            // in the stamp's reach until the stamp, then 11.5 blocks off, out of its range and in sight.
            host.player().m_20334_(0, 0, 0);
            if (states.contains(1)) host.player().m_6034_(0.5, 64, -8);
            else host.player().m_6034_(0, 64, 0);
            // Done once all four states, 0 to 3, have been seen.
            return states.size() == 4;
        });
    }

    @Test
    void particlePacketRoundTripsWhole() {
        ExampleHost host = ExampleHost.load(dir);
        ParticlePacket packet = new ParticlePacket();
        packet.queueParticle(ParticleTypes.f_123792_, false, new Vec3(1.5, 64.25, -3.0), new Vec3(0.1, 0.2, -0.3));
        packet.queueParticle(ParticleTypes.f_123759_, true, new Vec3(-7.0, 70.0, 12.125), new Vec3(0.0, 1.0, 0.0));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        ParticlePacket.encode(packet, buf);
        // Decoded from a fresh copy of the bytes, as the receiving side would get them.
        FriendlyByteBuf received = new FriendlyByteBuf(buf.toByteArray());
        ParticlePacket decoded = ParticlePacket.decode(received);
        // Decode has to read exactly the bytes that encode wrote.
        assertEquals(0, received.readableBytes());
        // Cleared first, so that only this packet's particles are compared.
        host.level().addedParticles.clear();
        // There is no sending player for a packet going to the client, hence the null.
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null);
        ParticlePacket.handle(decoded, () -> context);
        assertTrue(context.getPacketHandled());
        // Both particles arrive in the order they were queued, with the same type, position and
        // motion.
        assertEquals(List.of(new Level.AddedParticle(ParticleTypes.f_123792_, 1.5, 64.25, -3.0, 0.1, 0.2, -0.3),
                new Level.AddedParticle(ParticleTypes.f_123759_, -7.0, 70.0, 12.125, 0.0, 1.0, 0.0)), host.level().addedParticles);
    }
}
