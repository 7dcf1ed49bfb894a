/*
 * Spawns each of the bowl's minion kinds into a freshly loaded host world, advances world ticks,
 * and checks the minion's state or what it did to the player or to nearby mobs. Many targets are
 * chosen on a random roll, so the tests first wait on a condition with tickUntil and then count
 * exact ticks from that point. Slowness is read as an amplifier through the shared slowness
 * helper, where -1 means the effect is absent and 2 is Slowness III.
 */
package com.norravan.foodbosses.icecream;

import static com.norravan.foodbosses.icecream.IceCreamWorld.all;
import static com.norravan.foodbosses.icecream.IceCreamWorld.load;
import static com.norravan.foodbosses.icecream.IceCreamWorld.slowness;
import static com.norravan.foodbosses.icecream.IceCreamWorld.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.entities.IceCreamBowlEntity;
import com.norravan.foodbosses.entities.IceCreamConeEntity;
import com.norravan.foodbosses.entities.IceCreamGolemEntity;
import com.norravan.foodbosses.entities.IceCreamProjectileEntity;
import com.norravan.foodbosses.entities.IceCreamSandwichEntity;
import com.norravan.foodbosses.entities.IceCreamScoopEntity;
import com.norravan.foodbosses.entities.WhippedCreamEntity;
import com.norravan.foodbosses.entities.projectile.WhippedCreamFoamEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import standin.ExampleHost;

/** The bowl's minions: rising from the ground, the cone, scoop, whipped cream, sandwich and golem. */
class IceCreamMinionTest {

    /**
     * Checks done before each tick, so it returns 0 without ticking if the condition already
     * holds. After max ticks without it, the assertion fails and the message gives the cap. The
     * return value is the number of ticks used, for example 3 when done first holds after the
     * third tick.
     */
    private static int tickUntil(ExampleHost host, int max, BooleanSupplier done) {
        int t = 0;
        while (!done.getAsBoolean() && t < max) {
            tick(host, 1);
            t++;
        }
        assertTrue(done.getAsBoolean(), "not within " + max + " ticks");
        return t;
    }

    @Test
    void minionRisesInvulnerableForAHundredTicksThenFollowsTheBowlAndGoesAfterItsAttacker() {
        ExampleHost host = load();
        host.player().m_6034_(0, 64, -80); // out of follow range
        IceCreamBowlEntity bowl = (IceCreamBowlEntity) host.spawn(ModEntityTypes.IceCreamBowl.get(), 0.5, 64, 0.5);
        // The cone starts 4 blocks below the usual 64 and 24 blocks from the bowl, so it has room
        // to rise and then a distance to walk.
        IceCreamConeEntity cone = (IceCreamConeEntity) host.spawn(ModEntityTypes.IceCreamCone.get(), 24.5, 60, 0.5);
        cone.setSpawnedFromGround(true);
        cone.setOwner(bowl);
        tick(host, 1);
        double y = cone.m_20186_();
        // While it rises the cone refuses damage.
        assertTrue(host.run("attack " + cone.m_19879_() + " 10").startsWith("Missed"));
        tick(host, 98);
        // Rising moves it 0.05 a tick, so after 98 ticks it is 98 × 0.05 = 4.9 above the first
        // reading.
        assertEquals(y + 98 * 0.05, cone.m_20186_(), 1e-6, "rising");
        assertTrue(cone.m_20147_() && cone.m_21525_(), "invulnerable, no AI");
        // This is the hundredth tick since the flag was set (1 + 98 + 1). On it the rise ends, and
        // the invulnerable, no-AI and from-ground states all clear together.
        tick(host, 1);
        assertFalse(cone.m_20147_() || cone.m_21525_() || cone.isSpawnedFromGround());

        // Waits until the cone has closed to within 13 blocks of its bowl.
        tickUntil(host, 200, () -> cone.m_20270_(bowl) < 13);
        Pig attacker = (Pig) host.spawn(EntityType.PIG, 6.5, 64, 8.5);
        // The pig becomes the damage source for a 1-point hit on the bowl. Within 5 ticks the cone
        // must take the pig as its target.
        bowl.m_6469_(host.level().m_269111_().m_269333_(attacker), 1);
        tick(host, 5);
        assertSame(attacker, cone.m_5448_());
    }

