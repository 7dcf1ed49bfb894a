// Plain stand-in for Minecraft's Inventory: only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** The hotbar is slots 0-8 of the 36 main slots. */
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    /** armor: feet, legs, chest, head */
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    /** selected hotbar slot */
    public int f_35977_;

    /** getSelected */
    public ItemStack m_36056_() {
        // Selection outside 0-8 isn't checked; Minecraft returns empty there.
        return f_35974_.get(f_35977_);
    }

    /** removeItem: takes this very stack out of whichever slot holds it. */
    public void m_36057_(ItemStack stack) {
        for (List<ItemStack> list : List.of(f_35974_, f_35975_, f_35976_)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.f_41583_);
                    return;
                }
            }
        }
    }
}
