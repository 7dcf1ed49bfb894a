/*
 * A leaf-like block whose state holds DISTANCE, the step count (at most 7) to the nearest block in
 * BlockTags.f_13106_ through chains of ConvertedFoodBlocks, and a PERSISTENT flag. m_5573_ marks a
 * placed block persistent and computes its distance, and m_213897_ recomputes the distance and
 * writes it back. Non-persistent states answer true to m_6724_, and in m_213898_ they may spawn a
 * MarshmallowEntity on top.
 */
package com.norravan.foodbosses.util;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.MarshmallowEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class ConvertedFoodBlock extends Block {
    public static final IntegerProperty DISTANCE = BlockStateProperties.f_61414_;
    public static final BooleanProperty PERSISTENT = BlockStateProperties.f_61447_;

    public ConvertedFoodBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is the farthest distance, 7, and not persistent, so a block set
        // without a placement context starts unconnected.
        this.m_49959_((BlockState)((BlockState)((BlockState) this.f_49792_.m_61090_()).m_61124_(DISTANCE, 7)).m_61124_(PERSISTENT, false));
    }

    public void m_213897_(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource random) {
        worldIn.m_7731_(pos, updateDistance(state, worldIn, pos), 3);
    }

    @Override
    public boolean m_6724_(BlockState state) { return !state.m_61143_(PERSISTENT); }

    @Override
    public void m_213898_(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(PERSISTENT) && worldIn.m_46469_().m_46207_(GameRules.f_46134_) && !worldIn.f_46443_) {
            // The positive check on pastrypower_randomspawn comes first, so a setting of 0 or less
            // turns spawning off before the random call is reached. After that the roll must be 0,
            // the state must accept EntityType.f_20501_ at pos, and the two cells above must both
            // hold Blocks.f_50016_.
            if (FoodBossesConfig.pastrypower_randomspawn.get() > 0 && random.m_188503_(FoodBossesConfig.pastrypower_randomspawn.get()) == 0 && state.m_60643_(worldIn, pos, EntityType.f_20501_) && worldIn.m_8055_(pos.m_7918_(0, 1, 0)).m_60734_() == Blocks.f_50016_ && worldIn.m_8055_(pos.m_7918_(0, 2, 0)).m_60734_() == Blocks.f_50016_) {
                MarshmallowEntity entity = (MarshmallowEntity) ModEntityTypes.Marshmallow.get().m_20615_(worldIn);
                assert entity != null;

                // The position is set before m_6518_ and before the entity is added, at the
                // block's corner one block up: pos (10, 64, -3) gives (10.0, 65.0, -3.0).
                entity.m_6034_((double) pos.m_123341_(), (double) (pos.m_123342_() + 1), (double) pos.m_123343_());
                entity.m_6518_(worldIn, worldIn.m_6436_(pos), MobSpawnType.NATURAL, (SpawnGroupData)null, (CompoundTag)null);
                worldIn.m_47205_(entity);
            }
        }
    }

    /* Leaf Block Code */

    private static BlockState updateDistance(BlockState state, LevelAccessor worldIn, BlockPos pos) {
        // Takes the minimum over the six neighbours of their distance plus one. A tagged neighbour
        // gives 1, the lowest possible value, so the loop stops there. Neighbours at 3 and 5 give
        // 4, and no qualifying neighbour keeps 7.
        int i = 7;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        for (Direction direction : Direction.values()) {
            mutablePos.m_122159_(pos, direction);
            i = Math.min(i, getDistance(worldIn.m_8055_(mutablePos)) + 1);
            if (i == 1)
                break;
        }

        return state.m_61124_(DISTANCE, i);
    }

    private static int getDistance(BlockState neighbor) {
        if (neighbor.m_204336_(BlockTags.f_13106_))
            return 0;
        // Any other block counts as 7, and 7 + 1 loses to the starting 7.
        return neighbor.m_60734_() instanceof ConvertedFoodBlock ? neighbor.m_61143_(DISTANCE) : 7;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{DISTANCE, PERSISTENT});
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Placed blocks get PERSISTENT true, which makes them answer false to m_6724_ and skip
        // spawning.
        return updateDistance(this.m_49966_().m_61124_(PERSISTENT, true), context.m_43725_(), context.m_8083_());
    }

}