    @Test
    void coneHitsTheSpotItsTargetStoodAfterTenTicksAndLosesScoopsAtItsThresholds() {
        ExampleHost host = load();
        var player = host.player();
        // The pig stands at almost the same spot where the player is held, so the cone's strike on
        // the player's spot catches it too.
        Pig bystander = (Pig) host.spawn(EntityType.PIG, 0.4, 64, 0.4);
        bystander.m_21557_(true);
        IceCreamConeEntity cone = (IceCreamConeEntity) host.spawn(ModEntityTypes.IceCreamCone.get(), 0.5, 64, 3.5);
        // Its target is picked on a 1-in-10 roll a tick; a stroll till then may take it into the
        // player and push it off the pig's spot, so the player is held there.
        tickUntil(host, 400, () -> {
            player.m_20334_(0, 0, 0);
            player.m_6034_(0, 64, 0);
            return cone.isAttacking();
        });
        // The eighth tick after attacking starts has not hit yet, and the ninth does: 20 becomes
        // 10.
        tick(host, 8);
        assertEquals(20, player.m_21223_());
        tick(host, 1);
        assertEquals(10, player.m_21223_(), "3 scoops hit for 10");
        assertEquals(0, bystander.m_21223_(), "everything in the spot");

        // Each column is one threshold. At health 150, 125 and 100 the scoop count goes from 3 to
        // 2, 1 and 0, and the scoops dropped have types 2, 3 and 1. After each drop, speed becomes
        // 0.4, 0.5 and 1.0, and damage becomes 5, 3 and 0.
        float[] health = { 150, 125, 100 };
        int[] scoopsLeft = { 2, 1, 0 }, dropped = { 2, 3, 1 };
        double[] speed = { 0.4, 0.5, 1.0 }, damage = { 5, 3, 0 };
        for (int i = 0; i < 3; i++) {
            // Half a point above a threshold keeps the scoop, and exactly at the threshold loses
            // one.
            cone.m_21153_(health[i] + 0.5F);
            tick(host, 1);
            assertEquals(scoopsLeft[i] + 1, cone.getScoopsLeft(), "not before " + health[i]);
            cone.m_21153_(health[i]);
            tick(host, 1);
            assertEquals(scoopsLeft[i], cone.getScoopsLeft());
            List<IceCreamScoopEntity> scoops = all(host, IceCreamScoopEntity.class);
            assertEquals(i + 1, scoops.size());
            // The newest scoop is expected at index i, so this relies on the entity list keeping
            // spawn order.
            assertEquals(dropped[i], scoops.get(i).getScoopType());
            // One more tick is run before the attribute values for the new scoop count are
            // checked.
            tick(host, 1);
            assertEquals(speed[i], cone.m_21133_(Attributes.f_22279_), 1e-9);
            assertEquals(damage[i], cone.m_21133_(Attributes.f_22281_), 1e-9);
        }
    }

    @Test
    void scoopTakesItsEggsFlavourBitesAndMeltsIntoASlowingPuddleForAHundredTicks() {
        ExampleHost host = load();
        var player = host.player();
        host.run("give foodbosses:spawn_scoop_mint");
        // The mint egg's scoop must take flavour 4.
        host.run("use 0 63 3");
        IceCreamScoopEntity scoop = all(host, IceCreamScoopEntity.class).get(0);
        assertEquals(4, scoop.getScoopType());
        tickUntil(host, 400, () -> player.m_21223_() < 20); // its target is picked on a 1-in-10 roll a tick
        // A single bite costs 1, so 20 becomes 19.
        assertEquals(19, player.m_21223_());

        // This hit turns the scoop into a puddle, and one tick later the player standing in it has
        // amplifier 2.
        host.run("attack " + scoop.m_19879_() + " 10");
        tick(host, 1);
        assertEquals(2, slowness(player), "slowness III in the puddle");
        // The puddle is still there 98 ticks after it formed and gone by 101, which fits a life of
        // about a hundred ticks.
        tick(host, 97);
        assertFalse(scoop.m_213877_(), "still melting");
        tick(host, 3);
        assertTrue(scoop.m_213877_());
    }

    @Test
    void whippedCreamBreaksAtFiftyShakesSpraysSlowingFoamAndBursts() {
        ExampleHost host = load();
        WhippedCreamEntity cream = (WhippedCreamEntity) host.spawn(ModEntityTypes.WhippedCream.get(), 0.5, 64, 12.5);
        // 19 damage leaves the cream whole. After 20 ticks, one more point breaks it, and it then
        // refuses hits.
        host.run("attack " + cream.m_19879_() + " 19");
        tick(host, 1);
        assertFalse(cream.isBroken());
        tick(host, 20);
        host.run("attack " + cream.m_19879_() + " 1");
        tick(host, 1);
        assertTrue(cream.isBroken());
        assertTrue(host.run("attack " + cream.m_19879_() + " 10").startsWith("Missed"));
        // The order is checked step by step: shaking starts with no foam yet, foam appears once
        // shaking stops, and the cream is then removed, leaving more than 50 foam.
        tickUntil(host, 20, cream::isShaking);
        assertTrue(all(host, WhippedCreamFoamEntity.class).isEmpty());
        tickUntil(host, 60, () -> !all(host, WhippedCreamFoamEntity.class).isEmpty());
        assertFalse(cream.isShaking());
        tickUntil(host, 100, cream::m_213877_);
        assertTrue(all(host, WhippedCreamFoamEntity.class).size() > 50);

        var player = host.player();
        player.m_6034_(40, 64, -40); // clear of the spray
        // After 25 ticks away from the spray the player must have no slowness, so the amplifier 2
        // seen next can only come from the foam spawned at the player's feet.
        tick(host, 25);
        assertEquals(-1, slowness(player));
        host.spawn(ModEntityTypes.WhippedCreamFoam.get(), player.m_20185_(), player.m_20186_(), player.m_20189_());
        tick(host, 3); // lands on the second
        assertEquals(2, slowness(player), "foam underfoot slows");
    }

