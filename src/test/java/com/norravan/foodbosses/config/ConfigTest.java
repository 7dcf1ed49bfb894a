/*
 * Checks that loading the common config into a missing file writes every default. It also checks
 * that a hand-written file is corrected on the next load: numbers out of range, values of the
 * wrong type and refused list elements are all fixed. The file is deleted before and after the
 * check, then loaded once more, so that later tests in the run see the defaults again.
 */
package com.norravan.foodbosses.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

class ConfigTest
{
    @Test
    void newFileGetsEveryDefaultAndBadValuesAreCorrected() throws Exception
    {
        // The file the example host binds in the tests' game folder: the test leaves it new again.
        Path file = Path.of("target", "test-run", "config", "foodbosses-common.toml");
        Files.createDirectories(file.getParent());
        // Deleting first makes the first load below start from no file, so every value it writes
        // is a default.
        Files.deleteIfExists(file);
        try
        {
            check(file);
        }
        finally
        {
            Files.deleteIfExists(file);
            // Reloading after the delete puts the defaults back into the shared spec values, which
            // other tests read.
            Config.loadConfig(Config.common_config, file.toString());
        }
    }

    private static void check(Path file) throws Exception
    {
        Config.loadConfig(Config.common_config, file.toString());
        try (CommentedFileConfig written = CommentedFileConfig.of(file.toFile()))
        {
            written.load();
            // One number and one boolean prove that the new file holds its keys under their nested
            // section paths.
            assertEquals(5, (int) written.get(List.of("settings", "food spawning settings", "foodbosses", "hamburger_spawnrate")));
            assertEquals(false, written.get(List.of("settings", "unhealthy food settings", "popcorn bag", "popcornBag_resetAfterExplosion")));
        }

        // As Forge corrects: a number out of range to the nearest bound, a list without its refused elements, a wrong type to the default.
        Files.writeString(file, "[settings.\"food spawning settings\".foodbosses]\nhamburger_spawnrate = 0\ngelatin_spawnrate = 500\nhotdog_spawnrate = -4\n"
            + "chocolatemilk_spawnrate = \"many\"\n[settings.\"healthy food settings\"]\nhealthyFoodsTarget = [\"minecraft:pig\", 3]\n");
        // Traced through the asserts: 0 is in range and stays, 500 is clamped to 100, -4 to 0, the
        // string falls back to its default 3, and the 3 is dropped from the list.
        Config.loadConfig(Config.common_config, file.toString());
        assertEquals(0, FoodBossesConfig.hamburger_spawnrate.get());
        assertEquals(100, FoodBossesConfig.gelatin_spawnrate.get());
        assertEquals(0, FoodBossesConfig.hotdog_spawnrate.get());
        assertEquals(3, FoodBossesConfig.chocolatemilk_spawnrate.get());
        assertEquals(List.of("minecraft:pig"), FoodBossesConfig.healthyFoodsTarget.get());
        String corrected = Files.readString(file);
        // Corrections are also written back to disk, and keys absent from the hand-written file,
        // such as toyVillage_allowedToSpawn, are restored with their defaults.
        assertTrue(corrected.contains("gelatin_spawnrate = 100"), corrected);
        assertTrue(corrected.contains("toyVillage_allowedToSpawn = false"), corrected);
    }
}
