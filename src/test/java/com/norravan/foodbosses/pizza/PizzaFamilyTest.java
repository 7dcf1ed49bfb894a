/*
 * Tests the pizza boss, the slices it sheds, the toppings it throws and pops, tamed toppings and
 * melty cheese, each in a fresh host world loaded from target/test-run. New entities are found by
 * taking a host.entities() snapshot before an action and diffing against it afterwards with
 * newSince. assertOneGroup then checks each thrown batch against the topping table and the number
 * of slices left. Random throws and pops are sampled in bounded loops that stop once each outcome
 * has been seen. Pizzas sit either near the player, where they target it and throw, or at 200, 64,
 * 200, where the test comments expect no target.
 */
package com.norravan.foodbosses.pizza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.entities.BaconEntity;
import com.norravan.foodbosses.entities.MushroomEntity;
import com.norravan.foodbosses.entities.PepperEntity;
import com.norravan.foodbosses.entities.PizzaEntity;
import com.norravan.foodbosses.entities.PizzaSliceEntity;
import com.norravan.foodbosses.entities.SausageEntity;
import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** The pizza boss (targeting, throwing, popping, boss bar, slice loss, loot), its slices, its toppings and the melty cheese. */
class PizzaFamilyTest {
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Returns the path part of the entity type's registry key, which the tests compare against
     * bare names such as sausage.
     */
    static String id(Entity e) {
        return ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_();
    }

    /**
     * Copies the current entities, removes every one that was in the earlier snapshot, and filters
     * out those for which m_213877_ holds, leaving what the action added and is still present.
     */
    static List<Entity> newSince(ExampleHost host, List<Entity> before) {
        List<Entity> out = new ArrayList<>(host.entities());
        out.removeAll(before);
        out.removeIf(Entity::m_213877_);
        return out;
    }

    /**
     * Summons through the command and takes the last entity in the list, so this relies on a new
     * summon being appended at the end.
     */
    static PizzaEntity pizza(ExampleHost host, String at) {
        host.run("summon foodbosses:pizza " + at);
        List<Entity> all = host.entities();
        return (PizzaEntity) all.get(all.size() - 1);
    }

    /** A batch is one group of the pizza's table, allowed by the slices left. */
    static String assertOneGroup(List<Entity> batch, int slicesLeft, Entity thrower) {
        // Counts the batch by id. A single throw must contain exactly one kind.
        Map<String, Integer> k = new TreeMap<>();
        batch.forEach(e -> k.merge(id(e), 1, Integer::sum));
        assertEquals(1, k.size(), "one kind per throw: " + k);
        String kind = k.keySet().iterator().next();
        // A kind's index is the fewest slices left it needs. melty_cheese at 0 is allowed at any
        // count, pepper at 2 needs two slices, and pepperoni at 8 needs all eight. The empty
        // string only takes index 1.
        List<String> table = List.of("melty_cheese", "", "pepper", "olive", "pineapple_chunk", "bacon", "mushroom", "sausage", "pepperoni");
        assertTrue(slicesLeft >= table.indexOf(kind), kind + " with " + slicesLeft + " slices");
        // Sausage and mushroom come in fives, cheese in threes, and every other kind singly.
        assertEquals(kind.equals("sausage") || kind.equals("mushroom") ? 5 : kind.equals("melty_cheese") ? 3 : 1, k.get(kind), kind);
        // The five sausages, sorted by size, must be 1, 1, 1, 2 and 3.
        if (kind.equals("sausage")) assertEquals(List.of(1, 1, 1, 2, 3), batch.stream().map(e -> ((SausageEntity) e).getSize()).sorted().toList());
        // Only one of the five mushrooms is real and the rest are fake.
        if (kind.equals("mushroom")) assertEquals(1, batch.stream().filter(e -> !((MushroomEntity) e).isFake()).count());
        if (kind.equals("melty_cheese")) batch.forEach(e -> assertSame(thrower, ((MeltyCheeseEntity) e).getOwner()));
        return kind;
    }

