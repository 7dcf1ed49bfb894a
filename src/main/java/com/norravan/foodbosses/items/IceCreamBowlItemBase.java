/*
 * A plain item built with default properties and nothing else.
 */
package com.norravan.foodbosses.items;

import net.minecraft.world.item.Item;

public class IceCreamBowlItemBase extends Item {

    public IceCreamBowlItemBase(){
        super(new Item.Properties());
    }
}
