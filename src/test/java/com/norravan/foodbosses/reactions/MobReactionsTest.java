/*
 * Checks how mobs' AI responds to the mod's food entities, per the lists and switches in
 * FoodBossesConfig. Each test spawns mobs and foods into its own host, ticks it, and reads the
 * result either from the mob's current target or from whether an AvoidEntityGoal sits in its goal
 * selector. Separate scenes within one test are placed about 40 blocks apart so they do not notice
 * each other. Config values changed by a test are set back in a finally block.
 */
package com.norravan.foodbosses.reactions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import standin.ExampleHost;

/** Mobs listed in the common config react to the foods as they join the world; pigs run from the pizza. */
class MobReactionsTest {
    private static final Path GAME_DIR = Path.of("target", "test-run");

    /**
     * JUnit 5 by default creates a new instance for each test method, so each test loads its own
     * host.
     */
    private final ExampleHost host = ExampleHost.load(GAME_DIR);

    /**
     * Builds the entity from its type, places it at y 64 and adds it to the level directly,
     * without going through host.spawn.
     */
    private <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(host.level());
        entity.m_6034_(x, 64.0, z);
        host.level().m_7967_(entity);
        return entity;
    }

    /**
     * True when any goal in the stream from m_25386_ is an AvoidEntityGoal.
     */
    private static boolean fleeing(Mob mob) {
        return mob.f_21345_.m_25386_().anyMatch(g -> g.getGoal() instanceof AvoidEntityGoal);
    }

    /** Ticks until the condition holds, 200 ticks at the most (target goals look about once in 10 ticks). */
    private void tickUntil(BooleanSupplier condition) {
        // The condition is checked before each tick, and the loop ends quietly after 200 so the
        // assertion that follows reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            host.run("tick 1");
        }
    }

    @Test
    void aListedMobTargetsTheFoodAndARetreatingOneRunsFromIt() {
        // The hot dog is spawned 6 blocks from this mob.
        Mob golem = spawn(EntityType.f_20460_, 20, 20);
        Entity hotdog = spawn(ModEntityTypes.HotDog.get(), 20, 26);
        tickUntil(() -> golem.m_5448_() != null);
        assertSame(hotdog, golem.m_5448_());

        Mob villager = spawn(EntityType.f_20492_, -20, -20);
        // The hot dog stays put: a stroll of its own could trail the running villager.
        Mob other = spawn(ModEntityTypes.HotDog.get(), -20, -17);
        other.m_21557_(true);
        // Baseline distance; after fleeing starts and 20 more ticks, the villager must be over 2
        // blocks further away.
        double before = villager.m_20270_(other);
        tickUntil(() -> fleeing(villager));
        assertTrue(fleeing(villager), "the villager runs");
        host.run("tick 20");
        assertTrue(villager.m_20270_(other) > before + 2.0, "the villager moved away");
    }

    @Test
    void aMobOnNoListDoesNeither() {
        Mob pig = spawn(EntityType.PIG, 20, 20);
        // Spawned 3 blocks from the pig; 30 ticks must pass with no target and no avoid goal.
        spawn(ModEntityTypes.HotDog.get(), 20, 23);
        host.run("tick 30");
        assertNull(pig.m_5448_());
        assertFalse(fleeing(pig));
    }

    @Test
    void pigsRunFromThePizzaOnlyWhileTheSettingIsOn() {
        Mob pig = spawn(EntityType.PIG, 20, 20);
        // Pizza 4 blocks off; 5 ticks are enough because the goal is checked for, not the pig's
        // movement.
        spawn(ModEntityTypes.Pizza.get(), 20, 24);
        host.run("tick 5");
        assertTrue(fleeing(pig));
        try {
            FoodBossesConfig.pigs_runfrompizza.set(false);
            // The calm pig and its pizza are 40 blocks from the first pair, and spawn after the
            // setting is turned off.
            Mob calmPig = spawn(EntityType.PIG, -20, -20);
            spawn(ModEntityTypes.Pizza.get(), -20, -16);
            host.run("tick 5");
            assertFalse(fleeing(calmPig));
        } finally {
            // Restored to true, the value under which the first pig was seen to flee.
            FoodBossesConfig.pigs_runfrompizza.set(true);
        }
    }
}
