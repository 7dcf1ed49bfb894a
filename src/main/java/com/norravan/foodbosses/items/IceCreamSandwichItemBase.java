/*
 * A plain item with default properties and no behaviour added.
 */
package com.norravan.foodbosses.items;

import net.minecraft.world.item.Item;

public class IceCreamSandwichItemBase extends Item {

    public IceCreamSandwichItemBase(){
        super(new Item.Properties());
    }
}
