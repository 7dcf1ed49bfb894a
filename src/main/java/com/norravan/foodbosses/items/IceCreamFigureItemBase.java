/*
 * A plain item built only from default item properties.
 */
package com.norravan.foodbosses.items;

import net.minecraft.world.item.Item;

public class IceCreamFigureItemBase extends Item {

    public IceCreamFigureItemBase(){
        super(new Item.Properties());
    }
}
