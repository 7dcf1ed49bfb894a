/*
 * Registers the ice cream employee point-of-interest type and villager profession on the mod event
 * bus, then reflectively calls PointOfInterestType's registerBlockStates on the new POI.
 * @ObjectHolder fills the two null static fields with the registered objects, and the profession
 * constructor reads icecreamemployeepoi, so the POI event must have been handled and the holder
 * injected before registerProfession runs.
 */
package com.norravan.foodbosses.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.village.PointOfInterestType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@Mod.EventBusSubscriber(modid = "foodbosses", bus = Mod.EventBusSubscriber.Bus.MOD)
@ObjectHolder("foodbosses")
public class ProfessionRegistration
{
   /**
    * Declared final and null, but Forge's ObjectHolder injection sets it by reflection to the
    * entry registered as foodbosses:icecreamemployee.
    */
   public static final VillagerProfession icecreamemployee = null;
   /**
    * Filled the same way from foodbosses:icecreamemployeepoi; every use below depends on that
    * injection having already happened.
    */
   public static final PointOfInterestType icecreamemployeepoi = null;

  
   private static Method injectWorkstation;
	
   @SubscribeEvent
   public static void registerPointOfInterest(final RegistryEvent.Register<PointOfInterestType> event) {
       event.getRegistry().registerAll(
          new PointOfInterestTypes().setRegistryName("foodbosses", "icecreamemployeepoi")
       );
   }
   @SubscribeEvent
   public static void registerProfession(final RegistryEvent.Register<VillagerProfession> event) {
       event.getRegistry().registerAll(
          new VillagerProfessions(icecreamemployeepoi).setRegistryName("foodbosses", "icecreamemployee")
       );
       injectWorkstation();
   }

   // Registers the POI's block states through reflection so the freezer is recognised as a workstation
   static void injectWorkstation() {
	      try 
	      {
	         injectWorkstation = PointOfInterestType.class.getDeclaredMethod("registerBlockStates", PointOfInterestType.class);
	         injectWorkstation.setAccessible(true);
	         // Passes the POI as both receiver and argument; any reflection failure is caught
	         // below, printed and not rethrown, so registration carries on.
	         injectWorkstation.invoke(icecreamemployeepoi,icecreamemployeepoi);
	      } catch(NoSuchMethodException | SecurityException | InvocationTargetException | IllegalAccessException e) {
	         try {
	            injectWorkstation = PointOfInterestType.class.getDeclaredMethod("registerBlockStates", PointOfInterestType.class);
		        injectWorkstation.setAccessible(true);
		        injectWorkstation.invoke(icecreamemployeepoi,icecreamemployeepoi);
	            e.printStackTrace();
	         } catch (NoSuchMethodException | SecurityException | InvocationTargetException | IllegalAccessException e2) {
	            e2.printStackTrace();
	         }
	      }
	}
}
