// Plain stand-in for Minecraft's Item: only what this mod calls.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    @Nullable
    private final FoodProperties foodProperties;
    @Nullable
    private final Item craftingRemainingItem;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.foodProperties = properties.foodProperties;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return this;
    }

    /** use: food starts eating (the stand-in keeps no hunger, so any food may be eaten); anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** interactLivingEntity */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** finishUsingItem: food is eaten, using up one unless the eater is a creative player. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (m_41472_()) {
            if (!(entity instanceof Player player) || !player.m_150110_().f_35937_) {
                // Only the stack shrinks here; the game's eater also gains food and saturation and
                // any food effects.
                stack.m_41774_(1);
            }
        }
        return stack;
    }

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** getUseDuration: 32 ticks for food, 16 for fast food, else 0. */
    public int m_8105_(ItemStack stack) {
        if (m_41472_()) return foodProperties.m_38748_() ? 16 : 32;
        return 0;
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** Forge: what crafting leaves behind of this stack (nothing unless the item has a remainder). */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem);
    }

    /** Forge: the stack limit for this stack. */
    public int getMaxStackSize(ItemStack stack) {
        return maxStackSize;
    }

    /** getDefaultInstance */
    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    /** isEdible */
    public boolean m_41472_() {
        return foodProperties != null;
    }

    /** getFoodProperties */
    @Nullable
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    @Override
    public String toString() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        @Nullable
        FoodProperties foodProperties;
        @Nullable
        Item craftingRemainingItem;

        /** food */
        public Item.Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        /** craftRemainder */
        public Item.Properties m_41495_(Item remainder) {
            this.craftingRemainingItem = remainder;
            return this;
        }

        /** stacksTo */
        public Item.Properties m_41487_(int max) {
            this.maxStackSize = max;
            return this;
        }
    }
}
