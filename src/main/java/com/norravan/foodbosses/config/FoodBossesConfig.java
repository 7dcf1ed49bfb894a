/*
 * Declares the mod's settings on two Forge config builders, one client and one common, and keeps
 * the resulting value handles in static fields that the rest of the mod reads. init must run
 * before either builder is built into a spec; until then every field is null. Each push opens a
 * named section and its matching pop closes it. The nesting of these calls therefore fixes where
 * each key sits in the written config file: the popcorn bag keys, for example, sit under settings,
 * then unhealthy food settings, then popcorn bag.
 */
package com.norravan.foodbosses.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;

public class FoodBossesConfig
{
    /**
     * Natural spawn weights, each limited to 0 to 100 by its range check; the default in each
     * comment string repeats the default argument, so the two must be changed together.
     */
    public static IntValue toyvillager_spawnrate, toywitch_spawnrate, hamburger_spawnrate, frenchfrybox_spawnrate,
    chocolatemilk_spawnrate, gelatin_spawnrate, hotdog_spawnrate, popcornkernel_spawnrate, saltshaker_spawnrate, peppershaker_spawnrate;
    //global
    public static ConfigValue<List<? extends String>> unhealthyFoodsTarget, mobsTargetUnhealthies, mobsRetreatUnhealthies;
    /**
     * Healthy food counterparts of the unhealthy lists above; unlike those, all three default to
     * empty lists.
     */
    public static ConfigValue<List<? extends String>> healthyFoodsTarget, mobsTargetHealthies, mobsRetreatHealthies;
    /**
     * Booleans for unhealthy foods: despawning when the difficulty is set to peaceful, and dying
     * on sculk. Both default to true.
     */
    public static BooleanValue unhealthyfoods_despawnpeaceful, unhealthyfoods_dieOnSculk;
    //chocolatemilk
    public static ConfigValue<List<? extends String>> chocolateBubbleBlacklist;
    //peppershaker
    public static ConfigValue<List<? extends String>> mobs_ImmuneToSneezing;
    /**
     * Pastry power timing and spawn chance, each allowed from 0 to 999999999, where 0 switches the
     * behaviour off according to the option text.
     */
    public static IntValue pastrypower_ticks, pastrypower_randomspawn;
    /**
     * Entity lists that choose which toy a mob turns into when a toy kills it; nothing here stops
     * one ID from appearing in more than one list.
     */
    public static ConfigValue<List<? extends String>> mobsConvertTo_ToyVillager, mobsConvertTo_ToySteve, mobsConvertTo_ToyIronGolem, mobsConvertTo_ToyWitch;
    public static BooleanValue toyVillage_allowedToSpawn;
    /**
     * This key sits directly in settings, outside every subsection, with a default of true.
     */
    public static BooleanValue pigs_runfrompizza;
    //popcorn bag
    public static BooleanValue popcornBag_explodeSound, popcornBag_resetAfterExplosion, popcornBag_healAfterExplosion;
    //client
    public static BooleanValue cameraShakesAllowed;

