/*
 * Adds every sound the mod defines in FoodBossSoundEvents to the game's SoundEvent registry when
 * that registry's registration event fires. The handler is an instance method and the class
 * carries no bus-subscriber annotation, so it runs only once an instance of the class has been
 * registered with the mod event bus. Each listed constant is read from FoodBossSoundEvents at that
 * moment, so those objects must already exist and carry their registry names by then, since the
 * registry keys each entry by its name.
 */
package com.norravan.foodbosses.util;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Holds no state, so one instance is enough; registering a second instance on the bus would submit
 * the whole list a second time.
 */
public class FoodBossSoundRegisterListener {

    /**
     * NORMAL is the bus's default priority, so this listener runs among other default-priority
     * listeners of the same event in registration order; receiveCanceled lets it still run if an
     * earlier listener cancelled the event.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void registerSoundEvents(RegistryEvent.Register<SoundEvent> event) {
        // registerAll takes the constants as one varargs array and registers them one by one in
        // the order written. The list mixes entity sounds with the bazooka item sound at the end,
        // which is fine because the registry accepts any SoundEvent whatever plays it. A constant
        // added to FoodBossSoundEvents but left out of this call is not registered by this
        // handler, so new sounds must be appended here too.
        event.getRegistry().registerAll(
                FoodBossSoundEvents.ENTITY_FOOD_CHANT,
                FoodBossSoundEvents.ENTITY_FOOD_PRAISE,
                FoodBossSoundEvents.ENTITY_FOOD_JUMP,
                FoodBossSoundEvents.ENTITY_PEPPER_HISS,
                FoodBossSoundEvents.ENTITY_OLIVE_TRAP,
                FoodBossSoundEvents.ENTITY_ICECREAMBOWL_SALLOP,
                FoodBossSoundEvents.ENTITY_ICECREAMBOWL_HURT,
                FoodBossSoundEvents.ENTITY_ICECREAMBOWL_BREAK,
                FoodBossSoundEvents.ENTITY_ICECREAMBOWL_DEATH,
                FoodBossSoundEvents.ENTITY_ICECREAM_MELT,
                FoodBossSoundEvents.ENTITY_VILLAGER_EXPLODE,
                FoodBossSoundEvents.ENTITY_VILLAGER_BOOM,
                FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_SHAKE,
                FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_SPRAY,
                FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_HURT,
                FoodBossSoundEvents.ENTITY_WHIPPEDCREAMCAN_BREAK,
                FoodBossSoundEvents.ENTITY_ICECREAMSANDWICH_PREPARE,
                FoodBossSoundEvents.ENTITY_ICECREAMSANDWICH_SLAM,
                FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_PREPARE,
                FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_SHOOT,
                FoodBossSoundEvents.ENTITY_CHOCOLATESYRUP_START,
                FoodBossSoundEvents.ENTITY_TOYVILLAGER_AMBIENT,
                FoodBossSoundEvents.ENTITY_TOYVILLAGER_HURT,
                FoodBossSoundEvents.ENTITY_TOYVILLAGER_DEATH,
                FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_HURT,
                FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_DEATH,
                FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_STEP,
                FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_ATTACK,
                FoodBossSoundEvents.ENTITY_TOYSTEVE_HURT,
                FoodBossSoundEvents.ENTITY_TOYSTEVE_DEATH,
                FoodBossSoundEvents.ENTITY_TOYCREEPER_PRIMED,
                FoodBossSoundEvents.ENTITY_TOYWITCH_AMBIENT,
                FoodBossSoundEvents.ENTITY_TOYWITCH_HURT,
                FoodBossSoundEvents.ENTITY_TOYWITCH_DEATH,
                FoodBossSoundEvents.ENTITY_TOYWITCH_DRINK,
                FoodBossSoundEvents.ENTITY_TOYMAGISPELLER_AMBIENT,
                FoodBossSoundEvents.ENTITY_TOYMAGISPELLER_HURT,
                FoodBossSoundEvents.ENTITY_TOYMAGISPELLER_DEATH,
                FoodBossSoundEvents.ENTITY_TOYTNT_IGNITED,
                FoodBossSoundEvents.ENTITY_TOY_EXPLODE,
                FoodBossSoundEvents.ENTITY_TOY_INFECTVILLAGER,
                FoodBossSoundEvents.ENTITY_TOY_INFECTZOMBIE,
                FoodBossSoundEvents.ENTITY_TOY_INFECTIRONGOLEM,
                FoodBossSoundEvents.ENTITY_TOY_INFECTWITCH,
                FoodBossSoundEvents.ENTITY_TOY_INFECTMAGISPELLER,
                FoodBossSoundEvents.ENTITY_TOY_INFECTIGNITER,
                FoodBossSoundEvents.ENTITY_TOY_INFECTEVOKER,
                FoodBossSoundEvents.ENTITY_TOY_INFECTPILLAGER,
                FoodBossSoundEvents.ENTITY_TOY_INFECTVINDICATOR,
                FoodBossSoundEvents.ENTITY_TOYVILLAGE_SPAWN,
                FoodBossSoundEvents.ENTITY_TOYVILLAGE_ATTACK,
                FoodBossSoundEvents.ENTITY_PASTRYPOWER_SPAWN,
                FoodBossSoundEvents.ENTITY_GELATIN_BOUNCE,
                FoodBossSoundEvents.ENTITY_GELATIN_JUMP,
                FoodBossSoundEvents.ENTITY_CHOCOLATEBUBBLE_ENTER,
                FoodBossSoundEvents.ENTITY_CHOCOLATEBUBBLE_POP,
                FoodBossSoundEvents.ENTITY_CHOCOLATEMILK_BUBBLE,
                FoodBossSoundEvents.ENTITY_CHOCOLATEMILK_SPLASH,
                FoodBossSoundEvents.ENTITY_GINGERBREADKING_ANGRY,
                FoodBossSoundEvents.ENTITY_GINGERBREADKING_PREPARETORNADO,
                FoodBossSoundEvents.ENTITY_GINGERBREADKING_TORNADO,
                FoodBossSoundEvents.ENTITY_GINGERBREADKING_TORNADOSTART,
                FoodBossSoundEvents.ENTITY_FRENCHFRYBOX_STEP,
                FoodBossSoundEvents.ENTITY_FRENCHFRYBOX_HURT,
                FoodBossSoundEvents.ENTITY_FRENCHFRYBOX_DEATH,
                FoodBossSoundEvents.ENTITY_POPCORN_HURT,
                FoodBossSoundEvents.ENTITY_POPCORN_DEATH,
                FoodBossSoundEvents.ENTITY_BURNTPOPCORN_HURT,
                FoodBossSoundEvents.ENTITY_BURNTPOPCORN_DEATH,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_JUMP,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_HURT,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_DEATH,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_POP,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_BIGPOP,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_PRIMED,
                FoodBossSoundEvents.ENTITY_POPCORNBAG_EXPLODE,
                FoodBossSoundEvents.ENTITY_GINGERBREADSENTRY_SHOOT,
                FoodBossSoundEvents.ENTITY_SALTSHAKER_HURT,
                FoodBossSoundEvents.ENTITY_SALTSHAKER_DEATH,
                FoodBossSoundEvents.ENTITY_PEPPERSHAKER_HURT,
                FoodBossSoundEvents.ENTITY_PEPPERSHAKER_DEATH,
                FoodBossSoundEvents.ENTITY_RANDOM_SNEEZEBEFORE,
                FoodBossSoundEvents.ENTITY_RANDOM_SNEEZEAFTER,
                FoodBossSoundEvents.ITEM_POPCORNBAZOOKA_SHOOT
        );
    }

}
