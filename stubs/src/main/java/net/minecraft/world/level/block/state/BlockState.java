// Plain stand-in for Minecraft's BlockState: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** getBlock */
    public Block m_60734_() {
        return f_61112_;
    }

    /** is(Block) */
    public boolean m_60713_(Block block) {
        return f_61112_ == block;
    }

    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) {
        return f_61112_.isInTag(tag);
    }

    /** isAir */
    public boolean m_60795_() {
        return f_61112_.properties().isAir();
    }

    /** isSolid: a full block that stops movement */
    public boolean m_280296_() {
        // Any block with collision counts as solid here; Minecraft judges this from the block's
        // collision shape.
        return f_61112_.properties().hasCollision();
    }

    /** blocksMotion */
    public boolean m_280555_() {
        return f_61112_.properties().hasCollision();
    }

    /** isRandomlyTicking */
    public boolean m_60823_() {
        return f_61112_.m_6724_(this);
    }

    /** isValidSpawn: a mob may stand on this block (its top face is solid) */
    public boolean m_60643_(BlockGetter level, BlockPos pos, EntityType<?> type) {
        return f_61112_.isValidSpawn(this, level, pos, type);
    }
}
