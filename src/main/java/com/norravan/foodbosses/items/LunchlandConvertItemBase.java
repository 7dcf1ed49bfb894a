/*
 * Makes a single-stack item that fires a projectile when used, with the projectile's size and mode
 * chosen by which of six registry items the stack holds. The tooltip always adds a
 * creative-mode-only line, then adds convert or revert lines using the same item groups. m_7203_
 * plays a sound, and spawns and launches the projectile only while the level's f_46443_ flag is
 * false. It then records the stat and returns the held stack.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.entities.projectile.LunchlandConvertProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * One class backs all six items. Small, medium and large map to sizes 1, 2 and 3, and convert
 * versus revert maps to true versus false.
 */
public class LunchlandConvertItemBase extends Item {

    public LunchlandConvertItemBase(){
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // This line is added before the group checks, so it comes first on every item of this
        // class, including one that matches no group.
        tooltip.add(Component.m_237115_("tooltip.foodbosses.creative_mode_only"));

        if(stack.m_41720_() == RegistryHandler.LUNCHLAND_CONVERT_SMALL.get() || stack.m_41720_() == RegistryHandler.LUNCHLAND_CONVERT_MEDIUM.get() || stack.m_41720_() == RegistryHandler.LUNCHLAND_CONVERT_LARGE.get() ){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.lunchland_convert"));
            // Convert items get two lines, a description and a warning, while revert items get
            // only one.
            tooltip.add(Component.m_237115_("tooltip.foodbosses.lunchland_convert_warning"));
        }
        if(stack.m_41720_() == RegistryHandler.LUNCHLAND_REVERT_SMALL.get() || stack.m_41720_() == RegistryHandler.LUNCHLAND_REVERT_MEDIUM.get() || stack.m_41720_() == RegistryHandler.LUNCHLAND_REVERT_LARGE.get() ){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.lunchland_revert"));
        }
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // Fixed at 1 for every stack, so each slot holds a single one of these items.
        return 1;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        // The stack comes from the hand that was used, so the item checks below follow whichever
        // hand triggered the call.
        ItemStack itemstack = playerIn.m_21120_(handIn);

        // The sound plays before the f_46443_ check, so it runs whether or not a projectile is
        // spawned.
        worldIn.m_6263_((Player)null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.5F);
        if (!worldIn.f_46443_) {
            // The six independent checks differ only in the size and mode they set. For example,
            // LUNCHLAND_REVERT_MEDIUM gives setSize(2) with false, and LUNCHLAND_CONVERT_LARGE
            // gives setSize(3) with true.
            if(itemstack.m_41720_() == RegistryHandler.LUNCHLAND_CONVERT_SMALL.get()) {
                LunchlandConvertProjectileEntity entity = (LunchlandConvertProjectileEntity) ModEntityTypes.LunchlandConvert.get().m_20615_(playerIn.m_20193_());
                assert entity != null;
                // The entity gets the player's coordinates with the middle one raised by 1. It is
                // then launched by shootFromRotation from m_146909_ and m_146908_ with the
                // arguments 0.0, 1.5 and 1.0.
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                entity.setSize(1);
                entity.setConvertOrRevert(true);

                // Size and mode are set before the entity is added, so it enters the level already
                // configured.
                worldIn.m_7967_(entity);
            }

            if(itemstack.m_41720_() == RegistryHandler.LUNCHLAND_CONVERT_MEDIUM.get()) {
                LunchlandConvertProjectileEntity entity = (LunchlandConvertProjectileEntity) ModEntityTypes.LunchlandConvert.get().m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                entity.setSize(2);
                entity.setConvertOrRevert(true);

                worldIn.m_7967_(entity);
            }

            if(itemstack.m_41720_() == RegistryHandler.LUNCHLAND_CONVERT_LARGE.get()) {
                LunchlandConvertProjectileEntity entity = (LunchlandConvertProjectileEntity) ModEntityTypes.LunchlandConvert.get().m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                entity.setSize(3);
                entity.setConvertOrRevert(true);

                worldIn.m_7967_(entity);
            }

            if(itemstack.m_41720_() == RegistryHandler.LUNCHLAND_REVERT_SMALL.get()) {
                LunchlandConvertProjectileEntity entity = (LunchlandConvertProjectileEntity) ModEntityTypes.LunchlandConvert.get().m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                entity.setSize(1);
                entity.setConvertOrRevert(false);

                worldIn.m_7967_(entity);
            }

            if(itemstack.m_41720_() == RegistryHandler.LUNCHLAND_REVERT_MEDIUM.get()) {
                LunchlandConvertProjectileEntity entity = (LunchlandConvertProjectileEntity) ModEntityTypes.LunchlandConvert.get().m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                entity.setSize(2);
                entity.setConvertOrRevert(false);

                worldIn.m_7967_(entity);
            }

            if(itemstack.m_41720_() == RegistryHandler.LUNCHLAND_REVERT_LARGE.get()) {
                LunchlandConvertProjectileEntity entity = (LunchlandConvertProjectileEntity) ModEntityTypes.LunchlandConvert.get().m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1, playerIn.m_20189_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                entity.setSize(3);
                entity.setConvertOrRevert(false);

                worldIn.m_7967_(entity);
            }
        }

        // The stat is recorded on every use, even when no projectile spawned because f_46443_ was
        // true or the item matched none of the six.
        playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
        // Nothing in this method shrinks the held stack, so the same stack is returned along with
        // the level's m_5776_ value.
        return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
    }
}
