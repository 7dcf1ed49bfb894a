/*
 * When used, the held item plays a throw sound at the player. On the server it also spawns a
 * ThrownSprinklesEntity above the player, aimed along the player's look with the player as
 * shooter. Then it records the use stat and removes one item from the stack unless m_7500_ holds
 * for the player.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.entities.projectile.ThrownSprinklesEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a snowball. The ThrownSprinklesEntity it throws bursts into a sprinkle cloud where
 * it lands.
 */
public class SprinklesItemBase extends Item {
    /**
     * Used only to vary the sound's pitch, never for the throw.
     */
    Random rand = new Random();

    public SprinklesItemBase(){
        super(new Item.Properties());
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        // The pitch 0.4 / (r * 0.4 + 0.8) falls between about 0.33, with r near 1, and 0.5, with r
        // = 0.
        worldIn.m_6263_((Player)null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.4F / (rand.nextFloat() * 0.4F + 0.8F));
        if (!worldIn.f_46443_) {
            ThrownSprinklesEntity entity = ModEntityTypes.ThrownSprinkles.get().m_20615_(worldIn);
            assert entity != null;
            // Spawned one block above the player and thrown along the player's look.
            entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
            entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
            entity.setShooter(playerIn);
            worldIn.m_7967_(entity);
        }

        playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
        // The stack shrinks after the throw has been set up, so the last item in a stack still
        // throws.
        if (!playerIn.m_7500_()) {
            itemstack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
    }
}
