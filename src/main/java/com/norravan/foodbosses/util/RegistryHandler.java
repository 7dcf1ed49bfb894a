/*
 * Sets up the mod's items and blocks through two Forge deferred registers under the "foodbosses"
 * namespace. Each static RegistryObject field queues a name and a supplier while the class
 * initialises, but nothing is built at that point. itemInit and blockInit attach the registers to
 * the mod event bus. Forge then calls each supplier during its registry event and fills the
 * matching RegistryObject. Block items call get() on their blocks inside their suppliers, so they
 * depend on the block registry event having run first.
 */
package com.norravan.foodbosses.util;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.items.BossItemBase;
import com.norravan.foodbosses.items.FrenchFryItemBase;
import com.norravan.foodbosses.items.IceCreamBowlItemBase;
import com.norravan.foodbosses.items.IceCreamConeItemBase;
import com.norravan.foodbosses.items.IceCreamFigureItemBase;
import com.norravan.foodbosses.items.IceCreamSandwichItemBase;
import com.norravan.foodbosses.items.ItemBase;
import com.norravan.foodbosses.items.LunchlandConvertItemBase;
import com.norravan.foodbosses.items.PopcornBazookaItemBase;
import com.norravan.foodbosses.items.SprinklesItemBase;
import com.norravan.foodbosses.items.TamedToppingItemBase;
import com.norravan.foodbosses.items.TankAmmoItemBase;
import com.norravan.foodbosses.items.WhippedCreamItemBase;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and all registrations are queued the first time the class initialises.
 * Calling itemInit or blockInit is enough to trigger that, so both registers are full before
 * either is attached to the bus.
 */
public class RegistryHandler {

	/**
	 * Queues entries for the item registry in the "foodbosses" namespace, so "pizza_item" becomes
	 * foodbosses:pizza_item. Static fields initialise in textual order, so this must stay above
	 * every field that calls ITEMS.register, or those calls would find it null. Forge's
	 * DeferredRegister rejects a second entry with a name it already holds, so each id passed to
	 * ITEMS must be unique.
	 */
	public static final DeferredRegister<Item> ITEMS
		= DeferredRegister.create(ForgeRegistries.ITEMS, "foodbosses");
	
	// * ============================================ *
	// * === * ============================== * === *
	// * === * ******** REGISTRIES ********* * === *
	// * === * ============================== * === *
	// * ============================================ *

	public static void itemInit() {
		
		// Subscribes the register to the mod event bus so its queued suppliers run when the item
		// registry event fires. FMLJavaModLoadingContext.get() is only usable while the mod is
		// being constructed, so this must be called then and only once.
		ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
		
	}
	
	/**
	 * Block counterpart of ITEMS, declared above the block fields further down that call
	 * BLOCKS.register. If it were moved below them, it would still be null when they initialise.
	 */
	public static final DeferredRegister<Block> BLOCKS
		= DeferredRegister.create(ForgeRegistries.BLOCKS, "foodbosses");
	
	/**
	 * Follows the same pattern as itemInit and must run during mod construction. The block items
	 * queued in ITEMS call get() on these blocks, so both registers need to be on the bus for
	 * those suppliers to work.
	 */
	public static void blockInit() {
		
		BLOCKS.register(FMLJavaModLoadingContext.get().getModEventBus());		
	}
	
	// * ============================================ *
	// * === * Items * === *
	// * ============================================ *
	
	public static final RegistryObject<Item> PIZZA_ITEM
				= ITEMS.register("pizza_item", BossItemBase::new );
	
