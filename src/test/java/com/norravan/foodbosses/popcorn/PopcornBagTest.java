/*
 * Tests the popcorn bag boss through shared helpers that count live entities by registry path,
 * read private fields by reflection and step the host one tick at a time. Before each tick, step
 * records the bag's current target in the static lastTarget and heals it, so a target survives the
 * attacks and can still be read after the bag is gone. The helpers nest in this order:
 * bagOnVillager places the bag, the villager and the player and waits for a target; settle waits
 * for a grounded, idle bag; primeAndBlow settles, primes and counts the fuse. The reset test
 * changes a global config value and puts it back in a finally block.
 */
package com.norravan.foodbosses.popcorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.PopcornBagEntity;
import com.norravan.foodbosses.entities.PopcornEntity;
import com.norravan.foodbosses.entities.PopcornKernelEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** The popcorn bag boss: popping, priming, the burst, its two attacks, the kernels it sheds and the reset. */
class PopcornBagTest {
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Kinds that are absent have no key at all, so get returns null and not 0; primeAndBlow uses
     * that null to detect the first popcorn.
     */
    static Map<String, Integer> kinds(ExampleHost host) {
        Map<String, Integer> m = new TreeMap<>();
        for (Entity e : host.entities()) if (!e.m_213877_()) m.merge(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_(), 1, Integer::sum);
        return m;
    }

    /**
     * getDeclaredField looks only at the given class, so an inherited field must be read with its
     * declaring class as owner, as at 223.
     */
    static Object field(Object o, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The bag's target before the last tick. */
    static LivingEntity lastTarget;

    /** One tick, the bag's target (a villager) healed first so that it outlives the bag's attacks. */
    static void step(ExampleHost host, PopcornBagEntity bag) {
        // The target is read before the tick, so after the tick that removes the bag, lastTarget
        // still holds the mob it was aimed at.
        lastTarget = bag.m_5448_();
        if (lastTarget != null) lastTarget.m_21153_(20.0F);
        host.run("tick 1");
    }

    /**
     * A bag at (0, 64, 100) whose target is a villager 4 blocks off; the player, 200 blocks off, is
     * out of its range (its chase of the villager has taken it 45 blocks toward the origin).
     */
    static PopcornBagEntity bagOnVillager(ExampleHost host) {
        host.player().m_6034_(0, 64, -100);
        PopcornBagEntity bag = (PopcornBagEntity) host.spawn(ModEntityTypes.PopcornBag.get(), 0, 64, 100);
        host.run("summon minecraft:villager 0 64 104");
        // Gives the bag up to 200 ticks to pick a target; if it has none, the check below fails on
        // a null target.
        for (int i = 0; i < 200 && bag.m_5448_() == null; i++) step(host, bag);
        assertEquals("villager", ForgeRegistries.ENTITY_TYPES.getKey(bag.m_5448_().m_6095_()).m_135815_());
        return bag;
    }

    /** Waits until the bag stands on the ground outside its attacks. */
    static void settle(ExampleHost host, PopcornBagEntity bag) {
        // Stops after 200 ticks even if the bag never settles, and the caller carries on anyway.
        for (int i = 0; i < 200 && !(bag.m_20096_() && !bag.isJumpAttacking() && !bag.isLeapAttacking()); i++) step(host, bag);
    }

    /** Sets the corn to 200 and ticks until the blast; returns the fuse length in ticks. */
    static int primeAndBlow(ExampleHost host, PopcornBagEntity bag) {
        settle(host, bag);
        bag.setPoppedCorn(200);
        int fuse = 0;
        // The loop ends on the first tick that any popcorn exists, or after 60 ticks. A tick
        // counts toward the fuse once the bag reports ignition or popcorn has appeared, so the
        // blast tick itself is counted.
        for (int i = 0; i < 60 && kinds(host).get("popcorn") == null; i++) {
            step(host, bag);
            if (bag.hasIgnited() || kinds(host).get("popcorn") != null) fuse++;
        }
        return fuse;
    }

    @Test
    void cornRisesPrimesAndBurstsIntoThePopcornHorde() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        PopcornBagEntity bag = bagOnVillager(host);
        // Expected maximum health is 250.
        assertEquals(250.0F, bag.m_21233_());
        // The boss bar is a private field, so it is read by reflection.
        ServerBossEvent bar = (ServerBossEvent) field(bag, PopcornBagEntity.class, "bossInfo");
        assertEquals(BossEvent.BossBarColor.RED, bar.m_18862_());

        // One pop in 12 ticks below 40: about 17 in 200 ticks; none at all, or 40, is out of reach.
        for (int i = 0; i < 200; i++) step(host, bag);
        // At one pop per 12 ticks, 200 ticks give about 17, so both 0 and 40 lie well outside.
        assertTrue(bag.getPoppedCorn() > 0 && bag.getPoppedCorn() < 40, "corn " + bag.getPoppedCorn());
        settle(host, bag);
        // The witness is the same kind of mob as the target and stands 16 blocks off along x, to
        // show at 205 that the blast reaches that far.
        LivingEntity witness = (LivingEntity) host.spawn(bag.m_5448_().m_6095_(), bag.m_20185_() + 16, 64, bag.m_20189_());
        ((net.minecraft.world.entity.Mob) witness).m_21557_(true);
        // The position under the bag is saved now, because the bag is removed by the burst.
        BlockPos under = bag.m_20183_().m_7495_();

        assertEquals(25, primeAndBlow(host, bag), "25 ticks of fuse from priming");
        assertTrue(bag.m_213877_(), "removed after the burst when resetAfterExplosion is off");
        Map<String, Integer> k = kinds(host);
        // Together these give 140 popcorn pieces and 10 kernels per burst.
        assertEquals(70, k.get("popcorn"), k.toString());
        assertEquals(10, k.get("burnt_popcorn"), k.toString());
        assertEquals(60, k.get("buttered_popcorn"), k.toString());
        assertEquals(10, k.get("popcorn_kernel"), k.toString());
        // The bag is gone, so its last target is taken from the value step saved.
        LivingEntity villager = lastTarget;
        for (Entity e : host.entities()) {
            if (e instanceof PopcornEntity p) assertSame(villager, p.getTargetedMob(), "pieces set on the bag's mob target");
            if (e instanceof PopcornKernelEntity kernel) assertSame(villager, kernel.m_5448_());
        }
        assertTrue(witness.m_21223_() < 20.0F, "a power-12 blast reaches 16 blocks");
        assertTrue(host.level().m_8055_(under).m_60795_(), "mob griefing on: the ground under the bag is blown");
    }

