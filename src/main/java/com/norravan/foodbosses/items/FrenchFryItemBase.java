/*
 * A plain item with default properties and no behaviour of its own.
 */
package com.norravan.foodbosses.items;

import net.minecraft.world.item.Item;

public class FrenchFryItemBase extends Item {

    public FrenchFryItemBase(){
        super(new Item.Properties());
    }
}
