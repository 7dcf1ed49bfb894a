/*
 * Drives single food mobs through the example host tick by tick and judges them only by what is
 * seen from outside: positions, health, riders, spawned projectiles and effect amplifiers. Each
 * test loads a host, spawns mobs by registry id at height 64 and polls with tickUntil until a
 * condition holds or a bound runs out, which leaves slack for random target picks. Tests that
 * change a config list restore it in a finally block, since those values are shared with other
 * tests.
 */
package com.norravan.foodbosses.foods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.CherriesEntity;
import com.norravan.foodbosses.entities.CherryEntity;
import com.norravan.foodbosses.entities.DonutEntity;
import com.norravan.foodbosses.entities.FrenchFryBoxEntity;
import com.norravan.foodbosses.entities.FrenchFryEntity;
import com.norravan.foodbosses.entities.GelatinEntity;
import com.norravan.foodbosses.entities.HamburgerEntity;
import com.norravan.foodbosses.entities.HotDogEntity;
import com.norravan.foodbosses.entities.projectile.CondimentProjectileEntity;
import com.norravan.foodbosses.util.RegistryHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** Hamburger, hot dog, fries, gelatin and the small foods, run through the mod as the example host loads it (player at the origin). */
class FoodsTest {
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Reassigned by every ExampleHost.load, including partway through a test; the helpers always
     * act on the latest host.
     */
    private ExampleHost host;

