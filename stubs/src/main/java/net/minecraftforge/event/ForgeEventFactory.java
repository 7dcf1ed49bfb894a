// Plain stand-in for Forge's ForgeEventFactory: only what this mod calls.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public final class ForgeEventFactory {
    private ForgeEventFactory() {}

    /** Whether the entity may grief: the mobGriefing game rule (no listener changes it here). */
    public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
        return level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    /** Null: no listener takes over the nock, so the item's own logic runs. */
    @Nullable
    public static InteractionResultHolder<ItemStack> onArrowNock(ItemStack item, Level level, Player player, InteractionHand hand, boolean hasAmmo) {
        return null;
    }
}
