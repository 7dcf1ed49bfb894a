// Plain stand-in for Minecraft's Block: only what this mod calls.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    private final Set<TagKey<Block>> tags = new HashSet<>();
    private ResourceLocation id;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** createBlockStateDefinition: subclasses add their properties */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** The spawn-floor test behind BlockState.m_60643_: a solid block. */
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, EntityType<?> type) {
        // In this stub any block with collision that is not air passes, whatever the mob type or
        // position. In the game the block's own spawn rule decides, so some solid blocks, such as
        // leaves or glass, refuse most mobs.
        return properties.hasCollision() && !properties.isAir();
    }

    public boolean isInTag(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    public Block addTag(TagKey<Block> tag) {
        tags.add(tag);
        return this;
    }

    /** The registry id, once a registry has named this block. */
    public ResourceLocation id() {
        return id;
    }

    public void setId(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