    @SuppressWarnings("unchecked")
    private <T extends Entity> T spawn(String id, double x, double z) {
        // Every mob starts at height 64, the level that the height checks in the tests measure
        // from, such as 64.5 for airborne or 68 for a leap.
        return (T) host.spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)), x, 64, z);
    }

    private <T> List<T> all(Class<T> type) {
        List<T> out = new ArrayList<>();
        // Matches by runtime class with isInstance and leaves out entities whose m_213877_ is
        // true, so counts such as the three fries see only the current ones.
        for (Entity e : host.entities()) if (type.isInstance(e) && !e.m_213877_()) out.add(type.cast(e));
        return out;
    }

    /** Ticks until done (checked after each tick); returns the tick it became true, or -1. */
    private int tickUntil(int max, BooleanSupplier done) {
        // t starts at 1 and the check runs after each tick, so a condition already true before
        // ticking is reported as 1, not 0.
        for (int t = 1; t <= max; t++) {
            host.run("tick 1");
            if (done.getAsBoolean()) return t;
        }
        // Callers assert a result above 0 to mean the condition was reached.
        return -1;
    }

    private static int amplifier(LivingEntity e, Object effect) {
        // Compares the effect by identity and returns m_19564_ of the first match, or -1 when
        // there is none; the asserts read 1 as slowness II.
        for (MobEffectInstance i : e.m_21220_()) if (i.m_19544_() == effect) return i.m_19564_();
        return -1;
    }

    @Test
    void hamburgerStackGrowsTemptsAndDropsCheese() {
        host = ExampleHost.load(dir);
        HamburgerEntity bottom = spawn("foodbosses:hamburger", 0, 8);
        host.run("tick 1");
        HamburgerEntity top = bottom;
        int above = 0;
        // Climbs the rider chain one first passenger at a time to reach the top bun; 6 or 12
        // layers above it means 7 or 13 hamburgers in all.
        while (!top.m_20197_().isEmpty()) {
            top = (HamburgerEntity) top.m_20197_().get(0);
            above++;
        }
        assertTrue(above == 6 || above == 12, "layers above the bun: " + above);
        assertEquals(above + 1, all(HamburgerEntity.class).size());
        // Ingredient 7 is the top of a fresh stack; the cheese layer added below reads 6.
        assertEquals(7, top.getIngredientType());

        host.run("give foodbosses:hamburger_cheese");
        // Using the cheese item on the top bun adds a new layer that rides it.
        host.run("interact " + top.m_19879_());
        host.run("tick 1");
        assertEquals(1, top.m_20197_().size(), "the cheese layer rides the clicked top bun");
        HamburgerEntity cheese = (HamburgerEntity) top.m_20197_().get(0);
        assertEquals(6, cheese.getIngredientType());

        // Tempted by the ingredient in hand: it comes closer and cannot be hurt.
        host.run("tick 30");
        // A distance below 6 from a start 8 blocks away shows that the bottom bun walked toward
        // the player.
        assertTrue(bottom.m_20270_(host.player()) < 6.0F, "followed the player");
        assertFalse(bottom.m_6469_(host.player().m_269291_().m_269075_(host.player()), 5.0F));
        assertEquals(25.0F, bottom.m_21223_());
        // A snowball is not an ingredient, so after 3 ticks the same 5.0F call from the player
        // returns true.
        host.run("give minecraft:snowball");
        host.run("tick 3");
        assertTrue(bottom.m_6469_(host.player().m_269291_().m_269075_(host.player()), 5.0F));

        // A 100.0F call on the cheese layer; one tick later its drop is looked for among the item
        // entities.
        cheese.m_6469_(host.player().m_269291_().m_269075_(host.player()), 100.0F);
        host.run("tick 1");
        assertTrue(all(ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_41720_() == RegistryHandler.CHEESE_SLICE.get()), "cheese_slice dropped");
    }

    @Test
    void hotDogShootsSlowingCondimentsEvery40Ticks() {
        host = ExampleHost.load(dir);
        HotDogEntity hotDog = spawn("foodbosses:hotdog", 0, 10);
        // The player is picked on a 1-in-10 roll per tick: wait for it, so the 180 ticks counted
        // below all run with the target held (a late pick left room for only two shots).
        assertTrue(tickUntil(300, () -> hotDog.m_5448_() == host.player()) > 0, "targets the player");
        Set<Integer> seen = new HashSet<>();
        List<Integer> shots = new ArrayList<>();
        for (int t = 1; t <= 180; t++) {
            host.run("tick 1");
            // Each projectile id is recorded only at the tick it first appears, so a shot that
            // stays in flight for several ticks counts once.
            for (CondimentProjectileEntity p : all(CondimentProjectileEntity.class)) if (seen.add(p.m_19879_())) shots.add(t);
        }
        // 180 ticks at about one shot per 40 leave room for at least 3; for example, shots at 12,
        // 52 and 92 give gaps of 40, inside the allowed 38 to 44.
        assertTrue(shots.size() >= 3, "shots at " + shots);
        for (int i = 1; i < shots.size(); i++) {
            int gap = shots.get(i) - shots.get(i - 1);
            assertTrue(gap >= 38 && gap <= 44, "shots at " + shots);
        }
        // Amplifier 1 on the player shows that a condiment landed.
        assertEquals(1, amplifier(host.player(), MobEffects.f_19597_), "slowness II on the player");
    }

    @Test
    void frenchFryBoxHopsFiresThreeFriesAndSpillsThemWhenHit() {
        host = ExampleHost.load(dir);
        FrenchFryBoxEntity box = spawn("foodbosses:french_fry_box", 0, 10);
        int[] hop = {-1};
        // The volley comes 201 ticks after the box has its target, which its goals pick on a
        // 1-in-10 roll a tick: 600 ticks cover a late pick.
        int t0 = tickUntil(600, () -> {
            // Keeps the box's f_19797_ from the first tick it is above 64.01; a one-element array
            // is used because the lambda cannot assign a local.
            if (hop[0] < 0 && box.m_20186_() > 64.01) hop[0] = box.f_19797_;
            return !all(FrenchFryEntity.class).isEmpty();
        });
        // Above 195 because the volley comes about 200 ticks after the target is picked, and the
        // pick itself may be late.
        assertTrue(t0 > 195, "first volley at " + t0);
        // Both readings come from the box's own f_19797_, so the hop lead of 6 does not depend on
        // when the target was picked.
        assertEquals(6, box.f_19797_ - hop[0], "hop 6 ticks before the volley");
        List<FrenchFryEntity> fries = all(FrenchFryEntity.class);
        assertEquals(3, fries.size());
        fries.forEach(f -> assertSame(box, f.getOwner()));
        // Removing the fries empties the world again, so the next non-empty check marks the
        // following volley alone.
        fries.forEach(Entity::m_146870_);
        int t1 = tickUntil(220, () -> !all(FrenchFryEntity.class).isEmpty());
        // The target is already held here, so the gap is exact rather than bounded.
        assertEquals(201, t1, "the next volley 201 ticks later");
        assertEquals(3, all(FrenchFryEntity.class).size());

        // Out of the player's range, a pig hits the box: fries spill and take the box's new target.
        host = ExampleHost.load(dir);
        FrenchFryBoxEntity box2 = spawn("foodbosses:french_fry_box", 0, 80);
        LivingEntity pig = spawn("minecraft:pig", 3, 80);
        host.run("tick 1");
        // Sets 100 with m_7311_ before the hit, so each spilled fry's m_20094_ can be bounded by
        // it: above 0 and at most 100.
        box2.m_7311_(100);
        box2.m_6469_(pig.m_269291_().m_269333_(pig), 30.0F);
        host.run("tick 1");
        List<FrenchFryEntity> spilled = all(FrenchFryEntity.class);
        assertFalse(spilled.isEmpty(), "fries spilled");
        spilled.forEach(f -> assertTrue(f.m_20094_() > 0 && f.m_20094_() <= 100, "a burning box's fry burns no longer than the box: " + f.m_20094_()));
        // Two more ticks let the target taken from the hit reach the box and then its fries.
        host.run("tick 2");
        assertSame(pig, box2.m_5448_());
        spilled.forEach(f -> assertSame(pig, f.m_5448_(), "fry takes the box's target"));
    }

    @Test
    void gelatinBouncesToItsTargetAndHitsIt() {
        host = ExampleHost.load(dir);
        GelatinEntity gelatin = spawn("foodbosses:gelatin", 0, 10);
        // Starting at 0 means only a negative squish is recorded, and the minimum keeps the
        // deepest one over every tick.
        float[] minSquish = {0};
        boolean[] airborne = {false};
        int hit = tickUntil(300, () -> {
            minSquish[0] = Math.min(minSquish[0], gelatin.squishFactor);
            airborne[0] |= gelatin.m_20186_() > 64.5;
            return host.player().m_21223_() < 20.0F;
        });
        assertTrue(hit > 0, "the player was hit");
        assertTrue(airborne[0], "it bounces");
        assertTrue(minSquish[0] < -0.1F, "squished on landing: " + minSquish[0]);
        // 16 of 20 health means that the single hit did 4.
        assertEquals(16.0F, host.player().m_21223_(), 0.01F);
    }

    @Test
    void angryChickenLeapsAndPecks() {
        // The leap is a 1-in-5 roll per tick while 2 to 4 blocks off: a few approaches make it certain.
        boolean[] leapt = {false};
        // Up to six fresh approaches, stopping once a leap is seen; each approach must still end
        // in a peck that takes the player from 20 to 17.
        for (int attempt = 0; attempt < 6 && !leapt[0]; attempt++) {
            host = ExampleHost.load(dir);
            LivingEntity chicken = spawn("foodbosses:angry_chicken", 0, 6);
            int hit = tickUntil(200, () -> {
                Vec3 v = chicken.m_20184_();
                double dx = -chicken.m_20185_(), dz = -chicken.m_20189_();
                // dx and dz point from the chicken to the player at the origin, so the dot product
                // over the distance is its speed toward the player. For example, a chicken at z 3
                // moving -0.4 along z gives (-0.4 * -3) / 3 = 0.4, above 0.2; it must also be off
                // the ground and rising.
                leapt[0] |= !chicken.m_20096_() && v.f_82480_ > 0 && (v.f_82479_ * dx + v.f_82481_ * dz) / Math.sqrt(dx * dx + dz * dz) > 0.2;
                return host.player().m_21223_() < 20.0F;
            });
            assertTrue(hit > 0, "pecked");
            assertEquals(17.0F, host.player().m_21223_(), 0.01F);
        }
        assertTrue(leapt[0], "leapt at the player");
    }

    @Test
    void friedChickenFleesPlayersAndHealthyFoodsAndBitesOtherwise() {
        host = ExampleHost.load(dir);
        LivingEntity chicken = spawn("foodbosses:fried_chicken", 3, 0);
        // It spawns 3 blocks east of the player, so passing x 8 means it ran further east, away
        // from the player.
        assertTrue(tickUntil(60, () -> chicken.m_20185_() > 8.0) > 0, "fled the player");

        host = ExampleHost.load(dir);
        LivingEntity fried = spawn("foodbosses:fried_chicken", 0, 90);
        spawn("foodbosses:cherries", 3, 90);
        // The cherries stand 3 blocks east, so falling below x -4 means it ran west, away from
        // them.
        assertTrue(tickUntil(60, () -> fried.m_20185_() < -4.0) > 0, "fled the cherries");

        host = ExampleHost.load(dir);
        LivingEntity biter = spawn("foodbosses:fried_chicken", 0, 80);
        Mob pig = spawn("minecraft:pig", 1.5, 80);
        // The pig stays put: strolling off, it could outwalk the knocked-back chicken for 60 ticks.
        pig.m_21557_(true);
        host.run("tick 1");
        // A 1.0F call from the pig, which the biting that follows then answers.
        biter.m_6469_(pig.m_269291_().m_269333_(pig), 1.0F);
        assertTrue(tickUntil(60, () -> pig.m_21223_() < pig.m_21233_()) > 0, "bit the pig");
        // A bite takes 15 or more, or leaves the pig dead.
        assertTrue(pig.m_21223_() <= pig.m_21233_() - 15.0F || !pig.m_6084_());
    }

    @Test
    void donutLeapsOntoItsTargetAndPinsIt() {
        host = ExampleHost.load(dir);
        DonutEntity donut = spawn("foodbosses:donut", 0, 8);
        boolean[] high = {false};
        int t = tickUntil(300, () -> {
            // Rising above 68, four blocks over its spawn height, counts as the leap.
            high[0] |= donut.m_20186_() > 68.0;
            return donut.getCapturedMob() != null;
        });
        assertTrue(t > 0 && high[0], "leapt and latched");
        assertSame(host.player(), donut.getCapturedMob());
        host.run("tick 20");
        assertSame(host.player(), donut.getCapturedMob(), "still pinned");
        // The pin shows as slowness at amplifier 200 on the player.
        assertEquals(200, amplifier(host.player(), MobEffects.f_19597_));
        Vec3 p = host.player().m_20182_();
        host.run("tick 10");
        assertTrue(p.m_82554_(host.player().m_20182_()) < 0.3, "the player is held in place");
        assertTrue(donut.m_20182_().m_82554_(host.player().m_20182_()) < 0.3, "the donut sits on it");
    }

    @Test
    void marshmallowDashesInAndKnocksItsTargetBack() {
        host = ExampleHost.load(dir);
        LivingEntity marshmallow = spawn("foodbosses:marshmallow", 0, 4);
        Vec3[] before = new Vec3[1];
        int t = tickUntil(200, () -> {
            // before keeps the position from the last tick ahead of the hit: once health drops,
            // the lambda returns before overwriting it.
            if (host.player().m_21223_() < 20.0F) return true;
            before[0] = marshmallow.m_20182_();
            return false;
        });
        assertTrue(t > 0, "hit");
        assertEquals(19.0F, host.player().m_21223_(), 0.01F);
        Vec3 away = host.player().m_20182_().m_82546_(before[0]);
        Vec3 knock = host.player().m_20184_();
        // The knockback velocity dotted with the marshmallow-to-player direction in x and z must
        // exceed 0.2, and its y must be upward.
        assertTrue(knock.f_82479_ * away.f_82479_ + knock.f_82481_ * away.f_82481_ > 0.2, "knocked away: " + knock);
        assertTrue(knock.f_82480_ > 0.0);
        Vec3 dash = marshmallow.m_20182_().m_82546_(before[0]);
        // The marshmallow's own movement since before, projected the same way, must exceed 0.3,
        // which shows the dash toward the player.
        assertTrue(dash.f_82479_ * away.f_82479_ + dash.f_82481_ * away.f_82481_ > 0.3, "dashed in: " + dash);
    }

    @Test
    void cherriesWindUpThenThrowACherryThatHurtsEnemiesAndListedMobs() {
        host = ExampleHost.load(dir);
        CherriesEntity cherries = spawn("foodbosses:cherries", 0, 70);
        // The box stands 6 blocks along z from the cherries, in the cherry's straight line.
        Mob box = spawn("foodbosses:french_fry_box", 0, 76);
        // A still target: with its AI on, the box could start a random stroll or walk at the
        // cherries and step out of the cherry's straight line after the throw.
        box.m_21557_(true);
        // The cherries pick the box on a 1-in-10 roll per tick, so allow a long wait for it.
        int start = tickUntil(300, () -> cherries.getAttackTimer() == 39);
        assertTrue(start > 0, "wind-up started");
        int thrown = tickUntil(40, () -> !all(CherryEntity.class).isEmpty());
        // The throw comes 30 ticks after the timer reads 39.
        assertEquals(30, thrown, "thrown 30 ticks into the wind-up");
        assertTrue(tickUntil(30, () -> box.m_21223_() < 50.0F) > 0, "the cherry hit the box");
        host.run("tick 10");
        // From 50 down to 45: the cherry takes 5 off the box.
        assertEquals(45.0F, box.m_21223_(), 0.01F);

        host = ExampleHost.load(dir);
        LivingEntity pig = spawn("minecraft:pig", 0, 90);
        List<? extends String> old = FoodBossesConfig.healthyFoodsTarget.get();
        try {
            // Spawned right on the pig, so each following single tick decides whether it hits.
            spawn("foodbosses:cherry", 0, 90);
            host.run("tick 1");
            assertEquals(pig.m_21233_(), pig.m_21223_(), "an unlisted pig is passed through");
            setHealthyTargets(List.of("minecraft:pig"));
            host.run("tick 1");
            assertEquals(pig.m_21233_() - 5.0F, pig.m_21223_(), 0.01F, "a listed pig takes 5");
        } finally {
            // Restored in finally so that the shared list does not leak into later tests, even if
            // an assert fails.
            setHealthyTargets(old);
        }
    }

    private void setHealthyTargets(List<? extends String> value) {
        // Sets the shared list and checks that the read-back is not null before the cherry is
        // ticked again.
        FoodBossesConfig.healthyFoodsTarget.set(value);
        assertNotNull(FoodBossesConfig.healthyFoodsTarget.get());
    }
}
