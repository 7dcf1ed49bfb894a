/*
 * Exercises the popcorn kernel, the three popcorn kinds, the bazooka's projectile, the salt and
 * pepper shakers and the pepper cloud inside an ExampleHost world, and judges them only by what
 * can be read back after ticking. Each case reloads the host from the same directory before
 * spawning, then advances the world with "tick N" commands and checks health readings, recorded
 * attackers, removal and block states. spawn resolves an id through the Forge entity registry and
 * hands it to the host, and popcorns counts the PopcornEntity objects still present. The tick
 * budgets, distances and expected numbers form the contract these tests hold the entities to.
 */
package com.norravan.foodbosses.popcorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.PepperCloudEntity;
import com.norravan.foodbosses.entities.PopcornEntity;
import com.norravan.foodbosses.entities.PopcornProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** The kernel, the three popcorns, the bazooka's shot, the salt and pepper shakers and the pepper cloud. */
class PopcornFamilyTest {
    /**
     * Every host in this class is loaded from this one directory under target.
     */
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Looks the id up in the Forge entity registry and casts whatever the host returns to
     * LivingEntity, so an id for a non-living type fails here with a ClassCastException.
     */
    static LivingEntity spawn(ExampleHost host, String id, double x, double y, double z) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
        return (LivingEntity) host.spawn(type, x, y, z);
    }

    /**
     * Compares the exact class instead of using instanceof, so subclasses of PopcornEntity are not
     * counted, and skips entities for which m_213877_ is true, which the other tests treat as
     * removed.
     */
    static List<PopcornEntity> popcorns(ExampleHost host) {
        List<PopcornEntity> out = new ArrayList<>();
        for (Entity e : host.entities()) if (e.getClass() == PopcornEntity.class && !e.m_213877_()) out.add((PopcornEntity) e);
        return out;
    }

    /**
     * Two cases share one method: a kernel next to the player must leap and bite, and a burning
     * kernel far away must pop on death while an unburnt one leaves nothing.
     */
    @Test
    void kernelLeapsBitesAndPopsWhenItDiesBurning() {
        ExampleHost host = ExampleHost.load(dir);
        ServerPlayer player = host.player();
        LivingEntity kernel = spawn(host, "foodbosses:popcorn_kernel", 0, 64, 5);
        double top = 64;
        float firstBite = 0;
        // Up to 600 single ticks, stopping once a rise above 64.5 and a first bite have both been
        // seen; the player's reading is set back to 20 after every tick, so a bite is always
        // measured from full.
        for (int i = 0; i < 600 && (top < 64.5 || firstBite == 0); i++) {
            host.run("tick 1");
            top = Math.max(top, kernel.m_20186_());
            // Captured once: the first nonzero drop below 20, which is one bite alone, expected to
            // be 1 (20 − 19).
            if (firstBite == 0) firstBite = 20.0F - player.m_21223_();
            player.m_21153_(20.0F);
        }
        assertTrue(top > 64.5, "leapt");
        assertEquals(1.0F, firstBite, "bitten for 1");
        assertSame(kernel, player.m_21188_());

        // Far from the player: a burning kernel that dies pops (power 2, no blocks) into a popcorn.
        host = ExampleHost.load(dir);
        kernel = spawn(host, "foodbosses:popcorn_kernel", 0, 64, 90);
        // The two villagers stand 2 and 6 blocks from the kernel, one inside and one outside the
        // 4-block reach the later checks expect.
        LivingEntity near = spawn(host, "minecraft:villager", 2, 64, 90);
        LivingEntity far = spawn(host, "minecraft:villager", 6, 64, 90);
        ((net.minecraft.world.entity.Mob) near).m_21557_(true);
        ((net.minecraft.world.entity.Mob) far).m_21557_(true);
        // Sets the kernel burning before the lethal 5-point hit, which is what makes its death
        // produce a popcorn.
        kernel.m_20254_(10);
        kernel.m_6469_(kernel.m_269291_().m_269425_(), 5.0F);
        // 25 ticks leave room for the death and the pop before anything is counted.
        host.run("tick 25");
        assertTrue(kernel.m_213877_());
        assertEquals(1, popcorns(host).size());
        assertTrue(near.m_21223_() < 20.0F, "the blast hurts within 4 blocks");
        assertEquals(20.0F, far.m_21223_(), "and not at 6");
        // The block below the kernel's last position must not read as air afterwards.
        assertFalse(host.level().m_8055_(kernel.m_20183_().m_7495_()).m_60795_(), "no blocks broken");

        // A kernel that dies unburnt leaves nothing.
        kernel = spawn(host, "foodbosses:popcorn_kernel", 20, 64, 90);
        kernel.m_6469_(kernel.m_269291_().m_269425_(), 5.0F);
        host.run("tick 25");
        // Still 1, not 2: the host was not reloaded, so the popcorn from the burning kernel is
        // still counted and the unburnt death has added none.
        assertEquals(1, popcorns(host).size());
    }

    /** Each popcorn next to the player: all three bite, only the burnt one burns. */
    @Test
    void popcornsMeleeAndBurntPopcornSetsOnFire() {
        // Index 2 is the burnt kind; the fire and damage checks below branch on i == 2.
        String[] kinds = {"popcorn", "buttered_popcorn", "burnt_popcorn"};
        for (int i = 0; i < 3; i++) {
            ExampleHost host = ExampleHost.load(dir);
            LivingEntity eater = spawn(host, "foodbosses:" + kinds[i], 0, 64, 3);
            LivingEntity victim = host.player();
            // Ticks until the popcorn is recorded as the player's attacker, at most 300 ticks.
            for (int t = 0; t < 300 && victim.m_21188_() != eater; t++) host.run("tick 1");
            assertSame(eater, victim.m_21188_(), kinds[i] + " bit");
            assertEquals(i == 2, victim.m_6060_(), kinds[i] + " fire");
            // Read at the tick the bite is first seen: 19 after a 1-point bite for the plain and
            // buttered kinds, 10 for the burnt one.
            assertEquals(i == 2 ? 10.0F : 19.0F, victim.m_21223_(), kinds[i] + " bite");
        }
    }

    /**
     * Creates the shot from the registered type, puts it one above the player (65.0 for a player
     * at 64, the height the no-gravity check expects), aims it from the player's rotation at the
     * given pitch with speed 1.5 and no inaccuracy, and sets the player as shooter before adding
     * it, which the blast-credit check relies on.
     */
    static PopcornProjectileEntity shoot(ExampleHost host, float pitch) {
        ServerPlayer player = host.player();
        PopcornProjectileEntity shot = ModEntityTypes.PopcornProjectile.get().m_20615_(host.level());
        shot.m_6034_(player.m_20185_(), player.m_20186_() + 1, player.m_20189_());
        shot.shootFromRotation(player, pitch, 0.0F, 0.0F, 1.5F, 0.0F);
        shot.setShooter(player);
        host.level().m_7967_(shot);
        return shot;
    }

    @Test
    void projectileFliesStraightAndBurstsIntoOnePopcornOnTheNearestMob() {
        ExampleHost host = ExampleHost.load(dir);
        // The second villager stands 0.2 blocks off on both axes, so both are in the level shot's
        // path 12 blocks ahead, yet only one popcorn may come of it.
        LivingEntity hit = spawn(host, "minecraft:villager", 0, 64, 12);
        LivingEntity twin = spawn(host, "minecraft:villager", 0.2, 64, 12.2);
        // Both stay in the shot's path: a stroll could take them out of it before it arrives.
        ((net.minecraft.world.entity.Mob) hit).m_21557_(true);
        ((net.minecraft.world.entity.Mob) twin).m_21557_(true);
        PopcornProjectileEntity shot = shoot(host, 0.0F);
        // The height is checked after each of the first five ticks; any drop from 65.0 beyond 1e-9
        // fails.
        for (int i = 0; i < 5; i++) {
            host.run("tick 1");
            assertEquals(65.0, shot.m_20186_(), 1e-9, "no gravity");
        }
        // 15 ticks in all, enough for the shot to reach the villagers and burst.
        host.run("tick 10");
        assertTrue(shot.m_213877_());
        List<PopcornEntity> popped = popcorns(host);
        assertEquals(1, popped.size(), "one popcorn from one shot, though two mobs stand in its way");
        assertNotNull(popped.get(0).getTargetedMob());
        // Either villager may be the popcorn's target.
        assertTrue(popped.get(0).getTargetedMob() == hit || popped.get(0).getTargetedMob() == twin);
        assertSame(host.player(), hit.m_21188_(), "the blast is credited to the shooter");
        assertEquals(20.0F, host.player().m_21223_(), "the shooter is not hurt 11 blocks off");

        // Shot down into the ground: it bursts on the block, which stays.
        host = ExampleHost.load(dir);
        // Pitch 90 fires straight down from one block above the player, so it meets the ground
        // within the 3 ticks given.
        shot = shoot(host, 90.0F);
        host.run("tick 3");
        assertTrue(shot.m_213877_());
        assertEquals(1, popcorns(host).size());
        // The block at (0, 63, 0) under the player must still be the same block as before the
        // burst.
        assertSame(Blocks.f_50440_, host.level().m_8055_(new BlockPos(0, 63, 0)).m_60734_());

        // Through air of another kind, such as a cave's, it flies on.
        host = ExampleHost.load(dir);
        // A new, unregistered block built from BlockBehaviour.Properties, placed across z 0 to 9
        // at the shot's height; in 3 ticks at 1.5 a tick the shot covers about 4.5 blocks and
        // stays inside it.
        Block caveAir = new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60996_());
        for (int z = 0; z < 10; z++) host.level().m_46597_(new BlockPos(0, 65, z), caveAir.m_49966_());
        shot = shoot(host, 0.0F);
        host.run("tick 3");
        assertFalse(shot.m_213877_(), "no burst in cave air");
        assertTrue(popcorns(host).isEmpty());
    }

    @Test
    void saltShakerBlinds() {
        ExampleHost host = ExampleHost.load(dir);
        // The shaker starts 2.5 blocks from the player.
        LivingEntity salt = spawn(host, "foodbosses:salt_shaker", 0, 64, 2.5);
        for (int i = 0; i < 200 && host.player().m_21188_() != salt; i++) host.run("tick 1");
        // 17 means a 3-point hit.
        assertEquals(17.0F, host.player().m_21223_());
        MobEffectInstance blind = null;
        // Keeps the last effect instance of that type found on the player.
        for (MobEffectInstance e : host.player().m_21220_()) if (e.m_19544_() == MobEffects.f_19610_) blind = e;
        assertNotNull(blind);
        // The expected duration is 100; the lower bound allows for the ticks that pass between the
        // hit and this check.
        assertTrue(blind.m_19557_() > 95 && blind.m_19557_() <= 100, "100 ticks: " + blind.m_19557_());
        assertFalse(blind.m_19572_(), "no particles");
    }

    @Test
    void pepperShakerCloudSneezesThePlayerAtOnce() {
        ExampleHost host = ExampleHost.load(dir);
        LivingEntity shaker = spawn(host, "foodbosses:pepper_shaker", 0, 64, 6);
        // Waits, at most 200 ticks, until the shaker has a target before it is held in place.
        for (int i = 0; i < 200 && ((net.minecraft.world.entity.Mob) shaker).m_5448_() == null; i++) host.run("tick 1");
        // Held 6 blocks off: walking up to bite, it would let its cloud out next to the player,
        // which the cloud may then catch (and drop as its target) before the check below.
        ((net.minecraft.world.entity.Mob) shaker).m_21557_(true);
        shaker.m_6034_(0, 64, 6);
        PepperCloudEntity cloud = null;
        // Each round hurts the shaker by 0.5 through the host's attack command on its id, ticks
        // once, scans for a cloud, then ticks 10 more before trying again, for at most 40 rounds.
        for (int i = 0; i < 40 && cloud == null; i++) {
            host.run("attack " + shaker.m_19879_() + " 0.5");
            host.run("tick 1");
            for (Entity e : host.entities()) if (e instanceof PepperCloudEntity c) cloud = c;
            host.run("tick 10");
        }
        assertNotNull(cloud, "a hurt shaker lets out a cloud");
        assertSame(host.player(), cloud.m_5448_());
        int ticks = 0;
        // Stops once the cloud holds something in m_20202_ or has been removed; the next assertion
        // needs removal, so a catch that comes a tick before the sneeze fails the test.
        for (; ticks < 300 && cloud.m_20202_() == null && !cloud.m_213877_(); ticks++) host.run("tick 1");
        assertTrue(cloud.m_213877_(), "caught and sneezed in the same tick");
        assertTrue(host.player().m_21224_(), "the sneeze kills");
        // The block below the player must not read as air after the sneeze.
        assertFalse(host.level().m_8055_(host.player().m_20183_().m_7495_()).m_60795_(), "the blast breaks no blocks");

        // A cloud chases the player head-on until it is in the player's way.
        host = ExampleHost.load(dir);
        cloud = (PepperCloudEntity) spawn(host, "foodbosses:pepper_cloud", 0, 64, 4);
        // Its target is picked on a 1-in-10 roll a tick, and a stroll till then may take it off.
        for (int i = 0; i < 400 && !cloud.m_213877_(); i++) host.run("tick 1");
        assertTrue(cloud.m_213877_() && host.player().m_21224_(), "caught head-on");
    }

    @Test
    void cloudSneezesAMobAfter52TicksAndSparesTheImmune() {
        ExampleHost host = ExampleHost.load(dir);
        LivingEntity villager = spawn(host, "minecraft:villager", 0, 64, 90);
        // Cloud and villager share a spot, so the cloud touches it on the first tick.
        PepperCloudEntity cloud = (PepperCloudEntity) spawn(host, "foodbosses:pepper_cloud", 0, 64, 90);
        host.run("tick 1");
        assertSame(villager, cloud.m_20202_(), "caught on touch");
        // 1 + 50 = 51 ticks after spawning the villager must still be alive; one more tick, the
        // 52nd, must sneeze it.
        host.run("tick 50");
        assertTrue(villager.m_6084_(), "still alive at 51");
        host.run("tick 1");
        assertFalse(villager.m_6084_(), "sneezed at 52");
        assertTrue(cloud.m_213877_());

        // A zombie (on mobs_ImmuneToSneezing) and a popcorn (a food) are never caught.
        for (String id : new String[] {"minecraft:zombie", "foodbosses:popcorn"}) {
            // A fresh host for each id, so one mob's result cannot affect the other's.
            host = ExampleHost.load(dir);
            LivingEntity mob = spawn(host, id, 0, 64, 90);
            cloud = (PepperCloudEntity) spawn(host, "foodbosses:pepper_cloud", 0, 64, 90);
            // 60 ticks, past the 52 that sneezes a catchable mob.
            host.run("tick 60");
            assertNull(cloud.m_20202_(), id);
            assertTrue(mob.m_6084_(), id);
        }

        // A bare mod name on the list spares all of that mod's mobs.
        List<? extends String> old = FoodBossesConfig.mobs_ImmuneToSneezing.get();
        // The finally block puts the original list back so later tests see the configured default.
        try {
            // Only the bare namespace is listed, with no entity path after it.
            FoodBossesConfig.mobs_ImmuneToSneezing.set(Arrays.asList("minecraft"));
            host = ExampleHost.load(dir);
            LivingEntity pig = spawn(host, "minecraft:pig", 0, 64, 90);
            cloud = (PepperCloudEntity) spawn(host, "foodbosses:pepper_cloud", 0, 64, 90);
            host.run("tick 60");
            assertNull(cloud.m_20202_());
            assertTrue(pig.m_6084_());
        } finally {
            FoodBossesConfig.mobs_ImmuneToSneezing.set(old);
        }
    }
}