	/**
	 * ItemBase::new works as a Supplier only because ItemBase has a no-argument constructor. Each
	 * call of the supplier makes a separate item, so the seven hamburger parts differ only by
	 * registry id.
	 */
	public static final RegistryObject<Item> HAMBURGER_BOTTOMBUN
			= ITEMS.register("hamburger_bottombun", ItemBase::new );
	public static final RegistryObject<Item> HAMBURGER_TOPBUN
			= ITEMS.register("hamburger_topbun", ItemBase::new );
	public static final RegistryObject<Item> HAMBURGER_PATTY
			= ITEMS.register("hamburger_patty", ItemBase::new );
	/**
	 * Onion, tomato, lettuce and cheese join the two buns and the patty as plain ItemBase entries
	 * with no distinguishing arguments.
	 */
	public static final RegistryObject<Item> HAMBURGER_ONION
			= ITEMS.register("hamburger_onion", ItemBase::new );
	public static final RegistryObject<Item> HAMBURGER_TOMATO
			= ITEMS.register("hamburger_tomato", ItemBase::new );
	public static final RegistryObject<Item> HAMBURGER_LETTUCE
			= ITEMS.register("hamburger_lettuce", ItemBase::new );
	public static final RegistryObject<Item> HAMBURGER_CHEESE
			= ITEMS.register("hamburger_cheese", ItemBase::new );
	
	/**
	 * All eight tamed toppings come from TamedToppingItemBase with no arguments. Nothing passed
	 * here tells them apart, so per-topping behaviour cannot come from constructor input.
	 */
	public static final RegistryObject<Item> TAMED_PEPPERONI
				= ITEMS.register("tamed_pepperoni", TamedToppingItemBase::new );
	public static final RegistryObject<Item> TAMED_PEPPER
				= ITEMS.register("tamed_pepper", TamedToppingItemBase::new );
	public static final RegistryObject<Item> TAMED_BACON
				= ITEMS.register("tamed_bacon", TamedToppingItemBase::new );
	public static final RegistryObject<Item> TAMED_OLIVE
				= ITEMS.register("tamed_olive", TamedToppingItemBase::new );
	public static final RegistryObject<Item> TAMED_MUSHROOM
				= ITEMS.register("tamed_mushroom", TamedToppingItemBase::new );
	public static final RegistryObject<Item> TAMED_SAUSAGE
				= ITEMS.register("tamed_sausage", TamedToppingItemBase::new );
	public static final RegistryObject<Item> TAMED_PINEAPPLE
				= ITEMS.register("tamed_pineapple", TamedToppingItemBase::new );
	/**
	 * tamed_cheese is a separate id from hamburger_cheese and cheese_slice, although all three are
	 * registered in the same ITEMS register.
	 */
	public static final RegistryObject<Item> TAMED_CHEESE
				= ITEMS.register("tamed_cheese", TamedToppingItemBase::new );
	
	/**
	 * Small, medium and large convert items share one class and one no-argument constructor. Size
	 * exists only in the registry id.
	 */
	public static final RegistryObject<Item> LUNCHLAND_CONVERT_SMALL
				= ITEMS.register("lunchland_convert_small", LunchlandConvertItemBase::new );
	public static final RegistryObject<Item> LUNCHLAND_CONVERT_MEDIUM
				= ITEMS.register("lunchland_convert_medium", LunchlandConvertItemBase::new );
	public static final RegistryObject<Item> LUNCHLAND_CONVERT_LARGE
				= ITEMS.register("lunchland_convert_large", LunchlandConvertItemBase::new );
	
	/**
	 * The revert items use the same LunchlandConvertItemBase as the convert items above. No
	 * argument marks direction or size, so all six of these entries differ only by id.
	 */
	public static final RegistryObject<Item> LUNCHLAND_REVERT_SMALL
				= ITEMS.register("lunchland_revert_small", LunchlandConvertItemBase::new );
	public static final RegistryObject<Item> LUNCHLAND_REVERT_MEDIUM
				= ITEMS.register("lunchland_revert_medium", LunchlandConvertItemBase::new );
	public static final RegistryObject<Item> LUNCHLAND_REVERT_LARGE
				= ITEMS.register("lunchland_revert_large", LunchlandConvertItemBase::new );
	