    @Test
    void resetAfterExplosionKeepsTheBagAliveAndKillable() throws Exception {
        // The flag is global and static, so the finally block restores false for the other tests.
        FoodBossesConfig.popcornBag_resetAfterExplosion.set(true);
        try {
            ExampleHost host = ExampleHost.load(dir);
            PopcornBagEntity bag = bagOnVillager(host);
            // Health is set below the maximum of 250, so that an unchanged 200 at 222 shows no
            // heal happened.
            bag.m_21153_(200.0F);
            primeAndBlow(host, bag);
            assertEquals(70, kinds(host).get("popcorn"));
            assertFalse(bag.m_213877_());
            assertTrue(bag.m_6084_());
            assertEquals(0, bag.getPoppedCorn());
            assertFalse(bag.hasIgnited());
            assertEquals(200.0F, bag.m_21223_(), "no heal unless healAfterExplosion");
            // The flag is declared on LivingEntity, so that class is passed as owner.
            assertFalse((boolean) field(bag, LivingEntity.class, "f_20890_"), "a reset bag is not left marked dead");
        } finally {
            FoodBossesConfig.popcornBag_resetAfterExplosion.set(false);
        }
    }

    /** With the player as target (healed each tick), the bag in time jump-attacks and leaps. */
    @Test
    void jumpAttackShockwaveAndLeapTouch() {
        ExampleHost host = ExampleHost.load(dir);
        ServerPlayer player = host.player();
        PopcornBagEntity bag = (PopcornBagEntity) host.spawn(ModEntityTypes.PopcornBag.get(), 0, 64, 3);
        boolean shockwave = false, leapHit = false;
        // Runs up to 6000 ticks and stops early once both events have been seen.
        for (int i = 0; i < 6000 && !(shockwave && leapHit); i++) {
            // Corn is zeroed each tick, so the bag never primes and bursts during this test.
            bag.setPoppedCorn(0);
            player.m_21153_(20.0F);
            player.m_20095_();
            // Attack states are taken before the tick, so the test can spot a jump attack that
            // ends during it and a leap that is in the air.
            boolean jumping = bag.isJumpAttacking(), leaping = bag.isLeapAttacking() && !bag.m_20096_();
            host.run("tick 1");
            float lost = 20.0F - player.m_21223_();
            if (jumping && !bag.isJumpAttacking() && player.m_6060_()) {
                assertTrue(lost > 0.0F && lost <= 10.0F, "shockwave damage " + lost);
                assertTrue(Math.abs(player.m_20184_().f_82479_) + Math.abs(player.m_20184_().f_82481_) > 1.0, "thrown back");
                // Any hit in range must fall in (0, 10]; only a full 10 counts as a landing right
                // next to the player.
                shockwave |= lost == 10.0F;
            }
            // Exactly 5 lost during a leap, with no jump attack going on, counts as a leap touch.
            if (leaping && !jumping && lost == 5.0F) leapHit = true;
        }
        assertTrue(shockwave, "a jump attack landed next to the player");
        assertTrue(leapHit, "a leap touched the player");
    }

    @Test
    void hurtBagShedsKernelsInThrees() {
        ExampleHost host = ExampleHost.load(dir);
        host.run("summon foodbosses:popcorn_bag 0 64 3");
        // The bag is the only summoned entity, so the test takes it as the first one listed.
        PopcornBagEntity bag = (PopcornBagEntity) host.entities().get(0);
        for (int i = 0; i < 200 && bag.m_5448_() == null; i++) host.run("tick 1");
        int id = bag.m_19879_();
        int kernels = 0;
        // Repeats a 1-damage attack with 11 ticks between tries, up to 40 times, until kernels
        // appear; the first batch must number exactly three and all must target the player.
        for (int i = 0; i < 40 && kernels == 0; i++) {
            host.run("attack " + id + " 1");
            host.run("tick 11");
            kernels = kinds(host).getOrDefault("popcorn_kernel", 0);
        }
        assertEquals(3, kernels, kinds(host).toString());
        for (Entity e : host.entities()) if (e instanceof PopcornKernelEntity k) assertSame(host.player(), k.m_5448_());
    }
}
