/*
 * Loads the mod through ExampleHost, checks that 63 entity types are registered, and makes one
 * dynamic test per type. Each test loads the host again, checks the type's registry key and
 * creates the entity. For living entities it also checks that attributes are registered and health
 * starts full. Then it summons the type and runs 100 ticks.
 */
package com.norravan.foodbosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** The mod loads through the example host, and every entity type it registers can live in a world. */
class StartTest {
    /**
     * Every load, including the one inside each dynamic test, uses this directory.
     */
    private static final Path GAME_DIR = Path.of("target", "test-run");

    @TestFactory
    Stream<DynamicTest> everyEntityTypeIsRegisteredCreatedAndTicks() {
        ExampleHost.load(GAME_DIR);
        // This runs before the dynamic tests are built, so a wrong count fails the factory itself
        // and no per-type tests are made.
        assertEquals(63, ModEntityTypes.ENTITY_TYPES.getEntries().size());
        return ModEntityTypes.ENTITY_TYPES.getEntries().stream().map(entry -> DynamicTest.dynamicTest(entry.getId().toString(), () -> {
            // Loaded again inside each test rather than reusing the factory's host.
            ExampleHost host = ExampleHost.load(GAME_DIR);
            EntityType<?> type = entry.get();
            assertEquals(entry.getId(), ForgeRegistries.ENTITY_TYPES.getKey(type));

            Entity created = type.m_20615_(host.level());
            assertNotNull(created);
            if (created instanceof LivingEntity living) {
                assertTrue(ForgeHooks.getAttributesView().containsKey(type), "attributes of " + entry.getId());
                // Health must be positive and equal to the maximum, so a type whose attributes
                // give maximum health 0 fails here.
                assertTrue(living.m_21223_() > 0 && living.m_21223_() == living.m_21233_(), "full health from attributes");
            }

            // Nothing these two commands return is checked.
            host.run("summon " + entry.getId() + " 3 64 3");
            host.run("tick 100");
        }));
    }
}
