/*
 * Declares the custom entity types of the foodbosses mod and supplies the attribute sets for each
 * type that gets one. Every RegistryObject field hands an id and a builder supplier to the shared
 * ENTITY_TYPES DeferredRegister. Forge runs those suppliers when the entity-type registry event
 * fires, and only if ENTITY_TYPES has been attached to the mod event bus. Until then each
 * RegistryObject is empty. onAttribute handles an EntityAttributeCreationEvent: it resolves those
 * RegistryObjects with get() and pairs each type with an attribute supplier taken from its entity
 * class, so it depends on the register having already been filled.
 */
package com.norravan.foodbosses.init;

import com.norravan.foodbosses.entities.AngryChickenEntity;
import com.norravan.foodbosses.entities.BaconEntity;
import com.norravan.foodbosses.entities.BurntPopcornEntity;
import com.norravan.foodbosses.entities.ButteredPopcornEntity;
import com.norravan.foodbosses.entities.CherriesEntity;
import com.norravan.foodbosses.entities.CherryEntity;
import com.norravan.foodbosses.entities.ChocolateBubbleEntity;
import com.norravan.foodbosses.entities.ChocolateMilkEntity;
import com.norravan.foodbosses.entities.ChocolateSyrupEntity;
import com.norravan.foodbosses.entities.DonutEntity;
import com.norravan.foodbosses.entities.FakeVillagerEntity;
import com.norravan.foodbosses.entities.FrenchFryBoxEntity;
import com.norravan.foodbosses.entities.FrenchFryEntity;
import com.norravan.foodbosses.entities.FriedChickenEntity;
import com.norravan.foodbosses.entities.GelatinEntity;
import com.norravan.foodbosses.entities.GingerbreadKingEntity;
import com.norravan.foodbosses.entities.GingerbreadSentryEntity;
import com.norravan.foodbosses.entities.HamburgerEntity;
import com.norravan.foodbosses.entities.HotDogEntity;
import com.norravan.foodbosses.entities.IceCreamBowlEntity;
import com.norravan.foodbosses.entities.IceCreamConeEntity;
import com.norravan.foodbosses.entities.IceCreamGolemEntity;
import com.norravan.foodbosses.entities.IceCreamProjectileEntity;
import com.norravan.foodbosses.entities.IceCreamSandwichEntity;
import com.norravan.foodbosses.entities.IceCreamScoopEntity;
import com.norravan.foodbosses.entities.MarshmallowEntity;
import com.norravan.foodbosses.entities.MushroomEntity;
import com.norravan.foodbosses.entities.OliveEntity;
import com.norravan.foodbosses.entities.PastryPowerEntity;
import com.norravan.foodbosses.entities.PepperCloudEntity;
import com.norravan.foodbosses.entities.PepperEntity;
import com.norravan.foodbosses.entities.PepperShakerEntity;
import com.norravan.foodbosses.entities.PepperoniEntity;
import com.norravan.foodbosses.entities.PineappleChunkEntity;
import com.norravan.foodbosses.entities.PizzaEntity;
import com.norravan.foodbosses.entities.PizzaSliceEntity;
import com.norravan.foodbosses.entities.PopcornBagEntity;
import com.norravan.foodbosses.entities.PopcornEntity;
import com.norravan.foodbosses.entities.PopcornKernelEntity;
import com.norravan.foodbosses.entities.PopcornProjectileEntity;
import com.norravan.foodbosses.entities.SaltShakerEntity;
import com.norravan.foodbosses.entities.SausageEntity;
import com.norravan.foodbosses.entities.SodaCanEntity;
import com.norravan.foodbosses.entities.ToyIronGolemEntity;
import com.norravan.foodbosses.entities.ToyMagispellerEntity;
import com.norravan.foodbosses.entities.ToyPlayerEntity;
import com.norravan.foodbosses.entities.ToyTNTEntity;
import com.norravan.foodbosses.entities.ToyTankEntity;
import com.norravan.foodbosses.entities.ToyVillageEntity;
import com.norravan.foodbosses.entities.ToyVillagerEntity;
import com.norravan.foodbosses.entities.ToyWitchEntity;
import com.norravan.foodbosses.entities.WhippedCreamEntity;
import com.norravan.foodbosses.entities.misc.CameraShakeEntity;
import com.norravan.foodbosses.entities.projectile.ChocolateSyrupProjectileEntity;
import com.norravan.foodbosses.entities.projectile.CondimentProjectileEntity;
import com.norravan.foodbosses.entities.projectile.GingerbreadBulletProjectileEntity;
import com.norravan.foodbosses.entities.projectile.LunchlandConvertProjectileEntity;
import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;
import com.norravan.foodbosses.entities.projectile.SprinkleCloudEntity;
import com.norravan.foodbosses.entities.projectile.SprinkleEntity;
import com.norravan.foodbosses.entities.projectile.TankProjectileEntity;
import com.norravan.foodbosses.entities.projectile.ThrownSprinklesEntity;
import com.norravan.foodbosses.entities.projectile.WhippedCreamFoamEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Everything in the class is static. The field initializers run top to bottom when the class is
 * first loaded, and each one queues its entry on ENTITY_TYPES at that moment rather than when the
 * entity is first used.
 */