    @Test
    void pizzaTargetsThePlayerThrowsAlongItsFacingEvery130TicksAndShowsItsBar() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        PizzaEntity pizza = pizza(host, "0 64 6");
        // Puts the pizza on a team and gives it an effect, so its thrown toppings can be checked
        // for both.
        PlayerTeam team = host.level().m_6188_().m_83492_("pizzas");
        host.level().m_6188_().m_6546_(pizza.m_20149_(), team);
        pizza.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000, 1));
        var f = PizzaEntity.class.getDeclaredField("bossInfo");
        f.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) f.get(pizza);
        assertEquals(BossEvent.BossBarColor.GREEN, bar.m_18862_());
        List<Entity> before = host.entities();
        int targetedAt = -1, thrownAt = -1;
        List<Entity> batch = List.of();
        // Runs up to 200 ticks and stops on the first tick that adds entities, recording the first
        // tick with a target and the tick of the throw.
        for (int t = 1; t <= 200 && batch.isEmpty(); t++) {
            host.player().m_6034_(0, 64, 0); // the player stands its ground
            host.run("tick 1");
            if (targetedAt < 0 && pizza.m_5448_() != null) targetedAt = t;
            batch = newSince(host, before);
            if (!batch.isEmpty()) thrownAt = t;
        }
        assertSame(host.player(), pizza.m_5448_());
        // The throw comes exactly 130 ticks after the target is first seen.
        assertEquals(130, thrownAt - targetedAt, "throws on the 130th tick with a target");
        assertTrue(bar.m_8324_().contains(host.player()));
        // Cheese is skipped because only toppings are checked for direction, speed, target, team
        // and effect.
        if (!assertOneGroup(batch, 8, pizza).equals("melty_cheese")) {
            // Converts the pizza's yaw from degrees to radians. The forward direction is (-sin
            // yaw, cos yaw), and a ratio over 0.95 puts each velocity within about 18 degrees of
            // it.
            float yaw = pizza.m_146908_() * (float) Math.PI / 180F;
            for (Entity e : batch) {
                Vec3 v = e.m_20184_();
                assertTrue((-Math.sin(yaw) * v.f_82479_ + Math.cos(yaw) * v.f_82481_) / v.m_165925_() > 0.95, "along the facing: " + v);
                // Each thrown topping's speed must be 1.5 give or take 0.2.
                assertEquals(1.5, v.m_82553_(), 0.2);
                assertSame(host.player(), ((Mob) e).m_5448_());
                assertSame(team, e.m_5647_());
                assertTrue(((LivingEntity) e).m_21023_(MobEffects.f_19596_));
            }
            // Thrown toppings fly on: eight ticks later the first is blocks away.
            Vec3 from = batch.get(0).m_20182_();
            for (int t = 0; t < 8; t++) host.run("tick 1");
            // The squared distance is compared with 5 × 5, so the topping must have moved more
            // than 5 blocks.
            assertTrue(batch.get(0).m_20182_().m_82546_(from).m_165924_() > 5.0 * 5.0, "flies: " + batch.get(0));
        }
        // 80 damage takes the pizza from 320 to 240, so the bar must read 240/320 = 0.75. After
        // the same tick, the bar must show the custom name.
        host.run("attack " + pizza.m_19879_() + " 80");
        pizza.m_6593_(Component.m_237113_("Pepperoni Supreme"));
        host.run("tick 1");
        assertEquals(240.0F / 320.0F, bar.m_142717_(), 1e-6);
        assertEquals("Pepperoni Supreme", bar.m_18861_().getString());
    }

    @Test
    void toppingTableIsGatedBySlicesLeftAndPopsStraightUpHalfTheTimeWhenHurt() {
        ExampleHost host = ExampleHost.load(dir);
        PizzaEntity pizza = pizza(host, "200 64 200"); // no player in range: no target, no throws
        Map<String, Integer> seen = new TreeMap<>();
        // For each of 8, 2 and 1 slices left it throws 40 times through throwMinion. With 1 only
        // cheese is allowed by the table, and with 2 cheese or pepper.
        for (int slices : new int[]{8, 2, 1}) {
            pizza.setSlicesLeft(slices);
            for (int i = 0; i < 40; i++) {
                List<Entity> before = host.entities();
                pizza.throwMinion();
                List<Entity> batch = newSince(host, before);
                String kind = assertOneGroup(batch, slices, pizza);
                if (slices == 8) seen.merge(kind, 1, Integer::sum);
                // Each batch is discarded, so it can't appear in the next snapshot diff.
                batch.forEach(Entity::m_146870_);
            }
        }
        // At 8 slices, pepperoni must come up more than 5 times in 40 and sausage at least once.
        assertTrue(seen.get("pepperoni") > 5 && seen.containsKey("sausage"), "first rolls: " + seen);
        pizza.setSlicesLeft(8);
        int pops = 0, tries = 0;
        // Stops after 40 tries, or once there are at least 3 pops and at least one miss. pops ==
        // tries means no hit has missed yet.
        for (; tries < 40 && (pops < 3 || pops == tries); tries++) {
            List<Entity> before = host.entities();
            assertTrue(pizza.m_6469_(host.level().m_269111_().m_269425_(), 1.0F));
            // Nothing appears in the first 9 ticks after the hit, and the pop comes on the tenth.
            host.run("tick 9");
            assertTrue(newSince(host, before).isEmpty(), "nothing before hurtTime reaches 1");
            host.run("tick 1");
            List<Entity> batch = newSince(host, before);
            if (batch.isEmpty()) continue;
            pops++;
            if (!assertOneGroup(batch, 8, pizza).equals("melty_cheese")) {
                for (Entity e : batch) { // straight up (the pizza's push may nudge them sideways)
                    // A popped topping moves up at exactly 0.5, and its squared sideways speed
                    // stays under 0.01.
                    assertEquals(0.5, e.m_20184_().f_82480_, 1e-9);
                    assertTrue(e.m_20184_().m_165924_() < 0.01, "" + e.m_20184_());
                }
            }
            batch.forEach(Entity::m_146870_);
            // Ten quiet ticks separate one hit from the next.
            host.run("tick 10");
        }
        // Some hits pop and some do not. A pop rate of about half makes 3 pops and a miss very
        // likely within 40 tries.
        assertTrue(pops >= 3 && pops < tries, pops + " pops in " + tries + " hits");
        assertNull(pizza.m_5448_());
    }

    static List<PizzaSliceEntity> slices(ExampleHost host) {
        List<PizzaSliceEntity> out = new ArrayList<>();
        for (Entity e : host.entities()) if (e instanceof PizzaSliceEntity s) out.add(s);
        return out;
    }

    static List<Integer> sliceTypes(ExampleHost host) {
        // Slice types come in entity-list order, so the lists asserted below also check the order
        // in which slices appeared.
        return slices(host).stream().map(PizzaSliceEntity::getSliceType).toList();
    }

    @Test
    void sliceLostAtEachEighthOneAtATimeWithTeamEffectsAndTarget() {
        ExampleHost host = ExampleHost.load(dir);
        PizzaEntity pizza = pizza(host, "200 64 200");
        PlayerTeam team = host.level().m_6188_().m_83492_("pizzas");
        host.level().m_6188_().m_6546_(pizza.m_20149_(), team);
        pizza.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000, 1));
        pizza.m_6710_(host.player());
        var generic = host.level().m_269111_().m_269425_();

        // 320 - 39 = 281, which is above the first mark at 280 (7/8 of 320), so no slice is lost
        // yet.
        pizza.m_6469_(generic, 39.0F);
        host.run("tick 11");
        assertEquals(281.0F, pizza.m_21223_());
        assertEquals(8, pizza.getSlicesLeft());
        assertEquals(List.of(), sliceTypes(host), "no slice at 281");

        // One more point reaches 280 and sheds slice 1, which takes the pizza's team, effect and
        // target.
        pizza.m_6469_(generic, 1.0F);
        host.run("tick 1");
        assertEquals(7, pizza.getSlicesLeft());
        assertEquals(List.of(1), sliceTypes(host), "slice 1 at 280");
        PizzaSliceEntity first = slices(host).get(0);
        assertSame(team, first.m_5647_());
        assertTrue(first.m_21023_(MobEffects.f_19596_));
        assertSame(host.player(), first.m_5448_());

        host.run("tick 10");
        pizza.m_6469_(generic, 80.0F); // 200: the 240 and 200 marks passed at once
        host.run("tick 1");
        // Marks come every 40 (280, 240, 200). Dropping to 200 crosses two marks, but only one
        // slice goes on this tick and the second follows within 5 ticks, giving types 1, 2 and 3
        // in order.
        assertEquals(6, pizza.getSlicesLeft(), "one slice per tick");
        assertEquals(List.of(1, 2), sliceTypes(host));
        host.run("tick 5");
        assertEquals(5, pizza.getSlicesLeft());
        assertEquals(List.of(1, 2, 3), sliceTypes(host));
    }

    @Test
    void killedByPlayerDropsTamedCheeseOtherwiseNothing() {
        ExampleHost host = ExampleHost.load(dir);
        // One pizza sits near the player and is killed by the attack command. The other is far off
        // and killed by generic damage.
        PizzaEntity byPlayer = pizza(host, "0 64 6");
        PizzaEntity otherwise = pizza(host, "200 64 200");
        host.run("attack " + byPlayer.m_19879_() + " 400");
        otherwise.m_6469_(host.level().m_269111_().m_269425_(), 400.0F);
        assertTrue(byPlayer.m_21224_() && otherwise.m_21224_());
        List<String> near = new ArrayList<>(), far = new ArrayList<>();
        for (Entity e : host.entities()) {
            // Item entities within 5 blocks of the player-killed pizza count as its drops, and the
            // rest as the other pizza's drops.
            if (e instanceof ItemEntity item) (e.m_20270_(byPlayer) < 5 ? near : far).add(ForgeRegistries.ITEMS.getKey(item.m_32055_().m_41720_()).toString());
        }
        // The player-killed pizza must drop exactly one tamed_cheese, and the other must drop
        // nothing.
        assertEquals(List.of("foodbosses:tamed_cheese"), near);
        assertEquals(List.of(), far);
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> T spawn(ExampleHost host, EntityType<T> type, double x, double z) {
        // The cast is unchecked, and every spawn is at height 64.
        return (T) host.spawn(type, x, 64, z);
    }

    /** A topping z blocks from the player, hunting it. */
    static Mob hunter(ExampleHost host, EntityType<? extends Mob> type, double z) {
        Mob m = spawn(host, type, 0, z);
        m.m_6710_(host.player());
        return m;
    }

    static void tickUntil(ExampleHost host, int max, BooleanSupplier done) {
        // Unlike the ice cream helper, this one neither asserts nor returns a count, so callers
        // check the condition themselves.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) host.run("tick 1");
    }

    /** The player back at the start, still and healed. */
    static void calm(ExampleHost host) {
        // Moves and stops the player first, so it spends the 20 ticks standing at the start before
        // being set back to 20.
        host.player().m_6034_(0, 64, 0);
        host.player().m_20334_(0, 0, 0);
        host.run("tick 20");
        host.player().m_21153_(20.0F);
    }

    @Test
    void sliceThrowsAndPopsItsOwnToppingAndDropsItsTamedItem() {
        ExampleHost host = ExampleHost.load(dir);
        // By type 0..7: the topping group it throws, and the item it drops when a player kills it.
        String[] topping = {"melty_cheese", "pepperoni", "sausage", "mushroom", "bacon", "pineapple_chunk", "olive", "pepper"};
        // How many entities one throw makes for each slice type, in the same order as the topping
        // array.
        int[] count = {3, 1, 5, 5, 1, 1, 1, 1};
        for (int type = 0; type <= 7; type++) {
            // The slices are spaced 20 blocks apart, so one slice's toppings and drops don't mix
            // with the next.
            PizzaSliceEntity slice = spawn(host, ModEntityTypes.PizzaSlice.get(), 100 + 20 * type, 100);
            slice.setSliceType(type);
            assertEquals(40.0F, slice.m_21223_());
            List<Entity> before = host.entities();
            slice.throwMinion();
            List<Entity> batch = newSince(host, before);
            assertEquals(count[type], batch.size(), "type " + type);
            for (Entity e : batch) assertEquals(topping[type], id(e));
            batch.forEach(Entity::m_146870_);
            host.run("attack " + slice.m_19879_() + " 40");
            List<String> drops = new ArrayList<>();
            // The thrown batch is already gone, so the diff from the same snapshot shows only the
            // kill's item drops.
            for (Entity e : newSince(host, before)) {
                if (e instanceof ItemEntity item) drops.add(ForgeRegistries.ITEMS.getKey(item.m_32055_().m_41720_()).m_135815_());
            }
            // Type 0 drops nothing. The others drop tamed_ plus the topping name with _chunk
            // removed, so pineapple_chunk gives tamed_pineapple.
            String drop = type == 0 ? null : "tamed_" + topping[type].replace("_chunk", "");
            assertEquals(drop == null ? List.of() : List.of(drop), drops, "type " + type);
        }
        // With a target it throws on its own 130-tick timer.
        PizzaSliceEntity slice = (PizzaSliceEntity) hunter(host, ModEntityTypes.PizzaSlice.get(), 8);
        slice.setSliceType(4);
        List<Entity> before = host.entities();
        // Nothing is thrown in 129 ticks, and on the 130th a single bacon appears, since type 4 is
        // bacon.
        host.run("tick 129");
        assertTrue(newSince(host, before).isEmpty());
        host.run("tick 1");
        List<Entity> thrown = newSince(host, before);
        assertEquals(List.of("bacon"), thrown.stream().map(PizzaFamilyTest::id).toList());
        thrown.get(0).m_146870_();
        // Hurt (far from any player, so no throws), it pops its topping straight up, half the time.
        slice.m_6034_(200, 64, 200);
        // Moved far from any player and with its target cleared, the slice cannot throw, so
        // anything new after a hit is a pop.
        slice.m_6710_(null);
        int pops = 0, tries = 0;
        // The same stopping rule as the pizza's pop loop, but it needs 2 pops and at least one
        // miss.
        for (; tries < 40 && (pops < 2 || pops == tries); tries++) {
            before = host.entities();
            slice.m_6469_(host.level().m_269111_().m_269425_(), 0.5F);
            host.run("tick 10");
            for (Entity e : newSince(host, before)) {
                assertEquals("bacon", id(e));
                assertEquals(0.5, e.m_20184_().f_82480_, 1e-9);
                pops++;
                e.m_146870_();
            }
            host.run("tick 10");
        }
        assertTrue(pops >= 2 && pops < tries, pops + " pops in " + tries);
    }

    @Test
    void hostileToppingsLeapBiteLatchTrapAndExplode() {
        ExampleHost host = ExampleHost.load(dir);
        var player = host.player();
        // Pepperoni and sausage leap from under 4 blocks (a 1-in-5 roll a tick: tried up to 30 times until seen) and bite for 3 and 1.
        for (var biter : List.of(ModEntityTypes.Pepperoni.get(), ModEntityTypes.Sausage.get())) {
            double maxVy = 0;
            // An attempt counts as a leap once the topping moves upward faster than 0.3. Up to 30
            // fresh attempts are made, each with the player calmed and a new topping 3.8 blocks
            // away.
            for (int attempt = 0; attempt < 30 && maxVy < 0.3; attempt++) {
                calm(host);
                Mob topping = hunter(host, biter, 3.8);
                for (int i = 0; i < 60 && player.m_21223_() == 20.0F; i++) {
                    host.run("tick 1");
                    maxVy = Math.max(maxVy, topping.m_20184_().f_82480_);
                }
                // A pepperoni bite leaves 20 - 3 = 17, and a sausage bite leaves 20 - 1 = 19.
                assertEquals(biter == ModEntityTypes.Pepperoni.get() ? 17.0F : 19.0F, player.m_21223_(), "bitten");
                topping.m_146870_();
            }
            assertTrue(maxVy > 0.3, "leapt: " + maxVy);
        }
        calm(host);
        // Pineapple chunk: bites for 1 and knocks the player back hard.
        Mob pineapple = hunter(host, ModEntityTypes.PineappleChunk.get(), 1);
        tickUntil(host, 60, () -> player.m_21223_() < 20.0F);
        assertEquals(19.0F, player.m_21223_());
        host.run("tick 10");
        // Ten ticks after the bite the player must be more than 4 blocks from 0 on the axis the
        // chunk came from.
        assertTrue(Math.abs(player.m_20189_()) > 4.0, "thrown back: " + player);
        pineapple.m_146870_();
        calm(host);
        // Bacon: latches on at eye height, shakes the player, lets go after 100 ticks.
        BaconEntity bacon = (BaconEntity) hunter(host, ModEntityTypes.Bacon.get(), 1);
        tickUntil(host, 60, bacon::shouldShowBaconScreen);
        assertTrue(bacon.shouldShowBaconScreen(), "latched");
        double shake = 0;
        // Ticks after each reading and keeps the largest value seen over 10 ticks as the shake.
        for (int i = 0; i < 10; i++, host.run("tick 1")) shake = Math.max(shake, player.m_20184_().m_165924_());
        // The bacon's height must be within 0.6 of the player's eye reading.
        assertEquals(player.m_20188_(), bacon.m_20186_(), 0.6);
        assertTrue(shake > 0.1, "shaken");
        tickUntil(host, 120, () -> !bacon.shouldShowBaconScreen());
        assertEquals(0, bacon.attackTicks, "lets go");
        bacon.m_146870_();
        calm(host);
        // Olive: a touch gives Slowness 101 for 100 ticks and the olive is gone.
        Mob olive = hunter(host, ModEntityTypes.Olive.get(), 1);
        tickUntil(host, 60, olive::m_213877_);
        assertTrue(olive.m_213877_());
        // Reads the first effect, which must be the olive's slowness since calm left the player
        // with no other effect. Amplifier 100 is shown as Slowness 101.
        var slow = player.m_21220_().iterator().next();
        assertSame(MobEffects.f_19597_, slow.m_19544_());
        assertTrue(slow.m_19564_() == 100 && slow.m_19557_() >= 99, "Slowness 101 for 100 ticks: " + slow);
        // The slowness is removed so it can't affect the later topping checks.
        player.m_21195_(MobEffects.f_19597_);
        calm(host);
        // Mushrooms: a fake one just dies; a real one at 0 health fuses and explodes 70 ticks on.
        MushroomEntity fake = spawn(host, ModEntityTypes.Mushroom.get(), 30, 30);
        fake.setFake(true);
        // The real mushroom is 7 blocks from the player and kept from moving, so the blast reaches
        // the player but the mushroom cannot walk closer first.
        MushroomEntity real = spawn(host, ModEntityTypes.Mushroom.get(), 0, 7);
        real.m_21557_(true);
        fake.m_6469_(host.level().m_269111_().m_269425_(), 5.0F);
        real.m_6469_(host.level().m_269111_().m_269425_(), 5.0F);
        // The fake is gone after 21 ticks. The real one is still there after 68 ticks with the
        // player untouched, and by 71 it has exploded and hurt the player.
        host.run("tick 21");
        assertTrue(fake.m_213877_() && !real.m_213877_(), "fake gone like any mob, real one fusing");
        host.run("tick 47");
        assertTrue(!real.m_213877_() && player.m_21223_() == 20.0F);
        host.run("tick 3");
        assertTrue(real.m_213877_() && player.m_21223_() < 20.0F, "exploded");
        calm(host);
        // Pepper: near its target it swells for 30 ticks and explodes.
        PepperEntity pepper = (PepperEntity) hunter(host, ModEntityTypes.Pepper.get(), 2);
        // Up to 20 ticks for the pepper, 2 blocks away, to start swelling. The ticks until it is
        // gone must then be between 28 and 31.
        tickUntil(host, 20, () -> pepper.getPepperState() > 0);
        int swelled = 0;
        for (; !pepper.m_213877_() && swelled < 60; swelled++) host.run("tick 1");
        assertTrue(swelled >= 28 && swelled <= 31, "fuse " + swelled);
        assertTrue(player.m_21223_() < 20.0F, "caught in the blast");
    }

    @Test
    void tamedToppingsFollowTheOwnerAndFightForIt() {
        ExampleHost host = ExampleHost.load(dir);
        var player = host.player();
        TamableAnimal pepperoni = null;
        // Each tamed item's use must create entities owned by the player. Only the last one,
        // pepperoni, is kept. The others are discarded.
        for (String item : new String[]{"sausage", "pineapple", "bacon", "olive", "mushroom", "pepper", "pepperoni"}) {
            List<Entity> before = host.entities();
            host.run("give foodbosses:tamed_" + item);
            host.run("use");
            List<Entity> made = newSince(host, before);
            assertFalse(made.isEmpty(), item);
            for (Entity e : made) assertSame(player, ((TamableAnimal) e).m_269323_(), item);
            pepperoni = (TamableAnimal) made.get(0);
            if (!item.equals("pepperoni")) made.forEach(Entity::m_146870_);
        }
        TamableAnimal tamed = pepperoni;
        // After 40 ticks beside its owner, the tamed pepperoni still has no target.
        host.run("tick 40");
        assertNull(tamed.m_5448_(), "a tamed one leaves its owner alone");
        // 10 blocks from its owner (a stroll may have taken it anywhere): beyond 5 the follow
        // goal starts and walks it back to within 2.
        tamed.m_6034_(0, 64, 0);
        player.m_6034_(10, 64, 0);
        tickUntil(host, 80, () -> tamed.m_20270_(player) < 2.5F);
        assertTrue(tamed.m_20270_(player) < 2.5F, "follows: " + tamed.m_20270_(player));
        // Checks that a FollowOwnerGoal is among the goals now running, not just that the distance
        // shrank.
        assertTrue(tamed.f_21345_.m_25386_().anyMatch(g -> g.getGoal() instanceof FollowOwnerGoal), "led by its follow goal");
        // Attacks what the owner hits.
        Mob zombie = spawn(host, EntityType.f_20501_, 14, 0);
        zombie.m_21557_(true);
        host.run("attack " + zombie.m_19879_() + " 1");
        host.run("tick 5");
        assertSame(zombie, tamed.m_5448_());
        float hp = zombie.m_21223_();
        tickUntil(host, 200, () -> zombie.m_21223_() < hp);
        assertTrue(zombie.m_21223_() < hp, "bitten");
        zombie.m_146870_();
        host.run("tick 5");
        // Attacks what hurts the owner.
        Mob other = spawn(host, EntityType.f_20501_, 10, 3);
        other.m_21557_(true);
        // This time the zombie is the damage source for a hit on the player. Within 5 ticks the
        // tamed topping must take it as its target.
        player.m_6469_(host.level().m_269111_().m_269333_(other), 1.0F);
        host.run("tick 5");
        assertSame(other, tamed.m_5448_());
    }

    @Test
    void meltyCheeseLandsMeltsAndBurnsForAHundredTicksSparingFoodsAndAllies() {
        ExampleHost host = ExampleHost.load(dir);
        PizzaEntity pizza = spawn(host, ModEntityTypes.Pizza.get(), 100, 100);
        PlayerTeam team = host.level().m_6188_().m_83492_("pizzas");
        host.level().m_6188_().m_6546_(pizza.m_20149_(), team);
        // With 1 slice left the table allows only melty_cheese, so the throw is three cheeses, and
        // two are discarded.
        pizza.setSlicesLeft(1);
        List<Entity> before = host.entities();
        pizza.throwMinion();
        List<Entity> cheeses = newSince(host, before);
        cheeses.subList(1, 3).forEach(Entity::m_146870_);
        MeltyCheeseEntity cheese = (MeltyCheeseEntity) cheeses.get(0);
        assertSame(team, cheese.m_5647_());
        // Placed 2 blocks up at the player's column and sent upward, so it lands near the player
        // and the three mobs set at distance 1 on each axis.
        cheese.m_6034_(0, 66, 0);
        cheese.m_20334_(0, 0.5, 0);
        // The ally is on the pizza team, the zombie is on none, and the slice is a food. All three
        // are kept from moving, so only team and kind decide who burns.
        Mob ally = spawn(host, EntityType.f_20501_, 1, 1);
        host.level().m_6188_().m_6546_(ally.m_20149_(), team);
        Mob zombie = spawn(host, EntityType.f_20501_, -1, -1);
        Mob slice = spawn(host, ModEntityTypes.PizzaSlice.get(), 1, -1);
        List.of(ally, zombie, slice).forEach(m -> m.m_21557_(true));
        tickUntil(host, 40, cheese::m_20096_);
        // Melt reads 0 on the landing tick. One tick later, the player and the zombie are burning
        // while the ally and the slice are not.
        assertEquals(0.0F, cheese.getMeltAmount());
        host.run("tick 1");
        assertTrue(host.player().m_6060_() && zombie.m_6060_(), "on fire");
        assertFalse(ally.m_6060_() || slice.m_6060_(), "foods and allies spared");
        host.run("tick 20");
        // Twenty-one ticks after landing, melt reads 3.0.
        assertEquals(3.0F, cheese.getMeltAmount(), 1e-6);
        host.run("tick 77");
        assertFalse(cheese.m_213877_());
        // The cheese is still there after 98 ticks on the ground and gone by 100.
        host.run("tick 2");
        assertTrue(cheese.m_213877_(), "gone after 100 ticks on the ground");
        assertTrue(host.player().m_21223_() < 20.0F, "burnt");
    }
}
