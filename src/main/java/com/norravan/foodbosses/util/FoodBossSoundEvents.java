/*
 * Declares the mod's custom sounds as deferred registry entries under the "foodbosses" namespace.
 * Each static field passes an id string to addSoundsToRegistry. That method builds a
 * ResourceLocation, queues a supplier on the shared SOUND_EVENTS register and hands back a
 * RegistryObject. No SoundEvent is created while the class loads. The objects exist only once
 * SOUND_EVENTS has been attached to the mod event bus and the sound registry event has fired, so
 * callers of get() on these fields must run after that point.
 */
package com.norravan.foodbosses.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes the class to the mod event bus of the "foodbosses" mod. The sound entries themselves
 * come from the SOUND_EVENTS register, not from handler methods in this class.
 */
@Mod.EventBusSubscriber(modid = "foodbosses", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FoodBossSoundEvents {
	
	/**
	 * Must stay declared above every field that calls addSoundsToRegistry, because static fields
	 * initialise in textual order. If it were moved below them, the register calls would see a
	 * null SOUND_EVENTS and class initialisation would fail with a NullPointerException. It must
	 * also be registered on the mod event bus before registry events fire, or every RegistryObject
	 * below stays unresolved.
	 */
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "foodbosses");
	
	/**
	 * Each id is used twice: as the registry name and as the ResourceLocation path. For example,
	 * "entity.food.jump" becomes foodbosses:entity.food.jump, and the sounds.json entry of the mod
	 * has to use that same key for the sound to have audio.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_FOOD_CHANT = addSoundsToRegistry("entity.food.gethim");
	public static final RegistryObject<SoundEvent> ENTITY_FOOD_PRAISE = addSoundsToRegistry("entity.food.protectking");
	public static final RegistryObject<SoundEvent> ENTITY_FOOD_JUMP = addSoundsToRegistry("entity.food.jump");
	
	public static final RegistryObject<SoundEvent> ENTITY_PEPPER_HISS = addSoundsToRegistry("entity.pepper.hiss");
	public static final RegistryObject<SoundEvent> ENTITY_OLIVE_TRAP = addSoundsToRegistry("entity.olive.trap");
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAMBOWL_SALLOP = addSoundsToRegistry("entity.icecreambowl.sallop");
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAMBOWL_HURT = addSoundsToRegistry("entity.icecreambowl.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAMBOWL_BREAK = addSoundsToRegistry("entity.icecreambowl.break");
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAMBOWL_DEATH = addSoundsToRegistry("entity.icecreambowl.death");
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAM_MELT = addSoundsToRegistry("entity.icecream.melt");
	
	/**
	 * The villager sounds keep the "foodbosses" namespace too, so they sit beside the game's own
	 * villager sounds rather than replacing them.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_VILLAGER_EXPLODE = addSoundsToRegistry("entity.villager.explode");
	public static final RegistryObject<SoundEvent> ENTITY_VILLAGER_BOOM = addSoundsToRegistry("entity.villager.boom");
	
	public static final RegistryObject<SoundEvent> ENTITY_WHIPPEDCREAMCAN_SHAKE = addSoundsToRegistry("entity.whippedcreamcan.shake");
	public static final RegistryObject<SoundEvent> ENTITY_WHIPPEDCREAMCAN_SPRAY = addSoundsToRegistry("entity.whippedcreamcan.spray");
	public static final RegistryObject<SoundEvent> ENTITY_WHIPPEDCREAMCAN_HURT = addSoundsToRegistry("entity.whippedcreamcan.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_WHIPPEDCREAMCAN_BREAK = addSoundsToRegistry("entity.whippedcreamcan.break");
	
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAMSANDWICH_PREPARE = addSoundsToRegistry("entity.icecreamsandwich.prepare");
	public static final RegistryObject<SoundEvent> ENTITY_ICECREAMSANDWICH_SLAM = addSoundsToRegistry("entity.icecreamsandwich.slam");
	
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATESYRUP_PREPARE = addSoundsToRegistry("entity.chocolate_syrup.prepare");
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATESYRUP_SHOOT = addSoundsToRegistry("entity.chocolate_syrup.shoot");
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATESYRUP_START = addSoundsToRegistry("entity.chocolate_syrup.start");
	
	/**
	 * Toy entity sounds are grouped per toy kind. Each group registers only the events that kind
	 * uses, for example no ambient sound for the toy iron golem.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_TOYVILLAGER_AMBIENT = addSoundsToRegistry("entity.toyvillager.ambient");
	public static final RegistryObject<SoundEvent> ENTITY_TOYVILLAGER_HURT = addSoundsToRegistry("entity.toyvillager.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_TOYVILLAGER_DEATH = addSoundsToRegistry("entity.toyvillager.death");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOYIRONGOLEM_HURT = addSoundsToRegistry("entity.toyirongolem.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_TOYIRONGOLEM_DEATH = addSoundsToRegistry("entity.toyirongolem.death");
	public static final RegistryObject<SoundEvent> ENTITY_TOYIRONGOLEM_STEP = addSoundsToRegistry("entity.toyirongolem.step");
	public static final RegistryObject<SoundEvent> ENTITY_TOYIRONGOLEM_ATTACK = addSoundsToRegistry("entity.toyirongolem.attack");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOYSTEVE_HURT = addSoundsToRegistry("entity.toysteve.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_TOYSTEVE_DEATH = addSoundsToRegistry("entity.toysteve.death");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOYCREEPER_PRIMED = addSoundsToRegistry("entity.toycreeper.primed");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOYWITCH_AMBIENT = addSoundsToRegistry("entity.toywitch.ambient");
	public static final RegistryObject<SoundEvent> ENTITY_TOYWITCH_HURT = addSoundsToRegistry("entity.toywitch.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_TOYWITCH_DEATH = addSoundsToRegistry("entity.toywitch.death");
	public static final RegistryObject<SoundEvent> ENTITY_TOYWITCH_DRINK = addSoundsToRegistry("entity.toywitch.drink");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOYMAGISPELLER_AMBIENT = addSoundsToRegistry("entity.toymagispeller.ambient");
	public static final RegistryObject<SoundEvent> ENTITY_TOYMAGISPELLER_HURT = addSoundsToRegistry("entity.toymagispeller.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_TOYMAGISPELLER_DEATH = addSoundsToRegistry("entity.toymagispeller.death");
	
	/**
	 * The field name says IGNITED but the registered id is "entity.toytnt.primed". Java code
	 * refers to the field, while resource files must use the primed id.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_TOYTNT_IGNITED = addSoundsToRegistry("entity.toytnt.primed");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOY_EXPLODE = addSoundsToRegistry("entity.toy.explode");
	/**
	 * One infect sound is registered per converted mob type. Adding a new infectable type needs
	 * its own id here and a matching sound definition.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTVILLAGER = addSoundsToRegistry("entity.toy.infect_villager");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTZOMBIE = addSoundsToRegistry("entity.toy.infect_zombie");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTIRONGOLEM = addSoundsToRegistry("entity.toy.infect_irongolem");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTWITCH = addSoundsToRegistry("entity.toy.infect_witch");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTMAGISPELLER = addSoundsToRegistry("entity.toy.infect_magispeller");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTIGNITER = addSoundsToRegistry("entity.toy.infect_igniter");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTEVOKER = addSoundsToRegistry("entity.toy.infect_evoker");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTPILLAGER = addSoundsToRegistry("entity.toy.infect_pillager");
	public static final RegistryObject<SoundEvent> ENTITY_TOY_INFECTVINDICATOR = addSoundsToRegistry("entity.toy.infect_vindicator");
	
	public static final RegistryObject<SoundEvent> ENTITY_TOYVILLAGE_SPAWN = addSoundsToRegistry("entity.toyvillage.spawn");
	public static final RegistryObject<SoundEvent> ENTITY_TOYVILLAGE_ATTACK = addSoundsToRegistry("entity.toyvillage.attack");
	
	public static final RegistryObject<SoundEvent> ENTITY_PASTRYPOWER_SPAWN = addSoundsToRegistry("entity.pastrypower.spawn");
	
	public static final RegistryObject<SoundEvent> ENTITY_GELATIN_BOUNCE = addSoundsToRegistry("entity.gelatin.bounce");
	public static final RegistryObject<SoundEvent> ENTITY_GELATIN_JUMP = addSoundsToRegistry("entity.gelatin.jump");
	
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATEBUBBLE_ENTER = addSoundsToRegistry("entity.chocolate_bubble.enter");
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATEBUBBLE_POP = addSoundsToRegistry("entity.chocolate_bubble.pop");
	
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATEMILK_BUBBLE = addSoundsToRegistry("entity.chocolatemilk.bubble");
	public static final RegistryObject<SoundEvent> ENTITY_CHOCOLATEMILK_SPLASH = addSoundsToRegistry("entity.chocolatemilk.splash");
	
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADKING_ANGRY = addSoundsToRegistry("entity.gingerbread_king.angry");
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADKING_PREPARETORNADO = addSoundsToRegistry("entity.gingerbread_king.prepare_tornado");
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADKING_TORNADO = addSoundsToRegistry("entity.gingerbread_king.tornado");
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADKING_TORNADOSTART = addSoundsToRegistry("entity.gingerbread_king.tornado_start");
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADKING_SENTRIES = addSoundsToRegistry("entity.gingerbread_king.sentries");
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADKING_PEPPERMINTS = addSoundsToRegistry("entity.gingerbread_king.peppermints");
	
	public static final RegistryObject<SoundEvent> ENTITY_FRENCHFRYBOX_STEP = addSoundsToRegistry("entity.frenchfrybox.step");
	public static final RegistryObject<SoundEvent> ENTITY_FRENCHFRYBOX_HURT = addSoundsToRegistry("entity.frenchfrybox.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_FRENCHFRYBOX_DEATH = addSoundsToRegistry("entity.frenchfrybox.death");
	
	public static final RegistryObject<SoundEvent> ENTITY_POPCORN_HURT = addSoundsToRegistry("entity.popcorn.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORN_DEATH = addSoundsToRegistry("entity.popcorn.death");
	
	public static final RegistryObject<SoundEvent> ENTITY_BURNTPOPCORN_HURT = addSoundsToRegistry("entity.burnt_popcorn.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_BURNTPOPCORN_DEATH = addSoundsToRegistry("entity.burnt_popcorn.death");
	
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_JUMP = addSoundsToRegistry("entity.popcorn_bag.jump");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_HURT = addSoundsToRegistry("entity.popcorn_bag.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_DEATH = addSoundsToRegistry("entity.popcorn_bag.death");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_POP = addSoundsToRegistry("entity.popcorn_bag.pop");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_BIGPOP = addSoundsToRegistry("entity.popcorn_bag.bigpop");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_PRIMED = addSoundsToRegistry("entity.popcorn_bag.primed");
	public static final RegistryObject<SoundEvent> ENTITY_POPCORNBAG_EXPLODE = addSoundsToRegistry("entity.popcorn_bag.explode");
	
	public static final RegistryObject<SoundEvent> ENTITY_GINGERBREADSENTRY_SHOOT = addSoundsToRegistry("entity.gingerbread_sentry.shoot");
	
	public static final RegistryObject<SoundEvent> ENTITY_SALTSHAKER_HURT = addSoundsToRegistry("entity.salt_shaker.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_SALTSHAKER_DEATH = addSoundsToRegistry("entity.salt_shaker.death");
	
	public static final RegistryObject<SoundEvent> ENTITY_PEPPERSHAKER_HURT = addSoundsToRegistry("entity.pepper_shaker.hurt");
	public static final RegistryObject<SoundEvent> ENTITY_PEPPERSHAKER_DEATH = addSoundsToRegistry("entity.pepper_shaker.death");
	
	/**
	 * The "random" segment only groups these sneeze ids; any entity can play them through the
	 * field.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_RANDOM_SNEEZEBEFORE = addSoundsToRegistry("entity.random.sneeze_before");
	public static final RegistryObject<SoundEvent> ENTITY_RANDOM_SNEEZEAFTER = addSoundsToRegistry("entity.random.sneeze_after");
	
	/**
	 * This is the only id under the "item." prefix. The helper does not care about the prefix; it
	 * affects only the resulting path, foodbosses:item.popcorn_bazooka.shoot.
	 */
	public static final RegistryObject<SoundEvent> ITEM_POPCORNBAZOOKA_SHOOT = addSoundsToRegistry("item.popcorn_bazooka.shoot");
	
	/**
	 * Shared factory for every field above. Registering the same id twice makes DeferredRegister
	 * reject the second entry, so each id string must be unique within the class.
	 */
	private static RegistryObject<SoundEvent> addSoundsToRegistry(String soundId) {
		// The location is built eagerly, once per call, and captured by the lambda below. The
		// supplier therefore needs no other state when the registry later invokes it.
		ResourceLocation name = new ResourceLocation("foodbosses", soundId);
		// The supplier is only stored here. It runs during the sound registry event and builds the
		// SoundEvent from the captured name, so get() on the returned handle fails until that
		// event has happened.
		return SOUND_EVENTS.register(soundId, () -> SoundEvent.m_262824_(name));
	}
	
}
