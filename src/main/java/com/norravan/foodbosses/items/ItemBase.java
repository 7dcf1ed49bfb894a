/*
 * A plain item with default properties whose only behaviour is a tooltip that adds one translated
 * line for each of three kernel items.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemBase extends Item {

    public ItemBase(){
        super(new Item.Properties());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // The else-if chain adds at most one line, checking the single kernel, then the handful,
        // then the pile. Any other item using this class shows only the superclass's lines.
        if(stack.m_41720_() == RegistryHandler.KERNEL.get()){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.kernel_one"));
        }
        else if(stack.m_41720_() == RegistryHandler.HANDFUL_OF_KERNELS.get()){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.kernel_handful"));
        }
        else if(stack.m_41720_() == RegistryHandler.PILE_OF_KERNELS.get()){
            tooltip.add(Component.m_237115_("tooltip.foodbosses.kernel_pile"));
        }
    }
}
