/*
 * A plain item with default properties and no own behaviour.
 */
package com.norravan.foodbosses.items;

import net.minecraft.world.item.Item;

public class IceCreamConeItemBase extends Item {

    public IceCreamConeItemBase(){
        super(new Item.Properties());
    }
}
