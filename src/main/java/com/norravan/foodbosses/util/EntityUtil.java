package com.norravan.foodbosses.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class EntityUtil {

    /**
     * Only players have item cooldowns, so other entities are left unchanged.
     */
    public static void disableShield(LivingEntity livingEntity, int ticks) {
        if (livingEntity instanceof Player) {
            Player player = (Player) livingEntity;
            if (player.m_21254_()) {
                // The cooldown is put on the item being used, which is the raised shield.
                // stopUsingItem then lowers it, and event 30 plays the shield-break effect on
                // clients.
                player.m_36335_().m_41524_(livingEntity.m_21211_().m_41720_(), ticks);
                livingEntity.m_5810_();
                livingEntity.m_9236_().m_7605_(livingEntity, (byte) 30);
            }
        }
    }

    /**
     * The spawn egg a player uses on a block: the game tries the main hand first, so it is the
     * main hand's item when that is a spawn egg, else the off hand's.
     */
    public static Item getUsedSpawnEgg(Player player) {
        Item mainHand = player.m_21205_().m_41720_();
        return mainHand instanceof SpawnEggItem ? mainHand : player.m_21206_().m_41720_();
    }
}
