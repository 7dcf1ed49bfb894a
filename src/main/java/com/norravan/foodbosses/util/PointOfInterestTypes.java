/*
 * Point-of-interest type named icecreamemployee, built from RegistryHandler's ice cream freezer
 * block.
 */
package com.norravan.foodbosses.util;

import net.minecraft.village.PointOfInterestType;

public class PointOfInterestTypes extends PointOfInterestType
{
	public PointOfInterestTypes()
	{
		super("icecreamemployee", func_221042_a(RegistryHandler.ICE_CREAM_FREEZER.get()), 1, 1);
	}
}
