/*
 * Drives the mod's items, blocks, creative tab and ice cream villager through an ExampleHost,
 * using a fresh world and player for each test and the same typed commands a user would enter.
 * Each test gives an item and runs "use", either in the air or on a block whose top face is
 * clicked. It then advances time with "tick" and checks entities through all, blocks through
 * block, cooldowns, hand stacks and the printed output. FoodBossesConfig is static state shared by
 * the tests, so the one test that changes it restores it.
 */
package com.norravan.foodbosses.items;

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

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.FakeVillagerEntity;
import com.norravan.foodbosses.entities.GingerbreadKingEntity;
import com.norravan.foodbosses.entities.IceCreamScoopEntity;
import com.norravan.foodbosses.entities.MarshmallowEntity;
import com.norravan.foodbosses.entities.MushroomEntity;
import com.norravan.foodbosses.entities.PizzaEntity;
import com.norravan.foodbosses.entities.PopcornBagEntity;
import com.norravan.foodbosses.entities.PopcornProjectileEntity;
import com.norravan.foodbosses.entities.SausageEntity;
import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;
import com.norravan.foodbosses.entities.projectile.SprinkleCloudEntity;
import com.norravan.foodbosses.entities.projectile.SprinkleEntity;
import com.norravan.foodbosses.entities.projectile.ThrownSprinklesEntity;
import com.norravan.foodbosses.util.ConvertedFoodBlock;
import com.norravan.foodbosses.util.RegistryHandler;
import com.norravan.foodbosses.util.VillagerRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import standin.ExampleHost;