public class ModEntityTypes {
	/**
	 * This is the single register that every field below passes to register, under the foodbosses
	 * namespace. It must stay above all register calls: static initializers run in source order,
	 * so a register call placed before this line would find the field still null and throw a
	 * NullPointerException while the class loads. Each id becomes foodbosses:<id>, and register
	 * rejects an id that is already queued by throwing at the time of the call. Ids must be
	 * lowercase paths, or ResourceLocation throws.
	 */
	public static DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"foodbosses");

	
	/**
	 * Fills an EntityAttributeCreationEvent with one attribute supplier for each listed type,
	 * which Forge expects for each living entity type. Each line calls get() on a RegistryObject,
	 * so this only works once the entity-type registry event has filled ENTITY_TYPES. Every type
	 * registered in this class appears here except CameraShake. Adding a new mob means both a
	 * field below and a put line here. The lines do not depend on each other, so their order
	 * carries no meaning.
	 */
	@SuppressWarnings("deprecation")
	public static void onAttribute(EntityAttributeCreationEvent event) {
		// Each line has the same shape. The first argument is the registered EntityType from
		// get(). The second is the result of m_22265_ on whatever the entity class's static
		// createAttributes returns. put accepts only EntityType<? extends LivingEntity>, so every
		// class listed here must extend LivingEntity, or the line will not compile.
		event.put(Pizza.get(), PizzaEntity.createAttributes().m_22265_());
		event.put(PizzaSlice.get(), PizzaSliceEntity.createAttributes().m_22265_());
		event.put(Pepperoni.get(), PepperoniEntity.createAttributes().m_22265_());
		event.put(Pepper.get(), PepperEntity.createAttributes().m_22265_());
		event.put(Bacon.get(), BaconEntity.createAttributes().m_22265_());
		event.put(Olive.get(), OliveEntity.createAttributes().m_22265_());
		event.put(Mushroom.get(), MushroomEntity.createAttributes().m_22265_());
		event.put(Sausage.get(), SausageEntity.createAttributes().m_22265_());
		event.put(PineappleChunk.get(), PineappleChunkEntity.createAttributes().m_22265_());
		// Hamburger's attributes come from its own createAttributes, the same as the smaller
		// pizza-group types above it; nothing here links one type's values to another's.
		event.put(Hamburger.get(), HamburgerEntity.createAttributes().m_22265_());
		event.put(ToyVillager.get(), ToyVillagerEntity.createAttributes().m_22265_());
		event.put(ToyPlayer.get(), ToyPlayerEntity.createAttributes().m_22265_());
		// ToyTNT is registered under MobCategory.MISC, yet it still gets attributes. The category
		// plays no part in whether put accepts a type; only the LivingEntity bound matters.
		event.put(ToyTNT.get(), ToyTNTEntity.createAttributes().m_22265_());
		event.put(ToyTank.get(), ToyTankEntity.createAttributes().m_22265_());
		event.put(ToyIronGolem.get(), ToyIronGolemEntity.createAttributes().m_22265_());
		event.put(ToyVillage.get(), ToyVillageEntity.createAttributes().m_22265_());
		event.put(ToyWitch.get(), ToyWitchEntity.createAttributes().m_22265_());
		event.put(ToyMagispeller.get(), ToyMagispellerEntity.createAttributes().m_22265_());
		// This is the only entry whose supplier does not come from a createAttributes method. It
		// calls the static m_35503_ on FakeVillagerEntity instead and then applies m_22265_ as the
		// other lines do. A change to how the other lines build their suppliers does not carry
		// over to this one.
		event.put(FakeVillager.get(), FakeVillagerEntity.m_35503_().m_22265_());
		event.put(IceCreamBowl.get(), IceCreamBowlEntity.createAttributes().m_22265_());
		event.put(IceCreamCone.get(), IceCreamConeEntity.createAttributes().m_22265_());
		event.put(WhippedCream.get(), WhippedCreamEntity.createAttributes().m_22265_());
		event.put(IceCreamScoop.get(), IceCreamScoopEntity.createAttributes().m_22265_());
		// WhippedCreamFoamEntity comes from the projectile package, yet it is listed here like the
		// mobs. By the put signature it has to be a LivingEntity, and the same holds for the other
		// projectile-package classes below.
		event.put(WhippedCreamFoam.get(), WhippedCreamFoamEntity.createAttributes().m_22265_());
		event.put(ChocolateSyrup.get(), ChocolateSyrupEntity.createAttributes().m_22265_());
		event.put(IceCreamSandwich.get(), IceCreamSandwichEntity.createAttributes().m_22265_());
		event.put(IceCreamGolem.get(), IceCreamGolemEntity.createAttributes().m_22265_());
		// ChocolateSyrupProjectile and IceCreamProjectile each get their own entry, separate from
		// ChocolateSyrup and the ice cream types, because every registered type needs its own put.
		event.put(ChocolateSyrupProjectile.get(), ChocolateSyrupProjectileEntity.createAttributes().m_22265_());
		event.put(IceCreamProjectile.get(), IceCreamProjectileEntity.createAttributes().m_22265_());
		event.put(HotDog.get(), HotDogEntity.createAttributes().m_22265_());
		event.put(CondimentProjectile.get(), CondimentProjectileEntity.createAttributes().m_22265_());
		event.put(MeltyCheese.get(), MeltyCheeseEntity.createAttributes().m_22265_());
		event.put(Gelatin.get(), GelatinEntity.createAttributes().m_22265_());
		event.put(ChocolateBubble.get(), ChocolateBubbleEntity.createAttributes().m_22265_());
		event.put(ChocolateMilk.get(), ChocolateMilkEntity.createAttributes().m_22265_());
		event.put(SodaCan.get(), SodaCanEntity.createAttributes().m_22265_());
		event.put(GingerbreadKing.get(), GingerbreadKingEntity.createAttributes().m_22265_());
		event.put(GingerbreadSentry.get(), GingerbreadSentryEntity.createAttributes().m_22265_());
		// The field is named GingerbreadBullet, while the class passed for its attributes is
		// GingerbreadBulletProjectileEntity. Field and class names do not have to match, but the
		// put must use the RegistryObject that was registered with this class.
		event.put(GingerbreadBullet.get(), GingerbreadBulletProjectileEntity.createAttributes().m_22265_());
		event.put(AngryChicken.get(), AngryChickenEntity.createAttributes().m_22265_());
		event.put(FriedChicken.get(), FriedChickenEntity.createAttributes().m_22265_());
		event.put(Donut.get(), DonutEntity.createAttributes().m_22265_());
		event.put(FrenchFryBox.get(), FrenchFryBoxEntity.createAttributes().m_22265_());
		event.put(FrenchFry.get(), FrenchFryEntity.createAttributes().m_22265_());
		event.put(PastryPower.get(), PastryPowerEntity.createAttributes().m_22265_());
		event.put(Marshmallow.get(), MarshmallowEntity.createAttributes().m_22265_());
		event.put(PopcornKernel.get(), PopcornKernelEntity.createAttributes().m_22265_());
		event.put(Popcorn.get(), PopcornEntity.createAttributes().m_22265_());
		event.put(BurntPopcorn.get(), BurntPopcornEntity.createAttributes().m_22265_());
		event.put(ButteredPopcorn.get(), ButteredPopcornEntity.createAttributes().m_22265_());
		event.put(PopcornBag.get(), PopcornBagEntity.createAttributes().m_22265_());
		event.put(PopcornProjectile.get(), PopcornProjectileEntity.createAttributes().m_22265_());
		event.put(SaltShaker.get(), SaltShakerEntity.createAttributes().m_22265_());
		event.put(PepperShaker.get(), PepperShakerEntity.createAttributes().m_22265_());
		event.put(PepperCloud.get(), PepperCloudEntity.createAttributes().m_22265_());
		event.put(Cherries.get(), CherriesEntity.createAttributes().m_22265_());
		event.put(Cherry.get(), CherryEntity.createAttributes().m_22265_());
		// LunchlandConvert pairs with LunchlandConvertProjectileEntity. It follows the same rule:
		// the type from get() and the attributes from that class's createAttributes.
		event.put(LunchlandConvert.get(), LunchlandConvertProjectileEntity.createAttributes().m_22265_());
		event.put(ThrownSprinkles.get(), ThrownSprinklesEntity.createAttributes().m_22265_());
		event.put(SprinkleCloud.get(), SprinkleCloudEntity.createAttributes().m_22265_());
		event.put(Sprinkle.get(), SprinkleEntity.createAttributes().m_22265_());
		// TankAmmo is the last entry. CameraShake, the final field in the class, gets no put, so
		// the LivingEntity bound does not reach CameraShakeEntity.
		event.put(TankAmmo.get(), TankProjectileEntity.createAttributes().m_22265_());
	}

	/**
	 * Each registration has one shape. register takes the id and a supplier. The supplier calls
	 * m_20704_ with the entity constructor reference and a MobCategory, chains further builder
	 * calls, and ends with m_20712_ on the same id wrapped in a foodbosses ResourceLocation and
	 * turned into a string. The supplier does not run here. Pizza and the entries down to
	 * PineappleChunk also chain m_20719_() before m_20699_, which Hamburger and every later entry
	 * omit.
	 */
	public static final RegistryObject<EntityType<PizzaEntity>> Pizza = ENTITY_TYPES.register("pizza",
			() -> EntityType.Builder.m_20704_(PizzaEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(3.5f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "pizza").toString()));
	
	/**
	 * The chain matches Pizza, except that m_20699_ gets 1.2f instead of 3.5f as its first
	 * argument; the second stays 0.4f.
	 */
	public static final RegistryObject<EntityType<PizzaSliceEntity>> PizzaSlice = ENTITY_TYPES.register("pizza_slice",
			() -> EntityType.Builder.m_20704_(PizzaSliceEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(1.2f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "pizza_slice").toString()));
	
	/**
	 * Pepperoni, Pepper, Bacon, Olive, Mushroom, Sausage and PineappleChunk all pass 0.4f, 0.4f to
	 * m_20699_ and differ only in id and constructor. A change meant for the whole group has to be
	 * repeated on each field.
	 */
	public static final RegistryObject<EntityType<PepperoniEntity>> Pepperoni = ENTITY_TYPES.register("pepperoni",
			() -> EntityType.Builder.m_20704_(PepperoniEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "pepperoni").toString()));
	
	public static final RegistryObject<EntityType<PepperEntity>> Pepper = ENTITY_TYPES.register("pepper",
			() -> EntityType.Builder.m_20704_(PepperEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "pepper").toString()));
	
	public static final RegistryObject<EntityType<BaconEntity>> Bacon = ENTITY_TYPES.register("bacon",
			() -> EntityType.Builder.m_20704_(BaconEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "bacon").toString()));
	
	public static final RegistryObject<EntityType<OliveEntity>> Olive = ENTITY_TYPES.register("olive",
			() -> EntityType.Builder.m_20704_(OliveEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "olive").toString()));
	
	public static final RegistryObject<EntityType<MushroomEntity>> Mushroom = ENTITY_TYPES.register("mushroom",
			() -> EntityType.Builder.m_20704_(MushroomEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "mushroom").toString()));
	
	public static final RegistryObject<EntityType<SausageEntity>> Sausage = ENTITY_TYPES.register("sausage",
			() -> EntityType.Builder.m_20704_(SausageEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "sausage").toString()));
	
	/**
	 * The id pineapple_chunk is written twice, once as the register key and once inside the
	 * ResourceLocation. Nothing ties the two together, so a rename must change both strings to
	 * keep them equal.
	 */
	public static final RegistryObject<EntityType<PineappleChunkEntity>> PineappleChunk = ENTITY_TYPES.register("pineapple_chunk",
			() -> EntityType.Builder.m_20704_(PineappleChunkEntity::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "pineapple_chunk").toString()));

	/**
	 * There is no m_20719_() in this chain, unlike the entries above it. m_20699_ receives 1f and
	 * 0.4f.
	 */
	public static final RegistryObject<EntityType<HamburgerEntity>> Hamburger = ENTITY_TYPES.register("hamburger",
			() -> EntityType.Builder.m_20704_(HamburgerEntity::new, MobCategory.MONSTER).m_20699_(1f, 0.4f)
					.m_20712_(new ResourceLocation("foodbosses", "hamburger").toString()));

	/**
	 * From here on, most declarations sit on one line but keep the same shape. ToyVillager,
	 * ToyPlayer, ToyWitch and FakeVillager all pass 0.6f, 1.95f to m_20699_. ToyMagispeller keeps
	 * the 0.6f first value and passes 2.3f as the second.
	 */
	public static final RegistryObject<EntityType<ToyVillagerEntity>> ToyVillager = ENTITY_TYPES.register("toyvillager", () -> EntityType.Builder.m_20704_(ToyVillagerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_(new ResourceLocation("foodbosses", "toyvillager").toString()));
	public static final RegistryObject<EntityType<ToyPlayerEntity>> ToyPlayer = ENTITY_TYPES.register("toyplayer", () -> EntityType.Builder.m_20704_(ToyPlayerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_(new ResourceLocation("foodbosses", "toyplayer").toString()));
	/**
	 * ToyTNT is one of only two types in this class registered under MobCategory.MISC; the other
	 * is CameraShake. Every other entry uses MobCategory.MONSTER.
	 */
	public static final RegistryObject<EntityType<ToyTNTEntity>> ToyTNT = ENTITY_TYPES.register("toytnt", () -> EntityType.Builder.m_20704_(ToyTNTEntity::new, MobCategory.MISC).m_20699_(1f, 1f).m_20712_(new ResourceLocation("foodbosses", "toytnt").toString()));
	public static final RegistryObject<EntityType<ToyTankEntity>> ToyTank = ENTITY_TYPES.register("toytank", () -> EntityType.Builder.m_20704_(ToyTankEntity::new, MobCategory.MONSTER).m_20699_(1.2f, 1.4f).m_20712_(new ResourceLocation("foodbosses", "toytank").toString()));
	public static final RegistryObject<EntityType<ToyIronGolemEntity>> ToyIronGolem = ENTITY_TYPES.register("toyirongolem", () -> EntityType.Builder.m_20704_(ToyIronGolemEntity::new, MobCategory.MONSTER).m_20699_(1.4f, 2.7f).m_20712_(new ResourceLocation("foodbosses", "toyirongolem").toString()));
	/**
	 * ToyVillage passes 4.5f, 5.0f. The 5.0f is the largest second argument given to m_20699_
	 * anywhere in the class.
	 */
	public static final RegistryObject<EntityType<ToyVillageEntity>> ToyVillage = ENTITY_TYPES.register("toyvillage", () -> EntityType.Builder.m_20704_(ToyVillageEntity::new, MobCategory.MONSTER).m_20699_(4.5f, 5.0f).m_20712_(new ResourceLocation("foodbosses", "toyvillage").toString()));
	public static final RegistryObject<EntityType<ToyWitchEntity>> ToyWitch = ENTITY_TYPES.register("toywitch", () -> EntityType.Builder.m_20704_(ToyWitchEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_(new ResourceLocation("foodbosses", "toywitch").toString()));
	public static final RegistryObject<EntityType<ToyMagispellerEntity>> ToyMagispeller = ENTITY_TYPES.register("toymagispeller", () -> EntityType.Builder.m_20704_(ToyMagispellerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 2.3f).m_20712_(new ResourceLocation("foodbosses", "toymagispeller").toString()));
	/**
	 * The id fake_villager uses an underscore, while the toy ids above run their words together.
	 * Lookups elsewhere go by the exact string as written here, not by the field name.
	 */
	public static final RegistryObject<EntityType<FakeVillagerEntity>> FakeVillager = ENTITY_TYPES.register("fake_villager", () -> EntityType.Builder.m_20704_(FakeVillagerEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_(new ResourceLocation("foodbosses", "fake_villager").toString()));
	/**
	 * The literal arguments in the ice cream group, such as 2.75f, 1.94f here, are written
	 * directly into each chain. Nothing in the class derives them or shares them between entries.
	 */
	public static final RegistryObject<EntityType<IceCreamBowlEntity>> IceCreamBowl = ENTITY_TYPES.register("icecreambowl", () -> EntityType.Builder.m_20704_(IceCreamBowlEntity::new, MobCategory.MONSTER).m_20699_(2.75f, 1.94f).m_20712_(new ResourceLocation("foodbosses", "icecreambowl").toString()));
	public static final RegistryObject<EntityType<IceCreamConeEntity>> IceCreamCone = ENTITY_TYPES.register("icecreamcone", () -> EntityType.Builder.m_20704_(IceCreamConeEntity::new, MobCategory.MONSTER).m_20699_(1.1875f, 3.3125f).m_20712_(new ResourceLocation("foodbosses", "icecreamcone").toString()));
	public static final RegistryObject<EntityType<WhippedCreamEntity>> WhippedCream = ENTITY_TYPES.register("whippedcream", () -> EntityType.Builder.m_20704_(WhippedCreamEntity::new, MobCategory.MONSTER).m_20699_(0.75f, 2.875f).m_20712_(new ResourceLocation("foodbosses", "whippedcream").toString()));
	public static final RegistryObject<EntityType<IceCreamScoopEntity>> IceCreamScoop = ENTITY_TYPES.register("icecreamscoop", () -> EntityType.Builder.m_20704_(IceCreamScoopEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "icecreamscoop").toString()));
	/**
	 * Although its class sits in the projectile package, this type is registered under MONSTER
	 * with the same builder chain as the mobs. IceCreamScoop just above passes the same 0.8f,
	 * 0.8f.
	 */
	public static final RegistryObject<EntityType<WhippedCreamFoamEntity>> WhippedCreamFoam = ENTITY_TYPES.register("whippedcreamfoam", () -> EntityType.Builder.m_20704_(WhippedCreamFoamEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "whippedcreamfoam").toString()));
	/**
	 * The id chocolate_syrup belongs to ChocolateSyrupEntity. The projectile type further down
	 * uses the different id chocolatesyrup_projectile, so the two cannot be confused when looked
	 * up by id.
	 */
	public static final RegistryObject<EntityType<ChocolateSyrupEntity>> ChocolateSyrup = ENTITY_TYPES.register("chocolate_syrup", () -> EntityType.Builder.m_20704_(ChocolateSyrupEntity::new, MobCategory.MONSTER).m_20699_(1.5f, 4.25f).m_20712_(new ResourceLocation("foodbosses", "chocolate_syrup").toString()));
	public static final RegistryObject<EntityType<IceCreamSandwichEntity>> IceCreamSandwich = ENTITY_TYPES.register("icecreamsandwich", () -> EntityType.Builder.m_20704_(IceCreamSandwichEntity::new, MobCategory.MONSTER).m_20699_(1f, 3.5f).m_20712_(new ResourceLocation("foodbosses", "icecreamsandwich").toString()));
	public static final RegistryObject<EntityType<IceCreamGolemEntity>> IceCreamGolem = ENTITY_TYPES.register("icecreamgolem", () -> EntityType.Builder.m_20704_(IceCreamGolemEntity::new, MobCategory.MONSTER).m_20699_(0.7f, 1.9f).m_20712_(new ResourceLocation("foodbosses", "icecreamgolem").toString()));
	
	/**
	 * The id is spelled chocolatesyrup_projectile, with no separator between the first two words.
	 * Any data or lookups keyed by this id must use that exact spelling.
	 */
	public static final RegistryObject<EntityType<ChocolateSyrupProjectileEntity>> ChocolateSyrupProjectile = ENTITY_TYPES.register("chocolatesyrup_projectile", () -> EntityType.Builder.m_20704_(ChocolateSyrupProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "chocolatesyrup_projectile").toString()));
	/**
	 * Several small types pass 0.8f, 0.8f to m_20699_: this one, ChocolateSyrupProjectile,
	 * CondimentProjectile, MeltyCheese, GingerbreadBullet, PopcornProjectile, ThrownSprinkles,
	 * Sprinkle and TankAmmo, as well as IceCreamScoop and WhippedCreamFoam.
	 */
	public static final RegistryObject<EntityType<IceCreamProjectileEntity>> IceCreamProjectile = ENTITY_TYPES.register("ice_cream_projectile", () -> EntityType.Builder.m_20704_(IceCreamProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "ice_cream_projectile").toString()));
	
	/**
	 * This returns to the multi-line layout of the first entries. The chain itself matches the
	 * one-line declarations.
	 */
	public static final RegistryObject<EntityType<HotDogEntity>> HotDog = ENTITY_TYPES.register("hotdog",
			() -> EntityType.Builder.m_20704_(HotDogEntity::new, MobCategory.MONSTER).m_20699_(0.625f, 3.5f)
					.m_20712_(new ResourceLocation("foodbosses", "hotdog").toString()));
	
	public static final RegistryObject<EntityType<CondimentProjectileEntity>> CondimentProjectile = ENTITY_TYPES.register("condiment_projectile",
			() -> EntityType.Builder.m_20704_(CondimentProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f)
					.m_20712_(new ResourceLocation("foodbosses", "condiment_projectile").toString()));
	
	public static final RegistryObject<EntityType<MeltyCheeseEntity>> MeltyCheese = ENTITY_TYPES.register("melty_cheese",
			() -> EntityType.Builder.m_20704_(MeltyCheeseEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f)
					.m_20712_(new ResourceLocation("foodbosses", "melty_cheese").toString()));
	
	/**
	 * Gelatin passes 3.75f, 2.375f. After SprinkleCloud's 5f and ToyVillage's 4.5f, its first
	 * argument is the next largest in the class.
	 */
	public static final RegistryObject<EntityType<GelatinEntity>> Gelatin = ENTITY_TYPES.register("gelatin", () -> EntityType.Builder.m_20704_(GelatinEntity::new, MobCategory.MONSTER).m_20699_(3.75f, 2.375f).m_20712_(new ResourceLocation("foodbosses", "gelatin").toString()));
	public static final RegistryObject<EntityType<ChocolateBubbleEntity>> ChocolateBubble = ENTITY_TYPES.register("chocolate_bubble", () -> EntityType.Builder.m_20704_(ChocolateBubbleEntity::new, MobCategory.MONSTER).m_20699_(2f, 2f).m_20712_(new ResourceLocation("foodbosses", "chocolate_bubble").toString()));
	public static final RegistryObject<EntityType<ChocolateMilkEntity>> ChocolateMilk = ENTITY_TYPES.register("chocolate_milk", () -> EntityType.Builder.m_20704_(ChocolateMilkEntity::new, MobCategory.MONSTER).m_20699_(1.25f, 2.8125f).m_20712_(new ResourceLocation("foodbosses", "chocolate_milk").toString()));
	public static final RegistryObject<EntityType<SodaCanEntity>> SodaCan = ENTITY_TYPES.register("soda_can", () -> EntityType.Builder.m_20704_(SodaCanEntity::new, MobCategory.MONSTER).m_20699_(0.75f, 1.625f).m_20712_(new ResourceLocation("foodbosses", "soda_can").toString()));
	
	/**
	 * GingerbreadKing, GingerbreadSentry and GingerbreadBullet are declared together, but each is
	 * registered on its own. None of these fields reads another.
	 */
	public static final RegistryObject<EntityType<GingerbreadKingEntity>> GingerbreadKing = ENTITY_TYPES.register("gingerbread_king", () -> EntityType.Builder.m_20704_(GingerbreadKingEntity::new, MobCategory.MONSTER).m_20699_(1.5f, 4f).m_20712_(new ResourceLocation("foodbosses", "gingerbread_king").toString()));
	public static final RegistryObject<EntityType<GingerbreadSentryEntity>> GingerbreadSentry = ENTITY_TYPES.register("gingerbread_sentry", () -> EntityType.Builder.m_20704_(GingerbreadSentryEntity::new, MobCategory.MONSTER).m_20699_(1f, 2.8f).m_20712_(new ResourceLocation("foodbosses", "gingerbread_sentry").toString()));
	public static final RegistryObject<EntityType<GingerbreadBulletProjectileEntity>> GingerbreadBullet = ENTITY_TYPES.register("gingerbread_bullet", () -> EntityType.Builder.m_20704_(GingerbreadBulletProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "gingerbread_bullet").toString()));
	
	/**
	 * AngryChicken, FriedChicken and Donut follow the standard chain under MONSTER, each with its
	 * own pair of m_20699_ arguments.
	 */
	public static final RegistryObject<EntityType<AngryChickenEntity>> AngryChicken = ENTITY_TYPES.register("angry_chicken", () -> EntityType.Builder.m_20704_(AngryChickenEntity::new, MobCategory.MONSTER).m_20699_(0.4f, 0.7f).m_20712_(new ResourceLocation("foodbosses", "angry_chicken").toString()));
	public static final RegistryObject<EntityType<FriedChickenEntity>> FriedChicken = ENTITY_TYPES.register("fried_chicken", () -> EntityType.Builder.m_20704_(FriedChickenEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 3f).m_20712_(new ResourceLocation("foodbosses", "fried_chicken").toString()));
	public static final RegistryObject<EntityType<DonutEntity>> Donut = ENTITY_TYPES.register("donut", () -> EntityType.Builder.m_20704_(DonutEntity::new, MobCategory.MONSTER).m_20699_(2.5f, 1f).m_20712_(new ResourceLocation("foodbosses", "donut").toString()));
	
	public static final RegistryObject<EntityType<FrenchFryBoxEntity>> FrenchFryBox = ENTITY_TYPES.register("french_fry_box", () -> EntityType.Builder.m_20704_(FrenchFryBoxEntity::new, MobCategory.MONSTER).m_20699_(1.2f, 2.3f).m_20712_(new ResourceLocation("foodbosses", "french_fry_box").toString()));
	/**
	 * FrenchFry passes 0.25f as its first m_20699_ argument, the smallest first value in the
	 * class.
	 */
	public static final RegistryObject<EntityType<FrenchFryEntity>> FrenchFry = ENTITY_TYPES.register("french_fry", () -> EntityType.Builder.m_20704_(FrenchFryEntity::new, MobCategory.MONSTER).m_20699_(0.25f, 2f).m_20712_(new ResourceLocation("foodbosses", "french_fry").toString()));
	public static final RegistryObject<EntityType<PastryPowerEntity>> PastryPower = ENTITY_TYPES.register("pastrypower", () -> EntityType.Builder.m_20704_(PastryPowerEntity::new, MobCategory.MONSTER).m_20699_(2f, 2.75f).m_20712_(new ResourceLocation("foodbosses", "pastrypower").toString()));
	public static final RegistryObject<EntityType<MarshmallowEntity>> Marshmallow = ENTITY_TYPES.register("marshmallow", () -> EntityType.Builder.m_20704_(MarshmallowEntity::new, MobCategory.MONSTER).m_20699_(0.75f, 1f).m_20712_(new ResourceLocation("foodbosses", "marshmallow").toString()));
	
	/**
	 * The four popcorn variants that follow differ by id and constructor. PopcornKernel passes
	 * 0.4f, 0.25f, while Popcorn, BurntPopcorn and ButteredPopcorn all pass 0.4f, 0.75f.
	 */
	public static final RegistryObject<EntityType<PopcornKernelEntity>> PopcornKernel = ENTITY_TYPES.register("popcorn_kernel", () -> EntityType.Builder.m_20704_(PopcornKernelEntity::new, MobCategory.MONSTER).m_20699_(0.4f, 0.25f).m_20712_(new ResourceLocation("foodbosses", "popcorn_kernel").toString()));
	public static final RegistryObject<EntityType<PopcornEntity>> Popcorn = ENTITY_TYPES.register("popcorn", () -> EntityType.Builder.m_20704_(PopcornEntity::new, MobCategory.MONSTER).m_20699_(0.4f, 0.75f).m_20712_(new ResourceLocation("foodbosses", "popcorn").toString()));
	public static final RegistryObject<EntityType<BurntPopcornEntity>> BurntPopcorn = ENTITY_TYPES.register("burnt_popcorn", () -> EntityType.Builder.m_20704_(BurntPopcornEntity::new, MobCategory.MONSTER).m_20699_(0.4f, 0.75f).m_20712_(new ResourceLocation("foodbosses", "burnt_popcorn").toString()));
	public static final RegistryObject<EntityType<ButteredPopcornEntity>> ButteredPopcorn = ENTITY_TYPES.register("buttered_popcorn", () -> EntityType.Builder.m_20704_(ButteredPopcornEntity::new, MobCategory.MONSTER).m_20699_(0.4f, 0.75f).m_20712_(new ResourceLocation("foodbosses", "buttered_popcorn").toString()));
	public static final RegistryObject<EntityType<PopcornBagEntity>> PopcornBag = ENTITY_TYPES.register("popcorn_bag", () -> EntityType.Builder.m_20704_(PopcornBagEntity::new, MobCategory.MONSTER).m_20699_(1.2f, 1f).m_20712_(new ResourceLocation("foodbosses", "popcorn_bag").toString()));
	public static final RegistryObject<EntityType<PopcornProjectileEntity>> PopcornProjectile = ENTITY_TYPES.register("popcorn_projectile", () -> EntityType.Builder.m_20704_(PopcornProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "popcorn_projectile").toString()));
	
	/**
	 * SaltShaker, PepperShaker and PepperCloud share the pair 0.75f, 2.0f and differ only in id
	 * and constructor.
	 */
	public static final RegistryObject<EntityType<SaltShakerEntity>> SaltShaker = ENTITY_TYPES.register("salt_shaker", () -> EntityType.Builder.m_20704_(SaltShakerEntity::new, MobCategory.MONSTER).m_20699_(0.75f, 2.0f).m_20712_(new ResourceLocation("foodbosses", "salt_shaker").toString()));
	public static final RegistryObject<EntityType<PepperShakerEntity>> PepperShaker = ENTITY_TYPES.register("pepper_shaker", () -> EntityType.Builder.m_20704_(PepperShakerEntity::new, MobCategory.MONSTER).m_20699_(0.75f, 2.0f).m_20712_(new ResourceLocation("foodbosses", "pepper_shaker").toString()));
	public static final RegistryObject<EntityType<PepperCloudEntity>> PepperCloud = ENTITY_TYPES.register("pepper_cloud", () -> EntityType.Builder.m_20704_(PepperCloudEntity::new, MobCategory.MONSTER).m_20699_(0.75f, 2.0f).m_20712_(new ResourceLocation("foodbosses", "pepper_cloud").toString()));
	
	/**
	 * Cherries and Cherry are separate types with separate ids (cherries and cherry), each with
	 * its own constructor and its own put in onAttribute.
	 */
	public static final RegistryObject<EntityType<CherriesEntity>> Cherries = ENTITY_TYPES.register("cherries", () -> EntityType.Builder.m_20704_(CherriesEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 2f).m_20712_(new ResourceLocation("foodbosses", "cherries").toString()));
	public static final RegistryObject<EntityType<CherryEntity>> Cherry = ENTITY_TYPES.register("cherry", () -> EntityType.Builder.m_20704_(CherryEntity::new, MobCategory.MONSTER).m_20699_(0.7f, 0.7f).m_20712_(new ResourceLocation("foodbosses", "cherry").toString()));

	/**
	 * LunchlandConvert passes 0.5f, 0.5f, a pair shared only with CameraShake. Its id
	 * lunchland_convert drops the word projectile that appears in the class name.
	 */
	public static final RegistryObject<EntityType<LunchlandConvertProjectileEntity>> LunchlandConvert = ENTITY_TYPES.register("lunchland_convert", () -> EntityType.Builder.m_20704_(LunchlandConvertProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.5f, 0.5f).m_20712_(new ResourceLocation("foodbosses", "lunchland_convert").toString()));
	
	/**
	 * The field is named ThrownSprinkles, but the id is sprinkles, and the next two fields use
	 * sprinkle_cloud and sprinkle. Lookups by id must use these strings, not the field names.
	 */
	public static final RegistryObject<EntityType<ThrownSprinklesEntity>> ThrownSprinkles = ENTITY_TYPES.register("sprinkles", () -> EntityType.Builder.m_20704_(ThrownSprinklesEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "sprinkles").toString()));
	/**
	 * SprinkleCloud passes 5f as its first m_20699_ argument, the largest first value in the
	 * class.
	 */
	public static final RegistryObject<EntityType<SprinkleCloudEntity>> SprinkleCloud = ENTITY_TYPES.register("sprinkle_cloud", () -> EntityType.Builder.m_20704_(SprinkleCloudEntity::new, MobCategory.MONSTER).m_20699_(5f, 1.2f).m_20712_(new ResourceLocation("foodbosses", "sprinkle_cloud").toString()));
	public static final RegistryObject<EntityType<SprinkleEntity>> Sprinkle = ENTITY_TYPES.register("sprinkle", () -> EntityType.Builder.m_20704_(SprinkleEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "sprinkle").toString()));

	/**
	 * The field is TankAmmo, the id is tank_ammo, and the constructor comes from
	 * TankProjectileEntity. All three names differ, so a search by any one of them finds only part
	 * of the wiring.
	 */
	public static final RegistryObject<EntityType<TankProjectileEntity>> TankAmmo = ENTITY_TYPES.register("tank_ammo", () -> EntityType.Builder.m_20704_(TankProjectileEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 0.8f).m_20712_(new ResourceLocation("foodbosses", "tank_ammo").toString()));

	/**
	 * This is the only chain with calls between m_20699_ and m_20712_: m_20702_ with 4 and
	 * m_20717_ with 20. It is registered under MISC like ToyTNT, and it is the one type with no
	 * put in onAttribute.
	 */
	public static final RegistryObject<EntityType<CameraShakeEntity>> CameraShake = ENTITY_TYPES.register("camera_shake", () -> EntityType.Builder.m_20704_(CameraShakeEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20702_(4).m_20717_(20).m_20712_(new ResourceLocation("foodbosses", "camera_shake").toString()));
}
