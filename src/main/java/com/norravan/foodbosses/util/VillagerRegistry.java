/*
 * Registers a point-of-interest type tied to the ice cream freezer block, plus a villager
 * profession that uses it as the job site. Both go through deferred registers in the "foodbosses"
 * namespace, so the FREEZER supplier runs only after the freezer block is available. The
 * profession's predicates look up FREEZER's holder each time they are tested, so they depend on
 * FREEZER having been registered first.
 */
package com.norravan.foodbosses.util;

import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VillagerRegistry {
    public static final DeferredRegister<VillagerProfession> DEFERRED_REGISTER_VILLAGER = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "foodbosses");
    public static final DeferredRegister<PoiType> DEFERRED_REGISTER_POI = DeferredRegister.create(ForgeRegistries.POI_TYPES, "foodbosses");
    
    /**
     * The arguments 1 and 1 are the ticket count and valid range. Ticket count 1 means each
     * freezer block can be claimed by a single villager at a time.
     */
    public static final RegistryObject<PoiType> FREEZER = DEFERRED_REGISTER_POI.register("icecreamemployee", () -> new PoiType(getFreezer(), 1, 1));
    
    // Every state of the freezer block counts as the job site.
    private static Set<BlockState> getFreezer() {
    	// Reads the freezer block through its RegistryObject, which only works once blocks are
    	// registered. That is why this call sits inside the FREEZER supplier and not in a field
    	// initialiser.
    	Set<BlockState> stateList = ImmutableSet.of((Block) RegistryHandler.ICE_CREAM_FREEZER.get()).stream().flatMap((block) -> {
			return block.m_49965_().m_61056_().stream();
		}).collect(ImmutableSet.toImmutableSet());
    	return stateList;
    }
    
    public static final RegistryObject<VillagerProfession> ICE_CREAM_EMPLOYEE 
    	= DEFERRED_REGISTER_VILLAGER.register("icecreamemployee", () -> buildVillagerProfession());
    
    @SuppressWarnings("deprecation")
	private static VillagerProfession buildVillagerProfession() {
    	// The match is by identity with FREEZER's registered holder, so any other POI type fails.
    	// getHolder().get() is evaluated per test, which is why the check only works after
    	// registration.
    	Predicate<Holder<PoiType>> heldJobSite = (poiType) -> poiType == FREEZER.getHolder().get();
    	Predicate<Holder<PoiType>> acquirableJobSite = (poiType) -> poiType == FREEZER.getHolder().get();
		// The two empty sets mean no requested items and no secondary job-site blocks. The last
		// argument is the sound played when the villager works.
		return new VillagerProfession("ice_cream_employee", heldJobSite, acquirableJobSite, ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12012_);
    }
    
}