/** Items, blocks, the creative tab and the ice cream villager, used as a player uses them from the host. */
class ItemsTest {
    /**
     * Every test loads from this one game folder. Per ExampleHost.load, the mod loads once per
     * JVM, so only the world and player are new for each test.
     */
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Filters the host's entity list to one type and keeps the host's order. Tests rely on that
     * order when they take get(0) as the first spawned entity or the last element as the newest
     * one.
     */
    static <T extends Entity> List<T> all(ExampleHost host, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Entity e : host.entities()) if (type.isInstance(e) && !e.m_213877_()) out.add(type.cast(e));
        return out;
    }

    /**
     * Returns the registry id of the block at a position as a string, so assertions compare ids
     * such as "minecraft:stone" rather than block objects.
     */
    static String block(ExampleHost host, int x, int y, int z) {
        return ForgeRegistries.BLOCKS.getKey(host.level().m_8055_(new BlockPos(x, y, z)).m_60734_()).toString();
    }

    @Test
    void eatingABossItemSpawnsItsBossAboveThePlayer() {
        ExampleHost host = ExampleHost.load(dir);
        ServerPlayer p = host.player();
        host.run("give foodbosses:pizza_item");
        // The pizza item is not a draw, so the host holds the use for its whole duration and
        // reports "Finished using". The single item is used up, leaving the main hand empty.
        assertTrue(host.run("use").contains("Finished using"));
        PizzaEntity pizza = all(host, PizzaEntity.class).get(0);
        assertEquals(p.m_20186_() + 1, pizza.m_20186_(), 1e-6);
        assertTrue(p.m_21205_().m_41619_());
        host.run("give foodbosses:popcorn_bag");
        host.run("use");
        assertEquals(p.m_20186_() + 1, all(host, PopcornBagEntity.class).get(0).m_20186_(), 1e-6);
        // The spawn messages come back as their translation keys, in the order of the two uses.
        assertEquals(List.of("misc.foodbosses.pizza_spawn", "misc.foodbosses.popcornbag_spawn"), p.receivedMessages().stream().map(c -> c.getString()).toList());
    }

    @Test
    void tamedToppingsAreThrownTamedToThePlayer() {
        ExampleHost host = ExampleHost.load(dir);
        ServerPlayer p = host.player();
        host.run("give foodbosses:tamed_mushroom");
        host.run("use");
        List<MushroomEntity> mushrooms = all(host, MushroomEntity.class);
        assertEquals(5, mushrooms.size());
        // One use throws five mushrooms, and exactly one of them is not fake.
        assertEquals(1, mushrooms.stream().filter(m -> !m.isFake()).count());
        host.run("give foodbosses:tamed_sausage");
        host.run("use");
        List<SausageEntity> sausages = all(host, SausageEntity.class);
        // Sorting makes the check independent of spawn order: three sausages of size 1, one of
        // size 2 and one of size 3.
        assertEquals(List.of(1, 1, 1, 2, 3), sausages.stream().map(SausageEntity::getSize).sorted().toList());
        // Checks every TamableAnimal from both uses against the player: the same owner, one block
        // above the player's height, and a velocity length above 1.0.
        for (TamableAnimal t : all(host, TamableAnimal.class)) {
            assertTrue(t.m_21824_());
            assertSame(p, t.m_269323_());
            assertEquals(p.m_20186_() + 1, t.m_20186_(), 1e-6);
            assertTrue(t.m_20184_().m_82553_() > 1.0, "thrown");
        }
        host.run("give foodbosses:tamed_cheese");
        host.run("use");
        List<MeltyCheeseEntity> cheese = all(host, MeltyCheeseEntity.class);
        assertEquals(3, cheese.size());
        for (MeltyCheeseEntity c : cheese) assertSame(p, c.getOwner());
        // The three topping uses run with no tick between them, so their cooldowns start together
        // and the tick counts below measure each from the same moment.
        assertTrue(p.m_36335_().m_41519_(RegistryHandler.TAMED_MUSHROOM.get()));
        host.run("tick 599");
        // After 599 ticks, the mushroom's cooldown (30 s, i.e. 600 ticks at 20 per second) is
        // still running, while the sausage's 15 s (300 ticks) is over.
        assertTrue(p.m_36335_().m_41519_(RegistryHandler.TAMED_MUSHROOM.get()), "30 s");
        assertFalse(p.m_36335_().m_41519_(RegistryHandler.TAMED_SAUSAGE.get()), "15 s");
        host.run("tick 1");
        // One more tick makes 600, exactly when the mushroom cooldown ends.
        assertFalse(p.m_36335_().m_41519_(RegistryHandler.TAMED_MUSHROOM.get()));
    }

    @Test
    void aToppingUsedAgainDuringItsCooldownThrowsNothing() {
        ExampleHost host = ExampleHost.load(dir);
        host.run("give foodbosses:tamed_pepperoni");
        host.run("use");
        // 299 ticks is one short of the pepperoni's 300-tick cooldown, so the host refuses the use
        // without calling the item.
        host.run("tick 299");
        assertTrue(host.run("use").contains("cooling down"));
        assertEquals(1, host.entities().size());
        host.run("tick 1");
        // At 300 ticks the cooldown is over. The single item given is still in hand, since this
        // use spawns a second entity.
        host.run("use");
        assertEquals(2, host.entities().size());
        // A creative player has no cooldown.
        host.run("tick 300");
        // The 300 ticks before this clear the cooldown from the second use. Each of the two
        // creative uses then adds one entity, so 2 + 2 = 4.
        host.player().setCreative(true);
        host.run("use");
        host.run("use");
        assertEquals(4, host.entities().size());
    }

    /** How far the cake spread on the grass layer from the middle of its patch (-1 for no patch). */
    static int cakeReach(ExampleHost host) {
        List<int[]> cake = new ArrayList<>();
        // The scan window covers x -30..30 and z -25..35, which is 30 blocks on either side of the
        // z=5 target used below. A patch of reach 15 fits inside it.
        for (int x = -30; x <= 30; x++) for (int z = -25; z <= 35; z++) if (block(host, x, 63, z).equals("foodbosses:cake_ground")) cake.add(new int[] {x, z});
        // The patch's middle is the rounded mean of its cells. With no cake, both means fall back
        // to 0 but go unused, because max then gives -1.
        int cx = (int) Math.round(cake.stream().mapToInt(c -> c[0]).average().orElse(0)), cz = (int) Math.round(cake.stream().mapToInt(c -> c[1]).average().orElse(0));
        // Reach is the largest Manhattan distance from that middle. For example, a diamond of
        // radius 5 around (0, 5) gives 5, and a single cell gives 0.
        return cake.stream().mapToInt(c -> Math.abs(c[0] - cx) + Math.abs(c[1] - cz)).max().orElse(-1);
    }

    @Test
    void lunchlandItemsConvertAndRevertTheGroundTheirShotEnters() {
        ExampleHost host = ExampleHost.load(dir);
        // Rows at x=1 and x=-1 (z=4..5) sit either side of the shot's column. The revert
        // assertions expect them back as cobblestone and oak planks.
        for (int z = 4; z <= 5; z++) {
            host.level().m_46597_(new BlockPos(1, 63, z), Blocks.f_50652_.m_49966_());
            host.level().m_46597_(new BlockPos(-1, 63, z), Blocks.f_50705_.m_49966_());
        }
        host.run("give foodbosses:lunchland_convert_small");
        // This clicks the top face of the grass-layer block at (0, 63, 5). The 10 ticks let the
        // shot land.
        host.run("use 0 63 5");
        host.run("tick 10");
        assertEquals(5, cakeReach(host));
        assertEquals("foodbosses:dirtcake", block(host, 0, 62, 5));
        // The layer just below the surface converts, but stone four blocks down stays unchanged.
        assertEquals("minecraft:stone", block(host, 0, 59, 5));
        assertEquals("foodbosses:crumbled_cookie", block(host, 1, 63, 5));
        assertEquals("foodbosses:gingerbread_planks", block(host, -1, 63, 5));
        host.run("give foodbosses:lunchland_revert_small");
        host.run("use 0 63 5");
        host.run("tick 10");
        // The revert removes every cake cell in the scan window, so cakeReach returns -1.
        assertEquals(-1, cakeReach(host));
        assertEquals("minecraft:dirt", block(host, 0, 62, 5));
        assertEquals("minecraft:cobblestone", block(host, 1, 63, 5));
        assertEquals("minecraft:oak_planks", block(host, -1, 63, 5));
        host.run("give foodbosses:lunchland_convert_large");
        host.run("use 0 63 5");
        host.run("tick 10");
        // On the reverted ground, the large variant reaches 15, against 5 for the small one.
        assertEquals(15, cakeReach(host));
    }

    @Test
    void theBazookaFiresAKernelFromTheOffHand() {
        ExampleHost host = ExampleHost.load(dir);
        host.run("give foodbosses:kernel 3 offhand");
        host.run("give foodbosses:popcorn_bazooka");
        // The bazooka's use is a draw, so the host holds it for 20 ticks and then releases it.
        assertTrue(host.run("use").contains("Released"));
        List<PopcornProjectileEntity> shots = all(host, PopcornProjectileEntity.class);
        assertEquals(1, shots.size());
        assertSame(host.player(), shots.get(0).shooter);
        // One kernel was fired: 3 - 1 = 2 left in the off hand.
        assertEquals(2, host.player().m_21206_().m_41613_());
    }

    @Test
    void withoutAKernelASurvivalPlayerCannotFire() {
        ExampleHost host = ExampleHost.load(dir);
        host.run("give foodbosses:popcorn_bazooka");
        // With no kernel, the use gives FAIL, so no use starts, nothing spawns and the bazooka
        // stays in hand.
        assertTrue(host.run("use").contains("FAIL"));
        assertFalse(host.player().m_6117_());
        assertEquals(0, host.entities().size());
        assertEquals(RegistryHandler.POPCORN_BAZOOKA.get(), host.player().m_21205_().m_41720_());
    }

    @Test
    void sprinklesBurstIntoARainingCloudAndSlowWhatIsNear() {
        ExampleHost host = ExampleHost.load(dir);
        host.run("summon minecraft:villager 2.5 64 2.5");
        Villager villager = all(host, Villager.class).get(0);
        villager.m_21573_().m_26573_();
        host.run("give foodbosses:sprinkles 2");
        host.run("use 0 63 4");
        // Two sprinkles were given and one was thrown, so 1 remains.
        assertEquals(1, host.player().m_21205_().m_41613_());
        assertEquals(1, all(host, ThrownSprinklesEntity.class).size());
        // Ticks at most 40 times and stops as soon as a cloud exists. The next assertions
        // therefore see the tick in which the thrown sprinkles became the cloud.
        for (int i = 0; i < 40 && all(host, SprinkleCloudEntity.class).isEmpty(); i++) host.run("tick 1");
        assertEquals(0, all(host, ThrownSprinklesEntity.class).size());
        assertEquals(1, all(host, SprinkleCloudEntity.class).size());
        assertTrue(villager.m_21023_(MobEffects.f_19597_));
        // Allows up to 100 more ticks for the cloud to drop at least one SprinkleEntity.
        for (int i = 0; i < 100 && all(host, SprinkleEntity.class).isEmpty(); i++) host.run("tick 1");
        assertFalse(all(host, SprinkleEntity.class).isEmpty());
    }

    @Test
    void spawnEggsFinalizeWhileTheEggIsInHand() {
        ExampleHost host = ExampleHost.load(dir);
        String[] flavours = {"strawberry", "chocolate", "vanilla", "mint", "cookiedough", "starred", "smore", "chocolatechipcookiedough", "dice"};
        Map<String, Integer> types = new TreeMap<>();
        for (int i = 0; i < flavours.length; i++) {
            host.run("give foodbosses:spawn_scoop_" + flavours[i]);
            // The eggs are used at x = -4..4 along z=1, so each scoop gets its own block.
            host.run("use " + (i - 4) + " 63 1");
            List<IceCreamScoopEntity> scoops = all(host, IceCreamScoopEntity.class);
            types.put(flavours[i], scoops.get(scoops.size() - 1).getScoopType());
        }
        // Nine distinct scoop types means each egg gave its own flavour. The TreeMap prints them
        // sorted if the check fails.
        assertEquals(9, types.values().stream().distinct().count(), types.toString());
        assertTrue(host.player().m_21205_().m_41619_(), "an egg is used up in survival");
        // From the off hand, with the main hand empty, an egg gives its own flavour too.
        host.run("give foodbosses:spawn_scoop_mint 1 offhand");
        host.run("use 0 63 3 offhand");
        List<IceCreamScoopEntity> scoops = all(host, IceCreamScoopEntity.class);
        assertEquals(types.get("mint"), scoops.get(scoops.size() - 1).getScoopType());
        // The king turns to the player: east of the player it faces west (yaw 90), north of it south (yaw 0).
        host.run("give foodbosses:spawn_gingerbreadking");
        host.run("use 3 63 0");
        host.run("give foodbosses:spawn_gingerbreadking");
        host.run("use 0 63 -3");
        List<GingerbreadKingEntity> kings = all(host, GingerbreadKingEntity.class);
        // Rotation 2 is for the king placed east at (3, 63, 0), and 1 is for the one placed north
        // at (0, 63, -3), in spawn order.
        assertEquals(List.of(2, 1), kings.stream().map(GingerbreadKingEntity::getRotation).toList());
        host.run("give foodbosses:spawn_icecreambowl");
        host.run("use -3 63 -3");
        FakeVillagerEntity fake = all(host, FakeVillagerEntity.class).get(0);
        // The fake villager stands one above the clicked block.
        assertEquals(new BlockPos(-3, 64, -3), fake.m_20183_());
    }

    @Test
    void theCreativeTabListsItsItemsInOrder() {
        ExampleHost host = ExampleHost.load(dir);
        List<String> lines = host.run("tab").lines().toList();
        assertTrue(lines.get(0).contains(": itemGroup.foodbossestab, icon 1 foodbosses:pizza_item"), lines.get(0));
        // The 91 lines are the header plus 90 numbered items, so each item's number equals its
        // line index.
        assertEquals(91, lines.size());
        assertEquals("  1. foodbosses:pizza_item", lines.get(1));
        assertEquals("  9. foodbosses:tamed_pepperoni", lines.get(9));
        assertEquals("  38. foodbosses:sprinkles", lines.get(38));
        assertEquals("  39. foodbosses:spawn_toyvillager", lines.get(39));
        assertEquals("  83. foodbosses:icecreamfreezer", lines.get(83));
        assertEquals("  90. foodbosses:checkerboard_tiled_floor", lines.get(90));
        assertFalse(lines.stream().anyMatch(l -> l.contains("tank_ammo")));
    }

    @Test
    void convertedBlocksSpawnMarshmallowsOnRandomTicksButPlacedOnesNever() throws Exception {
        ExampleHost host = ExampleHost.load(dir);
        Block cake = RegistryHandler.CAKE_GROUND.get();
        // In creative mode the stack is not used up, so the single cake_ground given places all 20
        // blocks.
        host.player().setCreative(true);
        host.run("give foodbosses:cake_ground");
        for (int x = -10; x < 10; x++) {
            // The z=30 row is set straight into the level with the block's default state. This is
            // the row the marshmallows are expected from.
            host.level().m_46597_(new BlockPos(x, 63, 30), cake.m_49966_());
            // Clicking the top of (x, 63, -60) places the block at y=64, as a player would.
            host.run("use " + x + " 63 -60");
        }
        int before = FoodBossesConfig.pastrypower_randomspawn.get();
        // The value is static and shared across tests. It is set to 1 only for these 800 ticks and
        // restored in finally, even if ticking throws.
        FoodBossesConfig.pastrypower_randomspawn.set(1);
        try {
            host.run("tick 800");
        } finally {
            FoodBossesConfig.pastrypower_randomspawn.set(before);
        }
        assertTrue(host.level().m_8055_(new BlockPos(0, 64, -60)).m_61143_(ConvertedFoodBlock.PERSISTENT));
        List<MarshmallowEntity> mallows = all(host, MarshmallowEntity.class);
        assertFalse(mallows.isEmpty());
        // Every marshmallow must come from the z=30 row, since the placed row at z=-60 is well
        // below -30.
        for (MarshmallowEntity m : mallows) assertTrue(m.m_20189_() > -30, "only from the converted row");
    }

    @Test
    void anUnemployedVillagerByAFreezerBecomesAnIceCreamEmployee() {
        ExampleHost host = ExampleHost.load(dir);
        host.run("give foodbosses:icecreamfreezer");
        // The freezer lands on top of (5, 63, 5), at (5, 64, 5), which is the job site expected
        // below.
        host.run("use 5 63 5");
        host.run("summon minecraft:villager 8 64 8");
        host.run("summon minecraft:villager 9 64 9");
        host.run("tick 200");
        List<Villager> villagers = all(host, Villager.class);
        assertSame(VillagerRegistry.ICE_CREAM_EMPLOYEE.get(), villagers.get(0).profession());
        assertEquals(new BlockPos(5, 64, 5), villagers.get(0).jobSite());
        // Only the first villager gets the freezer; the second stays without a job site.
        assertNull(villagers.get(1).jobSite(), "one ticket");
        assertTrue(host.run("list").contains("profession foodbosses:icecreamemployee"));
    }
}
