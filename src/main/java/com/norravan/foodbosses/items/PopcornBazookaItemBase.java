/*
 * Makes a single-stack launcher that is held like a bow and fires a popcorn projectile on release.
 * Each shot uses one kernel from the m_21206_ stack unless the player's m_150110_ f_35937_ flag is
 * set. m_7203_ starts the hold only when a kernel or that flag is present. m_5551_ repeats the
 * check, consumes the kernel, spawns the projectile while f_46443_ is false, then plays the shot
 * sound and records the stat.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.entities.PopcornProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class PopcornBazookaItemBase extends Item {

    public PopcornBazookaItemBase(){
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Adds no lines of its own, so only the superclass's tooltip is shown.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        boolean flag = playerIn.m_21206_().m_41720_() == RegistryHandler.KERNEL.get();
        // Forge's arrow-nock event receives the ammo flag first, and a non-null result from it is
        // returned at once, skipping the checks below.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, flag);
        if (ret != null) return ret;

        // When the f_35937_ flag is unset and no kernel is in the m_21206_ stack, the hold never
        // starts and m_19100_ is returned.
        if (!playerIn.m_150110_().f_35937_ && !flag) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            playerIn.m_6672_(handIn);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player) {
            Player playerIn = (Player) entityLiving;

            // Ammunition is checked again at release rather than taken from m_7203_, so a kernel
            // removed during the hold stops the shot.
            ItemStack itemStack = playerIn.m_21206_();
            boolean flag = itemStack.m_41720_() == RegistryHandler.KERNEL.get();

            if (flag || playerIn.m_150110_().f_35937_) {
                if (!playerIn.m_150110_().f_35937_) {
                    // One kernel is used per shot. For example, a stack of 5 becomes 4, but
                    // nothing is consumed when f_35937_ is set.
                    itemStack.m_41774_(1);

                    // A stack emptied by that shrink is handed to the inventory's m_36057_.
                    if (itemStack.m_41619_()) {
                        playerIn.m_150109_().m_36057_(itemStack);
                    }
                }

                if (!worldIn.f_46443_) {
                        PopcornProjectileEntity entity = (PopcornProjectileEntity) ModEntityTypes.PopcornProjectile.get().m_20615_(playerIn.m_20193_());
                        assert entity != null;
                        entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                        entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                        // The shooter is recorded after launch setup and before the projectile
                        // enters the level.
                        entity.setShooter(playerIn);
                        worldIn.m_7967_(entity);
                }

                worldIn.m_6263_((Player)null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), FoodBossSoundEvents.ITEM_POPCORNBAZOOKA_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }
}
