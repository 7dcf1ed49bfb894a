/*
 * Profession named icecreamemployee, tied to the given point-of-interest type, with a one-item
 * set, the ice cream freezer as its related block, and a fixed sound.
 */
package com.norravan.foodbosses.util;

import com.google.common.collect.ImmutableSet;

import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.item.Items;
import net.minecraft.util.SoundEvents;
import net.minecraft.village.PointOfInterestType;

public class VillagerProfessions extends VillagerProfession
{

	public VillagerProfessions(PointOfInterestType poi)
	{
		super("icecreamemployee", poi, ImmutableSet.of(Items.field_151166_bC), 
				ImmutableSet.of(RegistryHandler.ICE_CREAM_FREEZER.get()), SoundEvents.field_187617_cK);
	}
}
