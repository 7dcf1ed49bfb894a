/*
 * Adds the mod's hostile food and toy mobs to each biome's monster spawn list as the biome loads,
 * skipping the End, Ocean, Nether and Mushroom categories. Ten mob types are checked in turn, and
 * each is added only if its configured spawn weight is above zero, so a weight of zero or less
 * turns that mob off. All of them spawn in groups of exactly one except PopcornKernel, which
 * spawns in groups of one to five.
 */
package com.norravan.foodbosses.world.gen;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.init.ModEntityTypes;

import java.util.List;

import net.minecraft.entity.EntityClassification;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "foodbosses", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEntitySpawns {

	/**
	 * HIGH priority makes this run before default-priority biome listeners, which then see these
	 * entries already in the list.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
    public static void onBiomeLoadingEvent(final BiomeLoadingEvent event) {

        // This is the monster list of the event's spawn builder, so adding to it changes what the
        // loading biome will spawn.
        List<MobSpawnInfo.Spawners> spawns = event.getSpawns().getSpawner(EntityClassification.MONSTER);

        if (event.getCategory() != Biome.Category.THEEND && event.getCategory() != Biome.Category.OCEAN && event.getCategory() != Biome.Category.NETHER && event.getCategory() != Biome.Category.MUSHROOM) {
           if (FoodBossesConfig.toyvillager_spawnrate.get() > 0) {
        	   // The weight counts against the other monster entries: with a weight of 20 in a
        	   // list totalling 200, this mob wins about one spawn pick in ten.
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.ToyVillager.get(), FoodBossesConfig.toyvillager_spawnrate.get(), 1, 1));
           }    
           if (FoodBossesConfig.toywitch_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.ToyWitch.get(), FoodBossesConfig.toywitch_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.hamburger_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.Hamburger.get(), FoodBossesConfig.hamburger_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.frenchfrybox_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.FrenchFryBox.get(), FoodBossesConfig.frenchfrybox_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.chocolatemilk_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.ChocolateMilk.get(), FoodBossesConfig.chocolatemilk_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.gelatin_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.Gelatin.get(), FoodBossesConfig.gelatin_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.hotdog_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.HotDog.get(), FoodBossesConfig.hotdog_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.popcornkernel_spawnrate.get() > 0) {
        	   // The last two arguments are the minimum and maximum group size, so kernels appear
        	   // in packs of 1 to 5.
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.PopcornKernel.get(), FoodBossesConfig.popcornkernel_spawnrate.get(), 1, 5));
           } 
           if (FoodBossesConfig.saltshaker_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.SaltShaker.get(), FoodBossesConfig.saltshaker_spawnrate.get(), 1, 1));
           } 
           if (FoodBossesConfig.peppershaker_spawnrate.get() > 0) {
        	   spawns.add(new MobSpawnInfo.Spawners(ModEntityTypes.PepperShaker.get(), FoodBossesConfig.peppershaker_spawnrate.get(), 1, 1));
           } 
        }
    }

}
