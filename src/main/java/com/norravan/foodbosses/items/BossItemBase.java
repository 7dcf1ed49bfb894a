/*
 * Makes a food item that summons a boss when it is used up. m_5922_ plays a sound and a particle.
 * Then, only when the level's f_46443_ flag is false, it creates the boss entity that matches the
 * stack's registry item, adds it to the level and sends a message if the user is a player. The
 * tooltip override picks its extra line with the same registry comparison.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.entities.PizzaEntity;
import com.norravan.foodbosses.entities.PopcornBagEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BossItemBase extends Item {
    /**
     * One instance is shared by every call to m_5922_ on this item, and it only varies the sound
     * pitch.
     */
    Random random = new Random();

    public BossItemBase(){
        super(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38766_().m_38765_().m_38760_(0).m_38758_(0.0f).m_38767_()));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // Items other than the pizza and the popcorn bag get only the superclass's tooltip lines.
        if(stack.m_41720_() == RegistryHandler.PIZZA_ITEM.get()){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.pizza"));
        }
        else if (stack.m_41720_() == RegistryHandler.POPCORN_BAG.get()){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.popcorn_bag"));
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity entityLiving) {

        // The pitch is 0.5 divided by a value in [0.8, 1.2), so it lands in (0.417, 0.625]. For
        // example, a nextFloat of 0.5 gives 0.5 / 1.0 = 0.5.
        worldIn.m_6263_(null, entityLiving.m_20185_(), entityLiving.m_20186_(), entityLiving.m_20189_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 0.5F, 0.5F / (random.nextFloat() * 0.4F + 0.8F));
        worldIn.m_7106_(ParticleTypes.f_123812_, entityLiving.m_20185_(), entityLiving.m_20186_(), entityLiving.m_20189_(), 1.0D, 0.0D, 0.0D);

        if (!worldIn.f_46443_) {
            if(stack.m_41720_() == RegistryHandler.PIZZA_ITEM.get()) {
                PizzaEntity boss = (PizzaEntity) ModEntityTypes.Pizza.get().m_20615_(entityLiving.m_20193_());
                assert boss != null;
                // The boss gets the user's three coordinates with the middle one raised by 1, and
                // is positioned before it is added to the level.
                boss.m_6034_(entityLiving.m_20185_(), entityLiving.m_20186_() + 1, entityLiving.m_20189_());
                worldIn.m_7967_(boss);
                if(entityLiving instanceof Player) ((Player) entityLiving).m_213846_(Component.m_237115_("misc.foodbosses.pizza_spawn"));
            }
            // A stack that matches neither registry item spawns nothing, but it still gets the
            // sound, the particle and the superclass result.
            if(stack.m_41720_() == RegistryHandler.POPCORN_BAG.get()) {
                PopcornBagEntity boss = (PopcornBagEntity) ModEntityTypes.PopcornBag.get().m_20615_(entityLiving.m_20193_());
                assert boss != null;
                boss.m_6034_(entityLiving.m_20185_(), entityLiving.m_20186_() + 1, entityLiving.m_20189_());
                worldIn.m_7967_(boss);
                if(entityLiving instanceof Player) ((Player) entityLiving).m_213846_(Component.m_237115_("misc.foodbosses.popcornbag_spawn"));
            }
        }

        return super.m_5922_(stack, worldIn, entityLiving);
    }
}