	/**
	 * Each ice-cream item gets its own subclass, unlike the shared classes used above.
	 */
	public static final RegistryObject<Item> ICECREAMCONE
				= ITEMS.register("icecreamcone", IceCreamConeItemBase::new );
	public static final RegistryObject<Item> ICECREAMBOWL
				= ITEMS.register("icecreambowl", IceCreamBowlItemBase::new );
	public static final RegistryObject<Item> ICECREAMSANDWICH
				= ITEMS.register("icecreamsandwich", IceCreamSandwichItemBase::new );
	public static final RegistryObject<Item> ICECREAMFIGURE
				= ITEMS.register("icecreamfigure", IceCreamFigureItemBase::new );
	public static final RegistryObject<Item> WHIPPEDCREAM
				= ITEMS.register("whippedcream", WhippedCreamItemBase::new );
	
	/**
	 * A plain ItemBase, like the produce items that follow.
	 */
	public static final RegistryObject<Item> CHEESE_SLICE
				= ITEMS.register("cheese_slice", ItemBase::new );
	
	public static final RegistryObject<Item> PINEAPPLE
				= ITEMS.register("pineapple", ItemBase::new );
	public static final RegistryObject<Item> TOMATO
				= ITEMS.register("tomato", ItemBase::new );
	public static final RegistryObject<Item> BELL_PEPPER
				= ITEMS.register("bell_pepper", ItemBase::new );
	
	/**
	 * Kernel, handful and pile are three independent ItemBase registrations. Nothing here links
	 * them as stages of one another.
	 */
	public static final RegistryObject<Item> KERNEL
				= ITEMS.register("kernel", ItemBase::new );
	public static final RegistryObject<Item> HANDFUL_OF_KERNELS
				= ITEMS.register("handful_of_kernels", ItemBase::new );
	public static final RegistryObject<Item> PILE_OF_KERNELS
				= ITEMS.register("pile_of_kernels", ItemBase::new );
	/**
	 * Uses BossItemBase, the same class as pizza_item, so both items share that class's behaviour.
	 */
	public static final RegistryObject<Item> POPCORN_BAG
				= ITEMS.register("popcorn_bag", BossItemBase::new );
	/**
	 * Each of the next four ids is built by its own item class through a no-argument constructor
	 * reference.
	 */
	public static final RegistryObject<Item> POPCORN_BAZOOKA
				= ITEMS.register("popcorn_bazooka", PopcornBazookaItemBase::new );
	
	public static final RegistryObject<Item> FRENCH_FRY
				= ITEMS.register("french_fry", FrenchFryItemBase::new );
	
	public static final RegistryObject<Item> SPRINKLES
				= ITEMS.register("sprinkles", SprinklesItemBase::new );	
	
	public static final RegistryObject<Item> TANK_AMMO
				= ITEMS.register("tank_ammo", TankAmmoItemBase::new );
	
	// * ============================================ *
	// * === * Spawn Eggs * === *
	// * ============================================ *
	
