/*
 * A plain item made from default properties, adding no behaviour.
 */
package com.norravan.foodbosses.items;

import net.minecraft.world.item.Item;

public class WhippedCreamItemBase extends Item {

    public WhippedCreamItemBase(){
        super(new Item.Properties());
    }
}
