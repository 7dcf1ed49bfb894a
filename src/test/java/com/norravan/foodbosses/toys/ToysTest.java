/*
 * Puts the toy family through the mod as the example host loads it: toys that kill other mobs and
 * convert them, toy villagers merging into golems, golems fusing into a village, and each toy's
 * own attacks. Every test loads a host into a fresh temporary directory and places scenes that
 * should ignore the player about 60 blocks away. spawn, live and all read the host's entity list,
 * filtered by removal or by being alive, and tickUntil advances one tick at a time until a
 * condition holds. The config switch for merging is turned on only around the steps that need it
 * and turned back off in a finally block.
 */
package com.norravan.foodbosses.toys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norravan.foodbosses.config.Config;
import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.AbstractToyEntity;
import com.norravan.foodbosses.entities.ToyIronGolemEntity;
import com.norravan.foodbosses.entities.ToyMagispellerEntity;
import com.norravan.foodbosses.entities.ToyPlayerEntity;
import com.norravan.foodbosses.entities.ToyTNTEntity;
import com.norravan.foodbosses.entities.ToyTankEntity;
import com.norravan.foodbosses.entities.ToyVillageEntity;
import com.norravan.foodbosses.entities.ToyVillagerEntity;
import com.norravan.foodbosses.entities.ToyWitchEntity;
import com.norravan.foodbosses.entities.projectile.TankProjectileEntity;
import com.norravan.foodbosses.util.RegistryHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** The toy family, run through the mod as the example host loads it. Away from the player (at the origin) unless it is the target. */
class ToysTest {
    /**
     * JUnit supplies a new temporary directory for each test, so no state is shared across tests
     * through the game directory.
     */
    @TempDir
    Path dir;

    /**
     * Assigned at the start of every test before any helper is used.
     */
    private ExampleHost host;