	public static final RegistryObject<Item> SPAWN_TOYVILLAGER
				= ITEMS.register( "spawn_toyvillager", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ToyVillager, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	/**
	 * The field is named for a player, but the registry id is "spawn_toysteve". Anything that
	 * refers to this egg by id, such as models, recipes or commands, must use
	 * foodbosses:spawn_toysteve.
	 */
	public static final RegistryObject<Item> SPAWN_TOYPLAYER
				= ITEMS.register( "spawn_toysteve", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ToyPlayer, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	/**
	 * All spawn eggs here follow one pattern. ForgeSpawnEggItem receives the ModEntityTypes field
	 * as its entity-type supplier, a base colour, a spot colour and default Item.Properties. Every
	 * egg in this file passes 0xffffff and 0x000000, so all of them render white with black spots.
	 */
	public static final RegistryObject<Item> SPAWN_TOYTANK
				= ITEMS.register( "spawn_toytank", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ToyTank, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	/**
	 * The supplier form lets the egg resolve its entity type when it is used rather than when this
	 * item is constructed.
	 */
	public static final RegistryObject<Item> SPAWN_TOYIRONGOLEM
				= ITEMS.register( "spawn_toyirongolem", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ToyIronGolem, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	public static final RegistryObject<Item> SPAWN_TOYWITCH
				= ITEMS.register( "spawn_toywitch", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ToyWitch, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	/**
	 * ToyVillage gets an egg like the single toys above it, through the same constructor and
	 * colours.
	 */
	public static final RegistryObject<Item> SPAWN_TOYVILLAGE
				= ITEMS.register( "spawn_toyvillage", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ToyVillage, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	/**
	 * Pizza's egg comes first, and each topping egg below points at its own ModEntityTypes field.
	 */
	public static final RegistryObject<Item> SPAWN_PIZZA
				= ITEMS.register( "spawn_pizza", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Pizza, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	// Pizza Toppings
	public static final RegistryObject<Item> SPAWN_PEPPERONI
				= ITEMS.register( "spawn_pepperoni", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Pepperoni, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	/**
	 * The pepper egg's id, "spawn_pepper", is separate from the later "spawn_peppershaker".
	 */
	public static final RegistryObject<Item> SPAWN_PEPPER
				= ITEMS.register( "spawn_pepper", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Pepper, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	public static final RegistryObject<Item> SPAWN_MUSHROOM
				= ITEMS.register( "spawn_mushroom", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.Mushroom, 0xffffff, 0x000000,
    								new Item.Properties()
				) );
	public static final RegistryObject<Item> SPAWN_SAUSAGE
				= ITEMS.register( "spawn_sausage", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Sausage, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	public static final RegistryObject<Item> SPAWN_OLIVE
				= ITEMS.register( "spawn_olive", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Olive, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	/**
	 * The id "spawn_pineapplechunk" matches the ModEntityTypes.PineappleChunk field, while the
	 * item id "pineapple" above belongs to a different entry.
	 */
	public static final RegistryObject<Item> SPAWN_PINEAPPLECHUNK
				= ITEMS.register( "spawn_pineapplechunk", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.PineappleChunk, 0xffffff, 0x000000,
    								new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_BACON
				= ITEMS.register( "spawn_bacon", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.Bacon, 0xffffff, 0x000000,
    								new Item.Properties()
				) );
	
	/**
	 * The registry id is the singular "spawn_cherry", while the entity-type field is
	 * ModEntityTypes.Cherries.
	 */
	public static final RegistryObject<Item> SPAWN_CHERRY
				= ITEMS.register( "spawn_cherry", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.Cherries, 0xffffff, 0x000000,
    								new Item.Properties()
				) );
	
	/**
	 * Begins the popcorn group: kernel, popcorn, bag, burnt and buttered each have their own
	 * entity-type field.
	 */
	public static final RegistryObject<Item> SPAWN_POPCORNKERNEL
				= ITEMS.register( "spawn_popcornkernel", () ->
					new ForgeSpawnEggItem(ModEntityTypes.PopcornKernel, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_POPCORN
				= ITEMS.register( "spawn_popcorn", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.Popcorn, 0xffffff, 0x000000,
    								new Item.Properties()
				) );
	
	/**
	 * The "spawn_popcornbag" egg is a different id from the "popcorn_bag" item, so the two do not
	 * collide within ITEMS.
	 */
	public static final RegistryObject<Item> SPAWN_POPCORNBAG
				= ITEMS.register( "spawn_popcornbag", () ->
					new ForgeSpawnEggItem(ModEntityTypes.PopcornBag, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_BURNTPOPCORN
				= ITEMS.register( "spawn_burntpopcorn", () ->
					new ForgeSpawnEggItem(ModEntityTypes.BurntPopcorn, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	/**
	 * Buttered popcorn's egg is built the same way as the other popcorn eggs.
	 */
	public static final RegistryObject<Item> SPAWN_BUTTEREDPOPCORN
				= ITEMS.register( "spawn_butteredpopcorn", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.ButteredPopcorn, 0xffffff, 0x000000,
								new Item.Properties()
				) );

	/**
	 * Begins the ice-cream eggs, each with its own entity-type field except the scoops below.
	 */
	public static final RegistryObject<Item> SPAWN_ICECREAMCONE
				= ITEMS.register( "spawn_icecreamcone", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamCone, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_ICECREAMBOWL
				= ITEMS.register( "spawn_icecreambowl", () ->
					new ForgeSpawnEggItem(ModEntityTypes.FakeVillager, 0xffffff, 0x000000,
						new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_ICECREAMSANDWICH
				= ITEMS.register( "spawn_icecreamsandwich", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.IceCreamSandwich, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	/**
	 * Whipped cream's egg id differs from the "whippedcream" item id by its "spawn_" prefix.
	 */
	public static final RegistryObject<Item> SPAWN_WHIPPEDCREAM
				= ITEMS.register( "spawn_whippedcream", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.WhippedCream, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_ICECREAMGOLEM
				= ITEMS.register( "spawn_icecreamgolem", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.IceCreamGolem, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	// Ice Cream Scoops
	
	public static final RegistryObject<Item> SPAWN_SCOOP_STRAWBERRY
				= ITEMS.register( "spawn_scoop_strawberry", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	/**
	 * All nine scoop eggs pass the same ModEntityTypes.IceCreamScoop, so they spawn the same
	 * entity type. The flavour appears only in the registry id, and nothing in this file sets a
	 * flavour on the spawned entity.
	 */
	public static final RegistryObject<Item> SPAWN_SCOOP_VANILLA
				= ITEMS.register( "spawn_scoop_vanilla", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_SCOOP_CHOCOLATE
				= ITEMS.register( "spawn_scoop_chocolate", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_SCOOP_SMORE
				= ITEMS.register( "spawn_scoop_smore", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_SCOOP_MINT
				= ITEMS.register( "spawn_scoop_mint", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_SCOOP_DICE
				= ITEMS.register( "spawn_scoop_dice", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	/**
	 * "spawn_scoop_chocolatechipcookiedough" and "spawn_scoop_cookiedough" are distinct ids, even
	 * though one contains the other.
	 */
	public static final RegistryObject<Item> SPAWN_SCOOP_CHOCOLATECHIPCOOKIEDOUGH
				= ITEMS.register( "spawn_scoop_chocolatechipcookiedough", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_SCOOP_COOKIEDOUGH
				= ITEMS.register( "spawn_scoop_cookiedough", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	/**
	 * This is the last scoop egg, and it also uses ModEntityTypes.IceCreamScoop.
	 */
	public static final RegistryObject<Item> SPAWN_SCOOP_STARRED
				= ITEMS.register( "spawn_scoop_starred", () ->
					new ForgeSpawnEggItem(ModEntityTypes.IceCreamScoop, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	// French Fries
	
	public static final RegistryObject<Item> SPAWN_FRENCHFRY
				= ITEMS.register( "spawn_frenchfry", () ->
					new ForgeSpawnEggItem(ModEntityTypes.FrenchFry, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	/**
	 * The fry-box egg uses ModEntityTypes.FrenchFryBox, separate from the single fry's
	 * ModEntityTypes.FrenchFry.
	 */
	public static final RegistryObject<Item> SPAWN_FRENCHFRYBOX
				= ITEMS.register( "spawn_frenchfrybox", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.FrenchFryBox, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	/**
	 * The hamburger and hot dog eggs each get their own entity-type field.
	 */
	public static final RegistryObject<Item> SPAWN_HAMBURGER
				= ITEMS.register( "spawn_hamburger", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Hamburger, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	public static final RegistryObject<Item> SPAWN_HOTDOG
				= ITEMS.register( "spawn_hotdog", () ->
					new ForgeSpawnEggItem(ModEntityTypes.HotDog, 0xffffff, 0x000000,
							new Item.Properties()
					) );
	
	/**
	 * The remaining eggs each use a distinct ModEntityTypes field.
	 */
	public static final RegistryObject<Item> SPAWN_GELATIN
				= ITEMS.register( "spawn_gelatin", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.Gelatin, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_CHOCOLATEMILK
				= ITEMS.register( "spawn_chocolatemilk", () ->
					new ForgeSpawnEggItem(ModEntityTypes.ChocolateMilk, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_MARSHMALLOW
				= ITEMS.register( "spawn_marshmallow", () ->
					new ForgeSpawnEggItem(ModEntityTypes.Marshmallow, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	public static final RegistryObject<Item> SPAWN_SALTSHAKER
				= ITEMS.register( "spawn_saltshaker", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.SaltShaker, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	/**
	 * The salt and pepper shakers use two separate entity-type fields.
	 */
	public static final RegistryObject<Item> SPAWN_PEPPERSHAKER
				= ITEMS.register( "spawn_peppershaker", () ->
					new ForgeSpawnEggItem(ModEntityTypes.PepperShaker, 0xffffff, 0x000000,
							new Item.Properties()
				) );
	
	/**
	 * This is the last spawn egg; block registrations follow.
	 */
	public static final RegistryObject<Item> SPAWN_GINGERBREADKING
				= ITEMS.register( "spawn_gingerbreadking", () ->
    			new ForgeSpawnEggItem(ModEntityTypes.GingerbreadKing, 0xffffff, 0x000000,
								new Item.Properties()
				) );
	
	// * ============================================ *
	// * === * Blocks * === *
	// * ============================================ *
	
	public static final RegistryObject<Block> ICE_CREAM_FREEZER		
			= BLOCKS.register("icecreamfreezer", () -> new Block(
					BlockBehaviour.Properties.m_60926_(Blocks.f_50322_).m_60978_(2.5f)
							 .m_60918_(SoundType.f_56743_)));
	
	/**
	 * ConvertedFoodBlock is not imported, so it resolves from this package,
	 * com.norravan.foodbosses.util. The four blocks from here on use it, and the rest are plain
	 * Block. Each block's Properties come from a static Properties call given a vanilla Blocks
	 * entry, followed by a chain of further calls. All of this runs only when the supplier is
	 * called during block registration.
	 */
	public static final RegistryObject<Block> CAKE_GROUND
				= BLOCKS.register("cake_ground", () -> new ConvertedFoodBlock(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60913_(1, 10)
								 .m_60918_(SoundType.f_56745_)));
	/**
	 * Built with exactly the same base block and property chain as CAKE_GROUND, so the two differ
	 * only in id.
	 */
	public static final RegistryObject<Block> DIRTCAKE
				= BLOCKS.register("dirtcake", () -> new ConvertedFoodBlock(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50145_).m_60913_(1, 10)
								 .m_60918_(SoundType.f_56745_)));
	/**
	 * Like GINGERBREAD_PLANKS and the two decoration blocks below, this chain ends with an extra
	 * no-argument call that the cake blocks and the freezer do not have.
	 */
	public static final RegistryObject<Block> CRUMBLED_COOKIE
				= BLOCKS.register("crumbled_cookie", () -> new ConvertedFoodBlock(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(0.5f, 1)
								 .m_60918_(SoundType.f_56718_).m_60999_()));
	/**
	 * Uses the same ConvertedFoodBlock class as the cake and cookie blocks but starts from a
	 * different vanilla Blocks entry.
	 */
	public static final RegistryObject<Block> GINGERBREAD_PLANKS
				= BLOCKS.register("gingerbread_planks", () -> new ConvertedFoodBlock(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_60913_(1, 2)
								 .m_60918_(SoundType.f_56736_).m_60999_()));
	/**
	 * A plain Block with no custom class, so it has only the behaviour its Properties give it. Its
	 * chain uses a no-argument call where the ConvertedFoodBlock entries use a two-number call.
	 */
	public static final RegistryObject<Block> TOY_TNT
				= BLOCKS.register("toy_tnt", () -> new Block(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50077_).m_60966_()
								 .m_60918_(SoundType.f_56740_)));
	
	/**
	 * The wallpaper and the floor below use identical property chains and differ only in the
	 * vanilla block they start from.
	 */
	public static final RegistryObject<Block> ICECREAM_WALLPAPER
				= BLOCKS.register("icecream_wallpaper", () -> new Block(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50493_).m_60999_().m_60913_(1, 1200)
								 .m_60918_(SoundType.f_56742_)));
	/**
	 * Same chain as ICECREAM_WALLPAPER, which makes this the last of the eight queued blocks.
	 */
	public static final RegistryObject<Block> CHECKERBOARD_TILED_FLOOR
				= BLOCKS.register("checkerboard_tiled_floor", () -> new Block(
						BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60999_().m_60913_(1, 1200)
								 .m_60918_(SoundType.f_56742_)));
	
	
	// * ============================================ *
	// * === * Block Items * === *
	// * ============================================ *
	public static final RegistryObject<BlockItem> ICE_CREAM_FREEZER_ITEM
				= ITEMS.register("icecreamfreezer", () ->
						new BlockItem(ICE_CREAM_FREEZER.get(), new Item.Properties()));
	
	/**
	 * Each block item calls get() on its block inside the supplier, which runs during item
	 * registration after Forge has registered blocks. Calling get() outside the supplier, at class
	 * initialisation, would fail because the block would not exist yet. The item uses the same id
	 * as its block, and since items and blocks are separate registries the shared name does not
	 * clash.
	 */
	public static final RegistryObject<BlockItem> CAKE_GROUND_ITEM
				= ITEMS.register("cake_ground", () ->
						new BlockItem(CAKE_GROUND.get(), new Item.Properties()));
	/**
	 * Wraps DIRTCAKE, which was registered under the matching block id.
	 */
	public static final RegistryObject<BlockItem> DIRTCAKE_ITEM
				= ITEMS.register("dirtcake", () ->
						new BlockItem(DIRTCAKE.get(), new Item.Properties()));
	/**
	 * Wraps CRUMBLED_COOKIE, with default Item.Properties like every block item here.
	 */
	public static final RegistryObject<BlockItem> CRUMBLED_COOKIE_ITEM
				= ITEMS.register("crumbled_cookie", () ->
						new BlockItem(CRUMBLED_COOKIE.get(), new Item.Properties()));
	/**
	 * Wraps GINGERBREAD_PLANKS, which is resolved only when this supplier runs.
	 */
	public static final RegistryObject<BlockItem> GINGERBREAD_PLANKS_ITEM
				= ITEMS.register("gingerbread_planks", () ->
						new BlockItem(GINGERBREAD_PLANKS.get(), new Item.Properties()));
	/**
	 * Wraps TOY_TNT, a plain Block, the same way the ConvertedFoodBlock items are wrapped.
	 */
	public static final RegistryObject<BlockItem> TOY_TNT_ITEM
				= ITEMS.register("toy_tnt", () ->
						new BlockItem(TOY_TNT.get(), new Item.Properties()));
	
	/**
	 * Wraps ICECREAM_WALLPAPER, which is registered under the same "icecream_wallpaper" id in
	 * BLOCKS.
	 */
	public static final RegistryObject<BlockItem> ICECREAM_WALLPAPER_ITEM
				= ITEMS.register("icecream_wallpaper", () ->
						new BlockItem(ICECREAM_WALLPAPER.get(), new Item.Properties()));
	/**
	 * This is the last block item. Each of the eight blocks has exactly one BlockItem here, so a
	 * new block needs its own matching entry to be placeable from an item.
	 */
	public static final RegistryObject<BlockItem> CHECKERBOARD_TILED_FLOOR_ITEM
				= ITEMS.register("checkerboard_tiled_floor", () ->
						new BlockItem(CHECKERBOARD_TILED_FLOOR.get(), new Item.Properties()));
	
}
