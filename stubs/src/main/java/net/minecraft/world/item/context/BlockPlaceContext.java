// Plain stand-in for Minecraft's BlockPlaceContext: only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Where a block goes: into the clicked block if that is air, else next to it on the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_8083_(), context.m_43719_(), context.m_43720_());
        // Only air counts; the game also replaces blocks like grass.
        this.replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_60795_();
        this.placePos = replaceClicked ? context.m_8083_() : context.m_8083_().m_121945_(context.m_43719_());
    }

    /** getClickedPos: the position the block is placed at. */
    @Override
    public BlockPos m_8083_() {
        return placePos;
    }

    /** canPlace: the target position holds air. */
    public boolean m_7059_() {
        return replaceClicked || m_43725_().m_8055_(placePos).m_60795_();
    }
}
