/*
 * Spawns a pastry power in a loaded test host and runs it for 620 single ticks, recording the tick
 * at which each undead mob first appears. It then kills the power with an attack command and
 * checks that the ground goes back. Before the spawn, two blocks that are not ground and one
 * persistent converted block are placed, so the test can see which blocks the conversion maps and
 * which it leaves. One check at tick 201 pins the first cycle, and the checks after the loop pin
 * the later rings and the raising interval.
 */
package com.norravan.foodbosses.popcorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.norravan.foodbosses.entities.PastryPowerEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.ConvertedFoodBlock;
import com.norravan.foodbosses.util.RegistryHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.PlayerTeam;
import standin.ExampleHost;

/** The pastry power: it stands, raises undead for its team, bakes the ground ring by ring and unbakes it on death. */
class PastryPowerTest {
    /**
     * Both files load the host from this same directory under target.
     */
    private static final Path dir = Path.of("target", "test-run");

    /**
     * Returns only the block type at a position and drops its state properties, so the checks
     * compare block identity.
     */
    static Block at(ExampleHost host, int x, int y, int z) {
        return host.level().m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void standsRaisesUndeadConvertsGroundAndRevertsOnDeath() {
        ExampleHost host = ExampleHost.load(dir);
        host.level().m_46597_(new BlockPos(1, 63, 5), Blocks.f_50652_.m_49966_());
        host.level().m_46597_(new BlockPos(-1, 63, 5), Blocks.f_50705_.m_49966_());
        // The whole state, with its persistent flag, is kept so that the checks at 71 and 87 can
        // test by identity that neither the conversion nor the revert replaced it.
        BlockState placed = RegistryHandler.CAKE_GROUND.get().m_49966_().m_61124_(ConvertedFoodBlock.PERSISTENT, true);
        host.level().m_46597_(new BlockPos(0, 63, 6), placed);
        PastryPowerEntity power = (PastryPowerEntity) host.spawn(ModEntityTypes.PastryPower.get(), 0.5, 64, 5.5);
        // The team is created here and the power is added to it by its string id, so that raised
        // mobs can be checked for the same team.
        PlayerTeam team = host.level().m_6188_().m_83492_("bakery");
        host.level().m_6188_().m_6546_(power.m_20149_(), team);

        // The player is its target; healed each tick so the target stays. Raised mobs come 260 ticks apart.
        Set<EntityType<?>> undead = Set.of(EntityType.f_20501_, EntityType.f_20458_, EntityType.f_20562_);
        // The tick at which each new undead mob is first seen is stored here; checks 74 and 75
        // read the count and the gap.
        List<Integer> raisedAt = new ArrayList<>();
        List<Entity> seen = new ArrayList<>();
        for (int t = 1; t <= 620; t++) {
            host.player().m_21153_(20.0F);
            host.run("tick 1");
            for (Entity e : host.entities()) {
                // A raised mob stays in the entity list on later ticks, so the seen list keeps
                // each one from being counted again.
                if (!undead.contains(e.m_6095_()) || seen.contains(e)) continue;
                seen.add(e);
                raisedAt.add(t);
                assertSame(host.player(), ((Mob) e).m_5448_(), "raised onto its target");
                assertSame(team, e.m_5647_(), "raised onto its team");
            }
            // Tick 201 falls after the first conversion cycle and before the second, so the first
            // ring is converted while x = 2 is still the original ground.
            if (t == 201) {
                // First cycle: the block under it and the ring around it.
                assertSame(RegistryHandler.CAKE_GROUND.get(), at(host, 0, 63, 5));
                assertSame(RegistryHandler.CRUMBLED_COOKIE.get(), at(host, 1, 63, 5));
                assertSame(RegistryHandler.GINGERBREAD_PLANKS.get(), at(host, -1, 63, 5));
                assertSame(RegistryHandler.CAKE_GROUND.get(), at(host, 0, 63, 4));
                assertSame(RegistryHandler.DIRTCAKE.get(), at(host, 0, 62, 5));
                assertSame(Blocks.f_50440_, at(host, 2, 63, 5), "the second ring waits");
                assertSame(placed, host.level().m_8055_(new BlockPos(0, 63, 6)));
            }
        }
        // A third raising inside the 620 ticks fails here, and so does a single one.
        assertEquals(2, raisedAt.size(), raisedAt.toString());
        assertEquals(260, raisedAt.get(1) - raisedAt.get(0));
        // After the loop the ring has reached x = 3, three blocks out from the centre column.
        assertSame(RegistryHandler.CAKE_GROUND.get(), at(host, 2, 63, 5), "one more ring per cycle");
        assertSame(RegistryHandler.CAKE_GROUND.get(), at(host, 3, 63, 5));
        // Spawned at (0.5, 64, 5.5), the power must end the run at the same horizontal spot.
        assertEquals(0.5, power.m_20185_(), 1e-9, "never moves");
        assertEquals(5.5, power.m_20189_(), 1e-9);

        // One attack of 100 kills it, and the revert is checked right away, with no further tick.
        host.run("attack " + power.m_19879_() + " 100");
        assertSame(Blocks.f_50440_, at(host, 0, 63, 5));
        assertSame(Blocks.f_50652_, at(host, 1, 63, 5));
        assertSame(Blocks.f_50705_, at(host, -1, 63, 5));
        // The block below the centre, converted at tick 201, comes back as a different block from
        // the surface ones.
        assertSame(Blocks.f_50493_, at(host, 0, 62, 5));
        assertSame(Blocks.f_50440_, at(host, 3, 63, 5));
        assertSame(placed, host.level().m_8055_(new BlockPos(0, 63, 6)), "a placed food block stays");
        assertTrue(power.m_21224_());
    }
}
