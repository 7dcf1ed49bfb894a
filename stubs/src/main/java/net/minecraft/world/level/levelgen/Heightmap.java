// Plain stand-in for Minecraft's Heightmap: only what this mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        WORLD_SURFACE,
        OCEAN_FLOOR_WG,
        OCEAN_FLOOR,
        MOTION_BLOCKING,
        MOTION_BLOCKING_NO_LEAVES;

        /** Whether a block counts as the top of a column for this map (no fluids or leaves exist here). */
        public boolean counts(BlockState state) {
            return switch (this) {
                case WORLD_SURFACE_WG, WORLD_SURFACE -> !state.m_60795_();
                default -> state.m_280555_();
            };
        }
    }
}
