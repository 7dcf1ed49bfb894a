package com.norravan.foodbosses.foods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.ChocolateBubbleEntity;
import com.norravan.foodbosses.entities.ChocolateMilkEntity;
import com.norravan.foodbosses.entities.SodaCanEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** Chocolate milk, soda can and their bubbles, run through the mod as the example host loads it (player at the origin). */
class ChocolateBubbleTest {
    /**
     * Every test loads its host from this same folder.
     */
    private static final Path dir = Path.of("target", "test-run");

    private ExampleHost host;

    @SuppressWarnings("unchecked")
    private <T extends Entity> T spawn(String id, double x, double y, double z) {
        // Unchecked cast: the caller's target type decides T, so a wrong id or type fails with a
        // ClassCastException where the result is assigned.
        return (T) host.spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)), x, y, z);
    }

    /**
     * Removed bubbles can still be listed, so only those not yet removed are counted.
     */
    private long bubbles() {
        return host.entities().stream().filter(e -> e instanceof ChocolateBubbleEntity && !e.m_213877_()).count();
    }

    /**
     * Checks after each tick and returns the 1-based tick at which done first held, or -1 after
     * max ticks, so "> 0" means it was reached.
     */
    private int tickUntil(int max, BooleanSupplier done) {
        for (int t = 1; t <= max; t++) {
            host.run("tick 1");
            if (done.getAsBoolean()) return t;
        }
        return -1;
    }

    @Test
    void chocolateMilkFleesPlayersAndGolems() {
        // Its target (a pig that hit it) is far off, so it does not charge: the near player is fled.
        host = ExampleHost.load(dir);
        LivingEntity milk = spawn("foodbosses:chocolate_milk", 4, 64, 0);
        LivingEntity pig = spawn("minecraft:pig", -30, 64, 0);
        host.run("tick 1");
        // The pig's hit makes the pig its target, 34 blocks off, too far to charge at.
        milk.m_6469_(pig.m_269291_().m_269333_(pig), 1.0F);
        assertTrue(tickUntil(60, () -> milk.m_20185_() > 9.0) > 0, "fled the player");

        host = ExampleHost.load(dir);
        LivingEntity milk2 = spawn("foodbosses:chocolate_milk", 0, 64, 20);
        spawn("minecraft:iron_golem", 4, 64, 20);
        assertTrue(tickUntil(60, () -> milk2.m_20185_() < -5.0) > 0, "fled the golem");
    }

    @Test
    void chocolateMilkChargesThenReleases25Bubbles() {
        host = ExampleHost.load(dir);
        ChocolateMilkEntity milk = spawn("foodbosses:chocolate_milk", 0, 64, 6);
        milk.m_6710_(host.player()); // before its first tick, so it does not flee the player first
        assertTrue(tickUntil(100, () -> milk.attackTicks == 1) > 0, "started charging");
        Vec3 start = milk.m_20182_();
        // The counter goes up one a tick, so getting from 1 to 110 takes 109 ticks.
        assertEquals(109, tickUntil(150, () -> milk.attackTicks == 110), "charging");
        assertEquals(0.0, start.m_82554_(milk.m_20182_()), 1.0E-6, "stood still while charging");
        host.run("tick 1");
        assertEquals(0, bubbles());
        // One tick past 110, plus these 39 ticks, puts the release at 150.
        assertEquals(39, tickUntil(60, () -> bubbles() > 0), "released at 150");
        assertEquals(25, bubbles());
        host.run("tick 1");
        assertTrue(milk.m_20186_() > 64.3, "hopped");
    }

    @Test
    void bubbleCarriesTheFirstPusherAndPopsAfter300To330Ticks() {
        host = ExampleHost.load(dir);
        ChocolateBubbleEntity bubble = spawn("foodbosses:chocolate_bubble", 0, 64, 0);
        host.run("tick 15");
        assertNull(host.player().m_20202_(), "not during the 20-tick delay");
        host.run("tick 10");
        assertSame(bubble, host.player().m_20202_(), "the player pushed in and is carried");
        // The count restarts after the 25 ticks already run, so adding 25 gives the bubble's age:
        // 300 to 330 ticks after the 20-tick delay is 320 to 350, with one tick spare at each end.
        int popped = tickUntil(400, bubble::m_213877_) + 25;
        assertTrue(popped >= 319 && popped <= 351, "popped at " + popped);
        assertNull(host.player().m_20202_());
        assertTrue(host.player().m_20186_() > 70.0, "set down where it rose to");
        assertFalse(host.player().m_20068_(), "gravity back");

        // A bubble that is killed pops the same way; an empty one sinks and lands unhurt.
        host = ExampleHost.load(dir);
        ChocolateBubbleEntity bubble2 = spawn("foodbosses:chocolate_bubble", 10, 64, 10);
        // Without the delay, the pig can be picked up within the 40 ticks below.
        bubble2.setSpawnDelay(false);
        Mob pig2 = spawn("minecraft:pig", 10, 64, 10);
        // Far from the pig, which wanders once set down and would be carried off by it.
        ChocolateBubbleEntity sinker = spawn("foodbosses:chocolate_bubble", -40, 80, -40);
        host.run("tick 40");
        assertSame(bubble2, pig2.m_20202_());
        assertTrue(bubble2.m_20186_() > 64.5, "a full bubble rises");
        // 100 damage is enough to kill the bubble within one tick.
        host.run("attack " + bubble2.m_19879_() + " 100");
        host.run("tick 1");
        assertTrue(bubble2.m_213877_());
        assertNull(pig2.m_20202_());
        assertTrue(pig2.m_20186_() > 64.5, "set down at the bubble");
        host.run("tick 100");
        assertTrue(sinker.m_6084_() && sinker.m_20096_(), "the sunk bubble is on the ground");
        assertEquals(10.0F, sinker.m_21223_(), "no fall damage");
    }

    @Test
    void bubbleLeavesToysCreativePlayersAndTheBlacklistAlone() {
        host = ExampleHost.load(dir);
        host.player().setCreative(true);
        ChocolateBubbleEntity bubble = spawn("foodbosses:chocolate_bubble", 0, 64, 0);
        bubble.setSpawnDelay(false);
        Mob toy = spawn("foodbosses:toyvillager", 0.3, 64, 0.3);
        Mob golem = spawn("minecraft:iron_golem", -0.3, 64, -0.3);
        // Held still next to the bubble, they cannot walk away, so not being carried can only mean
        // the bubble refused them.
        toy.m_21557_(true);
        golem.m_21557_(true);
        host.run("tick 30");
        assertNull(bubble.entity);
        assertNull(host.player().m_20202_());
        assertNull(toy.m_20202_());
        assertNull(golem.m_20202_());
        // The pig comes after the 30 ticks, showing that the bubble is still free to carry
        // something.
        Mob pig = spawn("minecraft:pig", 0, 64, 0.4);
        host.run("tick 2");
        assertSame(bubble, pig.m_20202_(), "anything else is carried");

        // A bare mod name on the blacklist refuses all of that mod's mobs.
        List<? extends String> old = FoodBossesConfig.chocolateBubbleBlacklist.get();
        // The blacklist is shared static config: the finally block restores it even when an
        // assertion fails.
        try {
            FoodBossesConfig.chocolateBubbleBlacklist.set(Arrays.asList("minecraft"));
            host = ExampleHost.load(dir);
            bubble = spawn("foodbosses:chocolate_bubble", 0, 64, 0);
            bubble.setSpawnDelay(false);
            pig = spawn("minecraft:pig", 0, 64, 0.4);
            host.run("tick 2");
            assertNull(bubble.entity);
            assertNull(pig.m_20202_());
        } finally {
            FoodBossesConfig.chocolateBubbleBlacklist.set(old);
        }
    }

    @Test
    void sodaCanChargesAndReachesItsSplash() {
        host = ExampleHost.load(dir);
        SodaCanEntity can = spawn("foodbosses:soda_can", 0, 64, 6);
        // It starts with its target, so it charges 6 blocks off: a stroll before its target goal's
        // random pick could leave it near the charge goal's 9.9, where the jitter takes it out of range.
        can.m_6710_(host.player());
        assertTrue(tickUntil(300, () -> can.attackTicks == 1) > 0, "started charging: " + can.attackTicks);
        Vec3 start = can.m_20182_();
        assertEquals(109, tickUntil(150, () -> can.attackTicks == 110), "charging");
        assertEquals(0.0, start.m_82554_(can.m_20182_()), 1.0E-6, "stood still while charging");
        host.run("tick 1");
        // The can jitters while it charges, and a tick without its target in sight counts the charge
        // back down, so the splash comes at 150 at the earliest.
        assertTrue(tickUntil(100, () -> bubbles() > 0) >= 39, "splash at 150 or later");
        assertEquals(25, bubbles());
        host.run("tick 1");
        assertTrue(can.m_20186_() > 64.3, "hopped");
        // From a release at 150, the tick after it (151) plus these 28 ticks gives 179.
        assertEquals(28, tickUntil(40, () -> can.attackTicks == 0), "the cycle restarts at 179");
    }
}
