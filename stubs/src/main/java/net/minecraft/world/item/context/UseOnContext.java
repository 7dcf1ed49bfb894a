// Plain stand-in for Minecraft's UseOnContext: only what this mod calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An item used on a block: who, with which hand and stack, the block, the face and the hit point. */
public class UseOnContext {
    @Nullable
    private final Player player;
    private final InteractionHand hand;
    private final Level level;
    private final ItemStack itemStack;
    private final BlockPos clickedPos;
    private final Direction clickedFace;
    private final Vec3 clickLocation;

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockPos clickedPos, Direction clickedFace, Vec3 clickLocation) {
        this.player = player;
        this.hand = hand;
        this.level = level;
        this.itemStack = itemStack;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
        this.clickLocation = clickLocation;
    }

    /** The player's use of the hand's stack on the block at pos, hitting the given face's centre. */
    public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos, Direction clickedFace) {
        // Unlike the game, which takes a block hit result, this hits the clicked face's centre:
        // (2,5,7) facing UP gives (2.5,6,7.5).
        this(player.m_9236_(), player, hand, player.m_21120_(hand), clickedPos, clickedFace,
                new Vec3(clickedPos.m_123341_() + 0.5 + clickedFace.m_122429_() * 0.5,
                        clickedPos.m_123342_() + 0.5 + clickedFace.m_122430_() * 0.5,
                        clickedPos.m_123343_() + 0.5 + clickedFace.m_122431_() * 0.5));
    }

    /** getClickedPos */
    public BlockPos m_8083_() {
        return clickedPos;
    }

    /** getClickedFace */
    public Direction m_43719_() {
        return clickedFace;
    }

    /** getClickLocation */
    public Vec3 m_43720_() {
        return clickLocation;
    }

    /** getItemInHand */
    public ItemStack m_43722_() {
        return itemStack;
    }

    /** getPlayer */
    @Nullable
    public Player m_43723_() {
        return player;
    }

    /** getHand */
    public InteractionHand m_43724_() {
        return hand;
    }

    /** getLevel */
    public Level m_43725_() {
        return level;
    }
}