    @Test
    void sandwichSlamsEverythingWithinFourBlocksOnTickFortyAndDisablesRaisedShields() {
        ExampleHost host = load();
        var player = host.player();
        // A shield in the offhand is raised, so the slam can be seen putting it on cooldown.
        host.run("give minecraft:shield offhand");
        player.m_6672_(InteractionHand.OFF_HAND);
        // The villager is 3 blocks from the sandwich on one axis, inside the 4-block slam, and it
        // is kept from moving.
        Villager bystander = (Villager) host.spawn(EntityType.f_20492_, -2.5, 64, 3.5);
        bystander.m_21557_(true);
        IceCreamSandwichEntity sandwich = (IceCreamSandwichEntity) host.spawn(ModEntityTypes.IceCreamSandwich.get(), 0.5, 64, 3.5);
        tickUntil(host, 100, sandwich::isAttacking);
        // For 38 ticks after attacking starts nothing has been hit. The next tick is the slam: the
        // villager drops from 20 to 10, the shield goes on cooldown and the player is thrown
        // upward.
        tick(host, 38);
        assertEquals(20, bystander.m_21223_());
        assertTrue(player.m_21254_() && !player.m_36335_().m_41519_(Items.f_42740_), "shield raised");
        tick(host, 1);
        assertEquals(10, bystander.m_21223_());
        assertTrue(player.m_36335_().m_41519_(Items.f_42740_), "shield on cooldown");
        assertEquals(1.0, player.m_20184_().f_82480_, 0.3, "thrown up");
        tick(host, 5);
        assertTrue(player.m_20270_(sandwich) > 6, "and away");
    }

    @Test
    void golemThrowsThreeIceCreamsThatSlowWhatTheyHit() {
        ExampleHost host = load();
        IceCreamGolemEntity golem = (IceCreamGolemEntity) host.spawn(ModEntityTypes.IceCreamGolem.get(), 0.5, 64, 5.5);
        // Its target goals look about once in 10 ticks; it throws 21 ticks after it has a target.
        tickUntil(host, 400, () -> !all(host, IceCreamProjectileEntity.class).isEmpty());
        List<IceCreamProjectileEntity> thrown = all(host, IceCreamProjectileEntity.class);
        // One throw makes exactly three projectiles, each with this golem as its shooter.
        assertEquals(3, thrown.size());
        assertTrue(thrown.stream().allMatch(p -> p.shooter == golem));
        // Within 60 ticks of the throw, a hit must leave the player with slowness amplifier 1.
        tickUntil(host, 60, () -> slowness(host.player()) == 1);
    }

    @Test
    void loneGolemWaitsTwentyTicksBetweenVolleys() {
        ExampleHost host = load();
        IceCreamGolemEntity golem = (IceCreamGolemEntity) host.spawn(ModEntityTypes.IceCreamGolem.get(), 0.5, 64, 5.5);
        tickUntil(host, 400, () -> golem.m_5448_() != null);
        Set<Integer> thrown = new HashSet<>();
        List<Integer> volleys = new ArrayList<>();
        for (int t = 0; t < 120; t++) {
            // Refills the player each tick, so hits across the 120 ticks can't wear it down.
            host.player().m_21153_(20.0F);
            tick(host, 1);
            int before = thrown.size();
            // Projectile ids go into a set, so a projectile seen on several ticks is counted once.
            // Any tick that adds new ids is recorded as a volley.
            all(host, IceCreamProjectileEntity.class).forEach(p -> thrown.add(p.m_19879_()));
            if (thrown.size() > before) volleys.add(t);
        }
        assertEquals(3 * volleys.size(), thrown.size(), "three a volley");
        assertTrue(volleys.size() >= 2, volleys.toString());
        // Consecutive volleys must be at least 20 ticks apart. For example, volleys at ticks 3 and
        // 25 pass.
        for (int i = 1; i < volleys.size(); i++) assertTrue(volleys.get(i) - volleys.get(i - 1) >= 20, volleys.toString());
    }
}
