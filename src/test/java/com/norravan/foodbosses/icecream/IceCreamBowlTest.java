/*
 * Runs the ice cream bowl boss in a host world that each test builds with load, sending text
 * commands such as give, use, interact, attack and tick, then reading entity state back through
 * the IceCreamWorld helpers. Steps inside a test run in order, and later assertions depend on the
 * ticks already spent. The boss bar field and a minion's owner are private, so they are read by
 * reflection. Random behaviour is handled either by ticking up to a bound until an effect shows or
 * by setting state directly, such as a target, a counter or a crack state.
 */
package com.norravan.foodbosses.icecream;

import static com.norravan.foodbosses.icecream.IceCreamWorld.all;
import static com.norravan.foodbosses.icecream.IceCreamWorld.load;
import static com.norravan.foodbosses.icecream.IceCreamWorld.owner;
import static com.norravan.foodbosses.icecream.IceCreamWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.entities.AbstractIceCreamFood;
import com.norravan.foodbosses.entities.ChocolateSyrupEntity;
import com.norravan.foodbosses.entities.FakeVillagerEntity;
import com.norravan.foodbosses.entities.IceCreamBowlEntity;
import com.norravan.foodbosses.entities.IceCreamScoopEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import standin.ExampleHost;

/** The ice cream bowl boss: its fake villager, its attacks, cracks, drops, and its chocolate syrup minion. */
class IceCreamBowlTest {

    /**
     * Gives the spawn egg, uses it on the block at 0 63 20, and returns the first fake villager in
     * the list. In a fresh world the egg's villager is the only one, so index 0 is the one it
     * made.
     */
    private static FakeVillagerEntity villagerFromEgg(ExampleHost host) {
        host.run("give foodbosses:spawn_icecreambowl");
        host.run("use 0 63 20");
        return all(host, FakeVillagerEntity.class).get(0);
    }

    /**
     * Compares each bowl's two coordinates with x and z using Math.hypot and ignores height, so a
     * bowl that has sunk or risen still matches. For a bowl at 0.5, 20.5 and a query of 0.5, 20.5
     * the distance is 0, which is under 0.5.
     */
    private static boolean bowlAt(ExampleHost host, double x, double z) {
        return all(host, IceCreamBowlEntity.class).stream().anyMatch(b -> Math.hypot(b.m_20185_() - x, b.m_20189_() - z) < 0.5);
    }

    @Test
    void fakeVillagerRightClickedOrKilledLeavesABowlAndAStrengthSixExplosionCreditedToIt() {
        ExampleHost host = load();
        FakeVillagerEntity villager = villagerFromEgg(host);
        // Placed at 5.5 against the villager's 0.5 on the first axis, with the same height and
        // 20.5, so the golem is the 5 blocks from the blast that the damage note below is worked
        // out for.
        IronGolem witness = (IronGolem) host.spawn(EntityType.f_20460_, 5.5, 64, 20.5);
        witness.m_21557_(true); // stays put
        host.run("interact " + villager.m_19879_());
        assertTrue(villager.wasRightClicked() && villager.hasIgnited(), "scared and ignited");
        int ticks = 0;
        // Ticks until the villager's flag turns true or 100 ticks pass. The cap stops a fuse that
        // never ends from looping forever, and 100 then falls outside the window checked next.
        while (!villager.m_213877_() && ticks < 100) {
            tick(host, 1);
            ticks++;
        }
        // Both bounds are exclusive, so the fuse must end after 61 to 74 ticks.
        assertTrue(ticks > 60 && ticks < 75, "fuse ran out after " + ticks);
        assertTrue(bowlAt(host, 0.5, 20.5), "a bowl in its place");
        // Exactly one bowl, so the fuse did not leave a second one.
        assertEquals(1, all(host, IceCreamBowlEntity.class).size(), "one bowl");
        assertTrue(witness.m_21188_() instanceof IceCreamBowlEntity, "the explosion is the bowl's");
        // A strength-6 blast takes 39 at 5 blocks (a strength-5 one 27).
        assertTrue(witness.m_21233_() - witness.m_21223_() > 30, "lost " + (witness.m_21233_() - witness.m_21223_()));

        // A new world, so the first run's bowl is gone. Here the villager is killed with 100
        // damage instead of being clicked, and dying must leave its bowl at the same spot.
        host = load();
        villager = villagerFromEgg(host);
        host.run("attack " + villager.m_19879_() + " 100");
        assertTrue(villager.m_213877_());
        assertEquals(1, all(host, IceCreamBowlEntity.class).size());
        assertTrue(bowlAt(host, 0.5, 20.5));
    }