    /**
     * Fills both builders in one call. The two section trees are independent, so client push and
     * pop calls never touch the common tree, but within each builder every push is paired with a
     * pop.
     */
    public static void init(Builder common, Builder client)
    {
        //client
        client.push("client settings");
        {
            // The only client-side option; it sits in the client settings section and defaults to
            // true.
            cameraShakesAllowed = client.comment("setting this to false will disable camera shakes")
            .define("cameraShakesAllowed", true);
        }
        client.pop();
        //commons
        common.push("settings");
        {
            // Every key in this section carries the foodbosses. prefix, unlike the other keys.
            // Renaming a key means a value stored under the old name is no longer read, and the
            // default applies.
            common.push("food spawning settings");
            {
                // worldRestart flags the value as needing a world reload to take effect.
                // defineInRange fails a stored value outside 0 to 100, such as 150, while 0 is
                // allowed.
                toyvillager_spawnrate = common.comment("control the (natural) spawnrate for toy villagers", "requires game restart", "default = 1").worldRestart()
                .defineInRange("foodbosses.toyvillager_spawnrate", 1, 0, 100);
                toywitch_spawnrate = common.comment("control the (natural) spawnrate for toy witches", "requires game restart", "default = 1").worldRestart()
                .defineInRange("foodbosses.toywitch_spawnrate", 1, 0, 100);
                hamburger_spawnrate = common.comment("control the (natural) spawnrate for hamburgers", "requires game restart", "default = 5").worldRestart()
                .defineInRange("foodbosses.hamburger_spawnrate", 5, 0, 100);
                frenchfrybox_spawnrate = common.comment("control the (natural) spawnrate for french fry boxes", "requires game restart", "default = 5").worldRestart()
                .defineInRange("foodbosses.frenchfrybox_spawnrate", 5, 0, 100);
                chocolatemilk_spawnrate = common.comment("control the (natural) spawnrate for chocolate milk", "requires game restart", "default = 3").worldRestart()
                .defineInRange("foodbosses.chocolatemilk_spawnrate", 3, 0, 100);
                gelatin_spawnrate = common.comment("control the (natural) spawnrate for gelatin", "requires game restart", "default = 3").worldRestart()
                .defineInRange("foodbosses.gelatin_spawnrate", 3, 0, 100);
                hotdog_spawnrate = common.comment("control the (natural) spawnrate for hotdogs", "requires game restart", "default = 5").worldRestart()
                .defineInRange("foodbosses.hotdog_spawnrate", 5, 0, 100);
                popcornkernel_spawnrate = common.comment("control the (natural) spawnrate for popcorn kernels", "requires game restart", "default = 5").worldRestart()
                .defineInRange("foodbosses.popcornkernel_spawnrate", 5, 0, 100);
                saltshaker_spawnrate = common.comment("control the (natural) spawnrate for salt shakers", "requires game restart", "default = 5").worldRestart()
                .defineInRange("foodbosses.saltshaker_spawnrate", 5, 0, 100);
                peppershaker_spawnrate = common.comment("control the (natural) spawnrate for pepper shakers", "requires game restart", "default = 5").worldRestart()
                .defineInRange("foodbosses.peppershaker_spawnrate", 5, 0, 100);
            }
            // Closes food spawning settings, so the next push opens a sibling section under
            // settings rather than a child.
            common.pop();
            common.push("healthy food settings");
            {
                // The element validator String.class::isInstance only checks that each entry is a
                // string; the mod:entity or bare-namespace format described in the option text is
                // not enforced here.
                healthyFoodsTarget = common.comment("list for which mobs you want the healthy foods to fight",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("healthyFoodsTarget", Arrays.asList(new String[]{}), String.class::isInstance);
                // Empty by default, like the other two healthy lists, so every healthy entity list
                // starts blank.
                mobsTargetHealthies = common.comment("list for which mobs you want them to fight back against the healthy foods, without provocation",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("mobsTargetHealthies", Arrays.asList(new String[]{}), String.class::isInstance);
                mobsRetreatHealthies = common.comment("list for which mobs you want them to retreat from the healthy foods",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "note that only villagers and wandering traders have special running speeds; every other mob set here will just use their normal movement speed",
                    "requires game restart")
                .defineList("mobsRetreatHealthies", Arrays.asList(new String[]{}), String.class::isInstance);
            }
            common.pop();
            // Holds the unhealthy lists plus the popcorn bag, chocolate milk, pepper shaker and
            // pastrypower subsections, all closed before this section's own pop.
            common.push("unhealthy food settings");
            {
                // The default list mixes full entity IDs with one bare namespace entry at the end,
                // which by the option text stands for every entity of that mod.
                unhealthyFoodsTarget = common.comment("list for which mobs you want the unhealthy foods to fight",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("unhealthyFoodsTarget", Arrays.asList(new String[]{"minecraft:villager", "minecraft:wandering_trader", "minecraft:iron_golem", "minecraft:vindicator", "minecraft:evoker",
                "minecraft:pillager", "minecraft:vex", "minecraft:ravager", "minecraft:witch", "minecraft:zombie", "minecraft:husk", "minecraft:drowned", "minecraft:skeleton", "minecraft:stray", "minecraft:enderman",
                "illageandspillage"}), String.class::isInstance);
                // Some default entries use another mod's namespace; an entry for an entity that is
                // not installed is still a string and passes the validator.
                mobsTargetUnhealthies = common.comment("list for which mobs you want them to fight back against the unhealthy foods, without provocation",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("mobsTargetUnhealthies", Arrays.asList(new String[]{"minecraft:iron_golem", "minecraft:snow_golem", "minecraft:vindicator", "minecraft:evoker", "minecraft:pillager", "minecraft:vex",
                "minecraft:ravager", "minecraft:witch", "illageandspillage:igniter", "illageandspillage:magispeller", "illageandspillage:twittollager", "illageandspillage:spiritcaller", "illageandspillage:freakager", 
                "illageandspillage:ragno", "illageandspillage:absorber", "illageandspillage:preserver", "illageandspillage:crocofang"}), String.class::isInstance);
                // This default overlaps with unhealthyFoodsTarget: villagers and wandering traders
                // are both targeted by unhealthy foods and retreat from them.
                mobsRetreatUnhealthies = common.comment("list for which mobs you want them to retreat from the unhealthy foods",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "note that only villagers and wandering traders have special running speeds; every other mob set here will just use their normal movement speed",
                    "requires game restart")
                .defineList("mobsRetreatUnhealthies", Arrays.asList(new String[]{"minecraft:villager", "minecraft:wandering_trader"}), String.class::isInstance);
                // Plain booleans with no worldRestart call, unlike the spawn rates.
                unhealthyfoods_despawnpeaceful = common.comment("control if unhealthy foods should despawn upon the player setting the world difficulty to peaceful", "default = true")
                .define("unhealthyfoods_despawnpeaceful", true);
                // The option text covers toys as well as unhealthy foods, though the key sits in
                // the unhealthy food section.
                unhealthyfoods_dieOnSculk = common.comment("control if unhealthy foods and toys should die upon stepping on sculk", "default = true")
                .define("unhealthyfoods_dieOnSculk", true);
                // Nested inside unhealthy food settings, so these keys sit two levels below
                // settings.
                common.push("popcorn bag");
                {
                    popcornBag_explodeSound = common.comment("sets if the popcorn bag should make an obnoxiously loud explosion sound when it explodes", "requires game restart", "default = true")
                    .define("popcornBag_explodeSound", true);
                    popcornBag_resetAfterExplosion = common.comment("sets if the popcorn bag should reset itself after exploding", "requires game restart", "default = false")
                    .define("popcornBag_resetAfterExplosion", false);
                    // By the option text, this only takes effect when
                    // popcornBag_resetAfterExplosion is true; the config does not link the two, so
                    // each can be set on its own.
                    popcornBag_healAfterExplosion = common.comment("sets if the popcorn bag should heal itself after exploding (only works if resetAfterExplosion is set to true)",
                        "requires game restart", "default = false")
                    .define("popcornBag_healAfterExplosion", false);
                }
                common.pop();
                common.push("chocolate milk");
                {
                    // Seven default entries, checked only as strings like the other lists.
                    chocolateBubbleBlacklist = common.comment("blacklist for mobs that chocolate bubbles produced by chocolate milk cannot pick up",
                        "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                        "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                        "requires game restart")
                    .defineList("chocolateBubbleBlacklist", Arrays.asList(new String[]{"minecraft:iron_golem", "minecraft:vex", "minecraft:ender_dragon", "minecraft:wither", 
                        "minecraft:hoglin", "minecraft:zoglin", "minecraft:ravager"}), String.class::isInstance);
                }
                common.pop();
                common.push("pepper shaker");
                {
                    // Seventeen default entries, following the option text's advice on undead,
                    // inorganic and boss mobs.
                    mobs_ImmuneToSneezing = common.comment("mobs that are immune to sneezing",
                        "generally undead/inorganic mobs should be put here since they don't breathe, and boss mobs so that it doesn't ruin the boss fight",
                        "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                        "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                        "requires game restart")
                    .defineList("mobs_ImmuneToSneezing", Arrays.asList(new String[]{"minecraft:zombie", "minecraft:husk", "minecraft:drowned", "minecraft:zombie_villager",
                    "minecraft:skeleton", "minecraft:stray", "minecraft:wither_skeleton", "minecraft:vex", "minecraft:ender_dragon", "minecraft:wither", "minecraft:snow_golem",
                    "minecraft:iron_golem", "minecraft:zoglin", "minecraft:zombified_piglin",
                    "minecraft:blaze", "minecraft:slime", "minecraft:magma_cube"}), String.class::isInstance);
                }
                common.pop();
                common.push("pastrypower");
                {
                    // The default of 200 ticks is ten seconds at the standard 20 ticks per second;
                    // by the option text, 0 turns conversion off.
                    pastrypower_ticks = common.comment("how many ticks it takes for a pastrypower to convert blocks further. set this to 0 if you do not want pastrypowers to convert blocks",
                        "requires game restart", "default = 200").worldRestart().defineInRange("pastrypower_ticks", 200, 0, 999999999);
                    // Read as a 1 in N chance: the default 50 gives a 2 percent chance per
                    // converted block, 1 gives a food on every converted block, and by the option
                    // text 0 disables spawning.
                    pastrypower_randomspawn = common.comment("1 in (number) chance to randomly spawn a food on a converted block. set to 0 to disable spawning",
                        "requires game restart", "default = 50").worldRestart().defineInRange("pastrypower_randomspawn", 50, 0, 999999999);
                }
                // Closes pastrypower; the next pop closes unhealthy food settings.
                common.pop();
            }
            common.pop();
            // Toy settings is a sibling of the food sections under settings.
            common.push("toy settings");
            {
                // Three defaults: villagers, wandering traders and zombie villagers all become toy
                // villagers.
                mobsConvertTo_ToyVillager = common.comment("mobs that will convert into toy villagers when killed by a toy",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("mobsConvertTo_ToyVillager", Arrays.asList(new String[]{"minecraft:villager", "minecraft:wandering_trader", "minecraft:zombie_villager"}), String.class::isInstance);
                mobsConvertTo_ToySteve = common.comment("mobs that will convert into toy steves when killed by a toy",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("mobsConvertTo_ToySteve", Arrays.asList(new String[]{"minecraft:zombie", "minecraft:husk", "minecraft:drowned"}), String.class::isInstance);
                // Iron golems are the only default entry here, and witches are the only one in the
                // next list.
                mobsConvertTo_ToyIronGolem = common.comment("mobs that will convert into toy iron golems when killed by a toy",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("mobsConvertTo_ToyIronGolem", Arrays.asList(new String[]{"minecraft:iron_golem"}), String.class::isInstance);
                mobsConvertTo_ToyWitch = common.comment("mobs that will convert into toy witches when killed by a toy",
                    "format must be like 'examplemod:entity'. example: \"minecraft:zombie\" if you want a specific entity, or just \"minecraft\" for a whole mod",
                    "you can use the /summon command to scroll through and find the IDs for mobs you want!",
                    "requires game restart")
                .defineList("mobsConvertTo_ToyWitch", Arrays.asList(new String[]{"minecraft:witch"}), String.class::isInstance);
                // Defaults to false, and the option text advises keeping it that way; like the
                // other booleans, it has no worldRestart call.
                toyVillage_allowedToSpawn = common.comment("sets if toy villagers are allowed to merge with toy iron golems to create the toy village boss.",
                    "warning: toy village is currently work-in-progress and is nowhere near complete. until the toy village is complete, setting this to true is not recommended",
                    "requires game restart", "default = false")
                .define("toyVillage_allowedToSpawn", false);
            }
            // Closes toy settings, so the pizza option below sits directly under settings.
            common.pop();
            pigs_runfrompizza = common.comment(
                "control if pigs should run away from the pizza boss, which is an easter egg reference to sample_dev42/devsample's first ever entity AI change test",
                "requires game restart", "default = true")
            .define("pigs_runfrompizza", true);
        }
        // Closes settings, matching the push at the start of the common block and returning the
        // common builder to its root.
        common.pop();
    }
}