    /**
     * Unchecked cast to whatever type the caller assigns the result to; a mismatch fails with
     * ClassCastException at that assignment.
     */
    private <T extends Entity> T spawn(String id, double x, double z) {
        @SuppressWarnings("unchecked")
        T e = (T) host.spawn(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)), x, 64, z);
        return e;
    }

    /**
     * Keeps the host's order, which mobsKilledByToysBecomeTheirToys relies on to take the newest
     * entity as the last one.
     */
    private List<Entity> live() {
        return host.entities().stream().filter(e -> !e.m_213877_()).toList();
    }

    /**
     * Keeps only instances of the type for which m_6084_ is true, which the other tests treat as
     * alive.
     */
    private <T extends Entity> List<T> all(Class<T> type) {
        return host.entities().stream().filter(type::isInstance).filter(Entity::m_6084_).map(type::cast).toList();
    }

    /** Ticks until the condition holds (at most max ticks); returns whether it did. */
    private boolean tickUntil(int max, BooleanSupplier done) {
        // The condition is checked before each tick, so a max of 0 only checks it once.
        for (int i = 0; i < max; i++) {
            if (done.getAsBoolean()) return true;
            host.run("tick 1");
        }
        return done.getAsBoolean();
    }

    /**
     * If setting the value throws a RuntimeException, loads the common config from a file in the
     * temporary directory and sets it again.
     */
    private void setMerging(boolean on) {
        try {
            FoodBossesConfig.toyVillage_allowedToSpawn.set(on);
        } catch (RuntimeException e) {
            Config.loadConfig(Config.common_config, dir.resolve("foodbosses-common.toml").toString());
            FoodBossesConfig.toyVillage_allowedToSpawn.set(on);
        }
    }

    /**
     * 1000 points from a source tied to the killer, more than any health used here; the
     * magispeller's 250 is the largest.
     */
    private static void killBy(LivingEntity killer, LivingEntity victim) {
        victim.m_6469_(killer.m_269291_().m_269333_(killer), 1000.0F);
    }

    @Test
    void mobsKilledByToysBecomeTheirToys() {
        host = ExampleHost.load(dir);
        // Eight victims, each mapped to the toy class it must turn into.
        Map<String, Class<? extends AbstractToyEntity>> lists = Map.of("minecraft:villager", ToyVillagerEntity.class,
                "minecraft:wandering_trader", ToyVillagerEntity.class, "minecraft:zombie_villager", ToyVillagerEntity.class,
                "minecraft:zombie", ToyPlayerEntity.class, "minecraft:husk", ToyPlayerEntity.class, "minecraft:drowned", ToyPlayerEntity.class,
                "minecraft:iron_golem", ToyIronGolemEntity.class, "minecraft:witch", ToyWitchEntity.class);
        // Creates the "toys" team that each killer joins and that every made toy must carry.
        host.level().m_6188_().m_83492_("toys");
        double z = 60;
        for (var entry : lists.entrySet()) {
            // Every round gets its own killer at x 70, 2 blocks from its victim at x 72; z grows
            // by 6 each round so rounds do not overlap.
            ToyIronGolemEntity toy = spawn("foodbosses:toyirongolem", 70, z);
            host.level().m_6188_().m_6546_(toy.m_20149_(), host.level().m_6188_().m_83489_("toys"));
            Mob victim = spawn(entry.getKey(), 72, z + 0.5);
            // The head item must appear on the toy, so the victim's equipment is carried over.
            victim.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42736_));
            int before = live().size();
            killBy(toy, victim);
            assertTrue(victim.m_213877_(), entry.getKey() + " removed");
            Entity made = live().get(live().size() - 1);
            // The count is unchanged: the victim leaves and exactly one toy enters, with no item
            // entities for loot.
            assertEquals(before, live().size(), entry.getKey() + ": one toy in its place, no loot");
            assertEquals(entry.getValue(), made.getClass(), entry.getKey());
            assertEquals(72, made.m_20185_(), 1e-6);
            assertEquals(z + 0.5, made.m_20189_(), 1e-6);
            assertEquals("toys", made.m_5647_().m_5758_());
            assertEquals(Items.f_42736_, ((Mob) made).m_6844_(EquipmentSlot.HEAD).m_41720_());
            z += 6;
        }
        assertTrue(all(ItemEntity.class).isEmpty());

        // A baby villager gives a baby toy villager; a mob on no list dies as usual.
        ToyVillagerEntity toy = spawn("foodbosses:toyvillager", 70, 110);
        Villager baby = spawn("minecraft:villager", 71, 110);
        baby.m_6863_(true);
        killBy(toy, baby);
        // Relies on the newest entity being last in the host's list.
        ToyVillagerEntity babyToy = (ToyVillagerEntity) host.entities().get(host.entities().size() - 1);
        assertTrue(babyToy.m_6162_());
        Mob pig = spawn("minecraft:pig", 71, 112);
        int before = host.entities().size();
        killBy(toy, pig);
        assertFalse(pig.m_6084_());
        // The dead pig is still in the list at first, so the count is unchanged.
        assertEquals(before, host.entities().size());
        // Two toys per map entry (killer and result) make 16, plus the toy villager killer and the
        // baby toy: 18.
        assertTrue(all(AbstractToyEntity.class).size() == lists.size() * 2 + 2);
        // 21 ticks later the pig must be gone from the host's list.
        host.run("tick 21");
        assertFalse(host.entities().contains(pig));
    }

    @Test
    void toyVillagerFightsStaysBabyMergesIntoGolemAndTurnsZombie() {
        host = ExampleHost.load(dir);
        ToyVillagerEntity fighter = spawn("foodbosses:toyvillager", 3, 0);
        // The toy villager starts 3 blocks from the player; 17 means a 3-point hit.
        assertTrue(tickUntil(200, () -> host.player().m_21223_() < 20.0F));
        assertEquals(17.0F, host.player().m_21223_(), 1e-4);
        // Taken out so it does not take part in the scenes below.
        fighter.m_146870_();

        ToyVillagerEntity baby = spawn("foodbosses:toyvillager", 70, 70);
        baby.m_6863_(true);
        // After 200 ticks the baby must still be a baby.
        host.run("tick 200");
        assertTrue(baby.m_6162_());

        ToyIronGolemEntity golem = spawn("foodbosses:toyirongolem", 60, 60);
        golem.m_21557_(true);
        // The adult starts 6 blocks from the held golem; up to 600 ticks are allowed for it to
        // walk there and merge.
        ToyVillagerEntity adult = spawn("foodbosses:toyvillager", 66, 60);
        setMerging(true);
        try {
            assertTrue(tickUntil(600, () -> adult.m_213877_()));
        } finally {
            setMerging(false);
        }
        // Exactly one head from one merge, with the adult ending close to the golem.
        assertEquals(1, golem.getHeads());
        assertTrue(adult.m_20280_(golem) < 9.0);

        // A villager whose chosen golem dies stays a villager: a dead golem takes no head. It
        // picks the golem on its first tick and can merge from the next one on.
        ToyIronGolemEntity doomed = spawn("foodbosses:toyirongolem", -60, -60);
        doomed.m_21557_(true);
        ToyVillagerEntity follower = spawn("foodbosses:toyvillager", -62, -60);
        setMerging(true);
        try {
            // One tick for the villager to pick the golem, then the golem is killed before a merge
            // can happen.
            host.run("tick 1");
            killBy(host.player(), doomed);
            host.run("tick 200");
        } finally {
            setMerging(false);
        }
        assertFalse(follower.m_213877_(), "no merge into a dead golem");
        // The dead golem must still report 0 heads.
        assertEquals(0, doomed.getHeads());

        ToyVillagerEntity victim = spawn("foodbosses:toyvillager", 60, 80);
        victim.m_6863_(true);
        // A zombie 2 blocks off kills the baby toy; the zombie villager must be a baby and stand
        // at the toy's x of 60.
        killBy(spawn("minecraft:zombie", 62, 80), victim);
        ZombieVillager zv = all(ZombieVillager.class).get(0);
        assertTrue(zv.m_6162_());
        assertEquals(60, zv.m_20185_(), 1e-6);
    }

    @Test
    void toyIronGolemHitsHardThrowsUpAndFusesIntoVillage() {
        host = ExampleHost.load(dir);
        // The golem starts 2 blocks from the player; a reading of 12.5 or less means a hit of at
        // least 7.5.
        ToyIronGolemEntity golem = spawn("foodbosses:toyirongolem", 2, 0);
        assertTrue(tickUntil(200, () -> host.player().m_21223_() < 20.0F));
        assertTrue(host.player().m_21223_() <= 12.5F);
        assertTrue(host.player().m_20184_().f_82480_ > 0.0);

        // Moved far from the player so it fuses undisturbed.
        golem.m_6034_(60, 64, 60);
        golem.setHeads(12);
        // With 12 heads the fusion takes exactly 100 ticks: nothing at 99, removal and a village
        // at 100.
        host.run("tick 99");
        assertTrue(golem.m_6084_() && all(ToyVillageEntity.class).isEmpty());
        host.run("tick 1");
        assertTrue(golem.m_213877_());
        ToyVillageEntity village = all(ToyVillageEntity.class).get(0);
        // The village appears within half a block of the golem's x.
        assertEquals(golem.m_20185_(), village.m_20185_(), 0.5);
    }

    @Test
    void toyVillageSmashesAndReleasesVillagersOnDeath() {
        host = ExampleHost.load(dir);
        ToyVillageEntity village = spawn("foodbosses:toyvillage", 4, 0);
        ToyWitchEntity toy = spawn("foodbosses:toywitch", 4, -3.5);
        // The player and the toy witch are put on one team, named "player".
        host.level().m_6188_().m_83492_("player");
        host.level().m_6188_().m_6546_(host.player().m_6302_(), host.level().m_6188_().m_83489_("player"));
        host.level().m_6188_().m_6546_(toy.m_20149_(), host.level().m_6188_().m_83489_("player"));
        // Waits, up to 3000 ticks, for the village's attack frame to reach 20, then moves both
        // targets 3 blocks to either side of it for the next tick.
        assertTrue(tickUntil(3000, () -> village.getAttackFrame() == 20));
        toy.m_6034_(village.m_20185_() + 3.0, 64, village.m_20189_());
        host.player().m_6034_(village.m_20185_() - 3.0, 64, village.m_20189_());
        assertTrue(host.player().m_20096_() && toy.m_20096_());
        host.run("tick 1");
        // 20 − 15 = 5.
        assertEquals(5.0F, host.player().m_21223_(), 1e-4, "15 damage from the smash");
        assertTrue(host.player().m_20184_().f_82480_ > 0.5);
        assertEquals(26.0F, toy.m_21223_());
        assertTrue(toy.m_20186_() > 64.5, "toys are thrown too");

        // A 1000-point hit from the player breaks the village open: 12 villagers and 1 iron golem
        // come out.
        village.m_6469_(host.player().m_269291_().m_269075_(host.player()), 1000.0F);
        assertEquals(12, all(Villager.class).size());
        assertEquals(1, all(IronGolem.class).size());
        host.run("tick 2");
        assertTrue(village.m_213877_());

        ToyVillageEntity other = spawn("foodbosses:toyvillage", 60, 60);
        // Killed by a zombie instead, the same village yields 12 zombie villagers; the iron golem
        // count stays at 1.
        killBy(spawn("minecraft:zombie", 63, 60), other);
        assertEquals(12, all(ZombieVillager.class).size());
        assertEquals(1, all(IronGolem.class).size());
    }

    @Test
    void toyPlayerFromZombieWithToyTntThrowsIt() {
        host = ExampleHost.load(dir);
        Mob zombie = spawn("minecraft:zombie", 60, 60);
        zombie.m_21557_(true);
        // The zombie holds a toy TNT item, which the toy player made from it must hold too.
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(RegistryHandler.TOY_TNT_ITEM.get()));
        Mob golem = spawn("minecraft:iron_golem", 66, 60);
        golem.m_21557_(true);
        Mob killer = spawn("foodbosses:toyvillager", 70, 70);
        killer.m_21557_(true);
        // A toy villager kills the held zombie, so it becomes a toy player.
        killBy(killer, zombie);
        ToyPlayerEntity steve = all(ToyPlayerEntity.class).get(0);
        assertEquals(RegistryHandler.TOY_TNT_ITEM.get(), steve.m_21205_().m_41720_());
        // Released so it can start throwing.
        steve.m_21557_(false);
        assertTrue(tickUntil(250, () -> !all(ToyTNTEntity.class).isEmpty()));
        ToyTNTEntity first = all(ToyTNTEntity.class).get(0);
        // The first TNT must be above 64.9 and within 0.5 of the thrower's x.
        assertTrue(first.m_20186_() > 64.9 && Math.abs(first.m_20185_() - steve.m_20185_()) < 0.5);
        // Over the next 90 ticks no second TNT may appear; one must appear within 20 ticks after
        // that, close to 100 ticks after the first.
        host.run("tick 90");
        assertEquals(List.of(first), all(ToyTNTEntity.class));
        assertTrue(tickUntil(20, () -> all(ToyTNTEntity.class).stream().anyMatch(t -> t != first)), "the next one 100 ticks later");
    }

    @Test
    void toyTntShakesThenExplodesForItsThrower() {
        host = ExampleHost.load(dir);
        ToyPlayerEntity thrower = spawn("foodbosses:toyplayer", 60, 60);
        thrower.m_21557_(true);
        // Placed 2 blocks from the player, with the held toy player as the one responsible for it.
        ToyTNTEntity tnt = spawn("foodbosses:toytnt", 2, 0);
        tnt.setResponsibleEntity(thrower);
        // Still with no x motion at 49 ticks; by 51, x or z motion must be nonzero.
        host.run("tick 49");
        assertEquals(0.0, tnt.m_20184_().f_82479_, 1e-9);
        host.run("tick 2");
        assertTrue(tnt.m_20184_().f_82479_ != 0.0 || tnt.m_20184_().f_82481_ != 0.0);
        assertTrue(tickUntil(60, tnt::m_213877_));
        assertTrue(host.player().m_21223_() < 20.0F);
        // The damage must be credited to the thrower.
        assertEquals(thrower, host.player().m_21188_());
    }

    @Test
    void toyTankRamsHurtsPushersAndShoots() {
        host = ExampleHost.load(dir);
        // The tank starts 8 blocks from the player.
        ToyTankEntity tank = spawn("foodbosses:toytank", 8, 0);
        // The player is its target from the first tick, so the shooting goal (priority 0, MOVE, band 5..10) starts at
        // once and holds still. Otherwise a random stroll before the target goal's random pick could carry the tank
        // within 5, where it rams (15) and flings the player (fall damage) in the window meant for one shell.
        tank.m_6710_(host.player());
        assertTrue(tickUntil(200, () -> !all(TankProjectileEntity.class).isEmpty()));
        // A shell misses about one time in six (inaccuracy 6); one is shot every 21 ticks.
        assertTrue(tickUntil(300, () -> host.player().m_21223_() < 20.0F));
        // 20 − 18 = 2.
        assertEquals(18.0F, host.player().m_21223_(), 1e-4, "a shell deals 2");

        // Moved 3 blocks from the player, inside ramming reach, with the player's health set back
        // to 20.
        tank.m_6034_(3, 64, 0);
        host.player().m_21153_(20.0F);
        // One-element array because the lambda may only capture effectively final locals; it keeps
        // the largest m_165925_ value of the tank's motion seen.
        double[] ram = {0};
        assertTrue(tickUntil(60, () -> {
            ram[0] = Math.max(ram[0], tank.m_20184_().m_165925_());
            return host.player().m_20184_().f_82480_ > 0.9;
        }), "flung up");
        assertTrue(ram[0] > 1.0, "rams at the player");
        assertTrue(host.player().m_21223_() <= 7.0F, "pushing into the tank costs 15 (13 after a shell's 2)");
        var v = host.player().m_20184_();
        // The player's upward motion is exactly 1.0.
        assertEquals(1.0, v.f_82480_, 1e-9, "and flings it up");
        // Dot product of the player's horizontal motion with the offset from tank to player;
        // positive means the player moves away from the tank.
        assertTrue(v.f_82479_ * (host.player().m_20185_() - tank.m_20185_()) + v.f_82481_ * (host.player().m_20189_() - tank.m_20189_()) > 0, "away");
    }

    @Test
    void tankRammingAStillTargetLeavesBothFinite() {
        host = ExampleHost.load(dir);
        // Starts 4 blocks away with the player already targeted, so it rams at once.
        ToyTankEntity tank = spawn("foodbosses:toytank", 4, 0);
        tank.m_6710_(host.player());
        // The ram's lunge is the exact offset to the target, so it lands the tank on the player.
        host.run("tick 60");
        // Each coordinate of both entities must be finite after 60 ticks.
        for (Entity e : List.of(tank, host.player())) {
            assertTrue(Double.isFinite(e.m_20185_()) && Double.isFinite(e.m_20186_()) && Double.isFinite(e.m_20189_()), e.m_20182_().toString());
        }
    }

    @Test
    void toyWitchThrowsHarmAtTargetsAndHelpAtToys() {
        host = ExampleHost.load(dir);
        // The witch starts 5 blocks from the player.
        ToyWitchEntity witch = spawn("foodbosses:toywitch", 5, 0);
        // It starts with its target: a stroll while it looks for one could take it 8 blocks off,
        // where its first throw is slowness.
        witch.m_6710_(host.player());
        // Waits, up to 400 ticks, for any effect on the player or any drop in health.
        assertTrue(tickUntil(400, () -> !host.player().m_21220_().isEmpty() || host.player().m_21223_() < 20.0F));
        assertTrue(host.player().m_21023_(MobEffects.f_19614_), "poison first at full health");

        ToyWitchEntity helper = spawn("foodbosses:toywitch", 60, 60);
        // The toy villager stands 6 blocks from the helper and is held in place.
        ToyVillagerEntity friend = spawn("foodbosses:toyvillager", 66, 60);
        friend.m_21557_(true);
        assertTrue(tickUntil(300, () -> friend.m_21023_(MobEffects.f_19596_)), "swiftness for a toy it follows");
        // The helper must have no target while it helps.
        assertNull(helper.m_5448_());
    }

    @Test
    void toyMagispellerIsSummonedAndFightsInMelee() {
        host = ExampleHost.load(dir);
        // Summoned through the command, whose response must begin with "Summoned".
        assertTrue(host.run("summon foodbosses:toymagispeller 3 64 0").startsWith("Summoned"));
        ToyMagispellerEntity mage = all(ToyMagispellerEntity.class).get(0);
        assertEquals(250.0F, mage.m_21223_());
        assertTrue(tickUntil(200, () -> host.player().m_21223_() < 20.0F));
        // 20 − 15 = 5 from its melee hit.
        assertEquals(15.0F, host.player().m_21223_(), 1e-4);
    }
}