    @Test
    void bowlHasABlueBossBarAndSwipesTargetsWithinFourBlocks() throws ReflectiveOperationException {
        ExampleHost host = load();
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0, 64, 6);
        // The spawned bowl starts at 350, the same value the immunity test counts down from.
        assertEquals(350, bowl.m_21223_());
        // Its target goal picks the player only about 1 tick in 10, so waiting for that can outlast
        // the bound below; the swipe is the job here, so it gets its target at once.
        bowl.m_6710_(host.player());
        tick(host, 1);
        // The bar is kept in the private bossInfo field and read by reflection. One tick has
        // already run, so the player has been added to it by the time its players are checked.
        Field f = IceCreamBowlEntity.class.getDeclaredField("bossInfo");
        f.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) f.get(bowl);
        assertEquals(BossEvent.BossBarColor.BLUE, bar.m_18862_());
        assertTrue(bar.m_8324_().contains(host.player()));

        var player = host.player();
        // The loop stops at the first change from the full 20, so the check below sees one swipe:
        // 20 - 5 = 15. If no swipe comes within 100 ticks, that check fails.
        for (int i = 0; i < 100 && player.m_21223_() == 20; i++) tick(host, 1);
        assertEquals(15, player.m_21223_(), 1e-4, "one swipe of 5");
        assertTrue(bowl.m_20270_(player) < 4, "hit from under 4 blocks");
        // Five ticks after the swipe the player must be more than 6 blocks away, which shows the
        // swipe also knocks the player back.
        tick(host, 5);
        assertTrue(bowl.m_20270_(player) > 6, "and pushed away");
    }

    @Test
    void sallopPushesWhatIsNearAndRaisesAMinionOwnedByTheBowlOnItsTeam() throws ReflectiveOperationException {
        ExampleHost host = load();
        host.player().m_6034_(0, 64, -80); // out of follow range
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0.5, 64, 0.5);
        // Makes a team named sweets and puts the bowl on it by its string id, so the raised minion
        // can be checked to share it.
        host.level().m_6188_().m_83492_("sweets");
        host.level().m_6188_().m_6546_(bowl.m_20149_(), host.level().m_6188_().m_83489_("sweets"));
        // The pig stands 2 blocks from the bowl, close enough to be caught by the push.
        Pig pig = (Pig) host.spawn(EntityType.PIG, 2.5, 64, 0.5);
        IronGolem target = (IronGolem) host.spawn(EntityType.f_20460_, 12.5, 64, 0.5);
        target.m_21557_(true); // stays put: its hits would drop scoops
        bowl.m_6710_(target);
        // Setting sallopTicks to 279 makes the sallop fall within the 25 ticks run next, so the
        // test does not wait on its normal timer.
        bowl.sallopTicks = 279;
        tick(host, 25);
        assertTrue(pig.m_20270_(bowl) > 5, "pushed away");
        assertSame(bowl, pig.m_21188_());
        // The filter drops the bowl, which is itself a food and would otherwise be counted as a
        // minion.
        List<AbstractIceCreamFood> minions = all(host, AbstractIceCreamFood.class).stream().filter(m -> m != bowl).toList();
        assertEquals(1, minions.size(), minions.toString());
        AbstractIceCreamFood minion = minions.get(0);
        // The minion's registry path must be one of these five kinds.
        assertTrue(Set.of("icecreamcone", "whippedcream", "icecreamsandwich", "icecreamgolem", "chocolate_syrup")
                .contains(EntityType.m_20613_(minion.m_6095_()).m_135815_()), minion.toString());
        // Spawn height is 64, so a y below that together with the ground flag means it is still
        // rising.
        assertTrue(minion.isSpawnedFromGround() && minion.m_20186_() < 64, "rising out of the ground");
        assertTrue(Math.abs(minion.m_20185_() - bowl.m_20185_()) < 4 && Math.abs(minion.m_20189_() - bowl.m_20189_()) < 4);
        assertSame(bowl, owner(minion));
        assertEquals("sweets", minion.m_5647_().m_5758_());
    }

    @Test
    void hitsDropScoopsOfFlavoursOneToNineAndDeathDropsOneOfEach() {
        ExampleHost host = load();
        host.player().m_6034_(0, 64, -80); // out of follow range
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0, 64, 0);
        bowl.setCrackstate(3); // 1 in 3 a roll
        // Ten hits of 26 add up to 260, under 350, so the bowl survives them all. The 12 ticks
        // between hits let each one land as its own hit.
        for (int i = 0; i < 10; i++) {
            host.run("attack " + bowl.m_19879_() + " 26");
            tick(host, 12);
        }
        List<IceCreamScoopEntity> scoops = all(host, IceCreamScoopEntity.class);
        // More than 20 scoops from 10 hits means a hit can drop more than one.
        assertTrue(scoops.size() > 20, scoops.size() + " scoops");
        assertTrue(scoops.stream().allMatch(s -> s.getScoopType() >= 1 && s.getScoopType() <= 9),
                scoops.stream().map(IceCreamScoopEntity::getScoopType).toList().toString());

        // The hit scoops are removed so that the counts below see only what the death drops.
        scoops.forEach(s -> s.m_146870_());
        // 400 is more than the 90 left after 260 damage, so this hit kills the bowl.
        host.run("attack " + bowl.m_19879_() + " 400");
        tick(host, 1);
        assertTrue(bowl.m_213877_());
        Set<Integer> flavours = new TreeSet<>();
        all(host, IceCreamScoopEntity.class).forEach(s -> flavours.add(s.getScoopType()));
        assertEquals(9, all(host, IceCreamScoopEntity.class).size());
        assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9), flavours);
    }

    @Test
    void bowlCracksBelowThreeQuartersHalfAndAQuarterOfItsHealth() {
        ExampleHost host = load();
        host.player().m_6034_(0, 64, -80); // out of follow range
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0, 64, 0);
        // Each pair is a health value and the crack state expected after one tick. The thresholds
        // are 262.5, 175 and 87.5, which are 3/4, 1/2 and 1/4 of 350. A value exactly on a
        // threshold leaves the state unchanged, and a value 0.01 below it raises the state by one.
        float[][] steps = { { 262.5F, 0 }, { 262.49F, 1 }, { 175F, 1 }, { 174.99F, 2 }, { 87.5F, 2 }, { 87.49F, 3 } };
        for (float[] step : steps) {
            bowl.m_21153_(step[0]);
            tick(host, 1);
            assertEquals((int) step[1], bowl.getCrackstate(), "at health " + step[0]);
        }
    }

    @Test
    void syrupImmunityRefusesDamageForTenTicks() {
        ExampleHost host = load();
        host.player().m_6034_(0, 64, -80); // out of follow range
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0, 64, 0);
        String hit = "attack " + bowl.m_19879_() + " 10";
        bowl.setImmuneByChocolateSyrup(true);
        // The attack command's reply starts with Missed when the damage is refused.
        assertTrue(host.run(hit).startsWith("Missed"));
        // Nine ticks in, the bowl is still immune and still at 350. On the tenth tick the flag
        // clears, and a hit of 10 then leaves 350 - 10 = 340.
        tick(host, 9);
        assertTrue(host.run(hit).startsWith("Missed"));
        assertEquals(350, bowl.m_21223_());
        tick(host, 1);
        assertFalse(bowl.getImmuneByChocolateSyrup());
        assertTrue(host.run(hit).startsWith("Hit"));
        assertEquals(340, bowl.m_21223_());
    }

    @Test
    void chocolateSyrupTeleportsNearItsHurtBowlAndShootsItHealthyAndImmune() {
        ExampleHost host = load();
        host.player().m_6034_(0, 64, -80); // out of follow range
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0.5, 64, 0.5);
        // The syrup starts 3 blocks from its bowl, and setOwner ties it to that bowl.
        ChocolateSyrupEntity syrup = (ChocolateSyrupEntity) host.spawn(ModEntityTypes.ChocolateSyrup.get(), 3.5, 64, 0.5);
        syrup.setOwner(bowl);
        tick(host, 5);
        assertEquals(0, syrup.syrupTicks, "idle while the bowl is whole");
        // 340 is below the bowl's full 350, and one tick later the syrup acts on it.
        bowl.m_21153_(340);
        tick(host, 1);
        assertSame(bowl, syrup.m_5448_());
        assertNotEquals(3.5, syrup.m_20185_(), "teleported");
        // Wherever it teleported, it must land within 21 blocks of the bowl on each axis.
        assertTrue(Math.abs(syrup.m_20185_() - bowl.m_20185_()) <= 21 && Math.abs(syrup.m_20189_() - bowl.m_20189_()) <= 21);
        // Waits up to 80 ticks for the syrup's shot to land and make the bowl immune.
        for (int i = 0; i < 80 && !bowl.getImmuneByChocolateSyrup(); i++) tick(host, 1);
        assertTrue(bowl.getImmuneByChocolateSyrup(), "immune");
        assertTrue(bowl.m_21223_() > 340, "healed to " + bowl.m_21223_());

        // With the bowl back at full, one tick must reset syrupTicks to 0.
        bowl.m_21153_(bowl.m_21233_());
        tick(host, 1);
        assertEquals(0, syrup.syrupTicks, "stops once the bowl is whole");
    }
}
