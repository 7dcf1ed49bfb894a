/*
 * Sets up the mod at load time and gives the food bosses their place in the world. The constructor
 * hooks every deferred register onto the mod event bus, loads the client and common config files,
 * starts the side's proxy, and subscribes this instance to the game event bus. Later, setup gives
 * each food entity type its ground spawn rules and starts the packet handler. While the game runs,
 * onEntityJoinLevel adds fear or hunt goals to the mobs named in the config. FoodBossBiomeModifier
 * adds weighted monster spawns to its chosen biomes, read through the codec registered here.
 */
package com.norravan.foodbosses;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.norravan.foodbosses.config.Config;
import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.AbstractHealthyFood;
import com.norravan.foodbosses.entities.AbstractUnhealthyFood;
import com.norravan.foodbosses.entities.PizzaEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.packet.PacketHandler;
import com.norravan.foodbosses.util.ClientProxy;
import com.norravan.foodbosses.util.CreativeTabRegistry;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;
import com.norravan.foodbosses.util.ServerProxy;
import com.norravan.foodbosses.util.VillagerRegistry;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * Forge builds one instance of this class for the id in MOD_ID and runs its constructor during mod
 * loading, so everything the constructor does happens once per game launch.
 */
@Mod(FoodBosses.MOD_ID)
public class FoodBosses{
	// Directly reference a slf4j logger
	public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared id that prefix uses as the namespace of every resource location it builds.
     */
    public static final String MOD_ID = "foodbosses";

    /**
     * Static and filled only by the constructor, so it is null until the mod has been constructed;
     * it holds a ClientProxy on the client and a ServerProxy otherwise.
     */
    public static ServerProxy PROXY;

    /**
     * Holds the serializer codec for FoodBossBiomeModifier. It uses the literal namespace
     * "foodbosses", which matches MOD_ID.
     */
    static DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister
		    .create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "foodbosses");
	
    /**
     * Builds a codec with a single "biomes" field, read through Biome.f_47432_, that fills the
     * record's biomes component. Biome modifier data in the game's data files resolves to this
     * codec under the name "foodbosscodec".
     */
    static RegistryObject<Codec<FoodBossBiomeModifier>> FOODBOSS_CODEC = BIOME_MODIFIER_SERIALIZERS.register("foodbosscodec", () -> RecordCodecBuilder.create(builder -> builder.group(
		    Biome.f_47432_.fieldOf("biomes").forGetter(FoodBossBiomeModifier::biomes)).apply(builder, FoodBossBiomeModifier::new)));

    /**
     * The registers must be attached to the mod bus here, during construction, so that the get()
     * calls in setup, ModEntityTypes.onAttribute and FoodBossBiomeModifier find their objects. The
     * config files are loaded before PROXY.init and before any event can reach onEntityJoinLevel,
     * which reads those values.
     */
    public FoodBosses(){
        PROXY = DistExecutor.runForDist(() -> ClientProxy::new, () -> ServerProxy::new);

        // Queues setup to run on FMLCommonSetupEvent. By then the entity types registered below
        // exist.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    	// This is the same mod bus that the lines below fetch again with
    	// FMLJavaModLoadingContext.get().getModEventBus(). Sound events and the proxy receive it
    	// through this variable.
    	IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

	    //Register deferred registers
	    RegistryHandler.itemInit();
	    RegistryHandler.blockInit();
	    // Attaches the entity type register. Every ModEntityTypes.X.get() in setup and in the
	    // biome modifier depends on this call.
	    ModEntityTypes.ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
	    CreativeTabRegistry.TABS.register(FMLJavaModLoadingContext.get().getModEventBus());
	    VillagerRegistry.DEFERRED_REGISTER_POI.register(FMLJavaModLoadingContext.get().getModEventBus());
        VillagerRegistry.DEFERRED_REGISTER_VILLAGER.register(FMLJavaModLoadingContext.get().getModEventBus());
	    // Without this line FOODBOSS_CODEC never resolves, and codec() would fail when the biome
	    // modifier is serialized.
	    BIOME_MODIFIER_SERIALIZERS.register(FMLJavaModLoadingContext.get().getModEventBus());
	    FoodBossSoundEvents.SOUND_EVENTS.register(bus);
        //Register configs
        Config.loadConfig(Config.client_config, FMLPaths.CONFIGDIR.get().resolve("foodbosses-client.toml").toString());
        // Both files live in the game's config directory. The common file supplies the spawn
        // rates, mob lists and pig flag read in this class.
        Config.loadConfig(Config.common_config, FMLPaths.CONFIGDIR.get().resolve("foodbosses-common.toml").toString());
        //Init Proxy
        PROXY.init(bus);
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Gives each food mob type SpawnPlacements.Type.ON_GROUND with the MOTION_BLOCKING_NO_LEAVES
     * heightmap and a predicate taken from Monster. Cherries are the one exception and take their
     * predicate from Mob. A new food mob that should spawn naturally needs its own line here as
     * well as a spawn entry in FoodBossBiomeModifier.
     */
    private void setup(final FMLCommonSetupEvent event) {
	    SpawnPlacements.m_21754_(ModEntityTypes.Pizza.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.PizzaSlice.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.Hamburger.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ToyVillager.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ToyPlayer.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ToyTank.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ToyIronGolem.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ToyVillage.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ToyWitch.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
	    SpawnPlacements.m_21754_(ModEntityTypes.ToyMagispeller.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.IceCreamBowl.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.IceCreamCone.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.WhippedCream.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.IceCreamScoop.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ChocolateSyrup.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.IceCreamSandwich.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.IceCreamGolem.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.HotDog.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ChocolateMilk.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.Gelatin.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.SodaCan.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.GingerbreadKing.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.GingerbreadSentry.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.FriedChicken.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.Donut.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.FrenchFryBox.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.FrenchFry.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.PastryPower.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.Marshmallow.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.PopcornKernel.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.Popcorn.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.BurntPopcorn.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.ButteredPopcorn.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.PopcornBag.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.SaltShaker.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        SpawnPlacements.m_21754_(ModEntityTypes.PepperShaker.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_);
        // Cherries use Mob::m_217057_ rather than the Monster predicate that every other type in
        // this method uses.
        SpawnPlacements.m_21754_(ModEntityTypes.Cherries.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::m_217057_);
    	//Register Packets
        PacketHandler.init();
    }

    /**
     * Forge finds this static class through its annotation and subscribes it to the mod bus. It
     * does not go through the constructor's MinecraftForge.EVENT_BUS.register(this).
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
		@SubscribeEvent
		public static void onAttribute(EntityAttributeCreationEvent event) {
			// The attribute work stays in ModEntityTypes; this only forwards the event from the
			// mod bus.
			ModEntityTypes.onAttribute(event);
		}
    }
    
    /**
     * Gives the mobs that the common config lists their reactions to the foods as they join a world:
     * a target goal against, or an avoid goal from, the unhealthy or the healthy foods, and pigs a
     * fear of the pizza. Only villagers and wandering traders run at their own speeds.
     */
    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Returns early when the level's f_46443_ flag is set, or when the entity is not a
        // PathfinderMob. The goals added below need a PathfinderMob, and the pattern binding gives
        // the code that typed mob.
        if (event.getLevel().f_46443_ || !(event.getEntity() instanceof PathfinderMob mob)) {
            return;
        }
        // The value serves as both speed arguments of each AvoidEntityGoal. A villager flees at
        // 0.5 for both, and a zombie listed in mobsRetreatUnhealthies flees at 1.0.
        double runSpeed = mob instanceof Villager || mob instanceof WanderingTrader ? 0.5D : 1.0D;
        // Each list is checked on its own, so a mob listed for both hunting and retreating from
        // the same group gets both goals. Target goals go to f_21346_ with 2 as the first
        // argument, and avoid goals go to f_21345_ with 1.
        if (isListed(FoodBossesConfig.mobsTargetUnhealthies, mob)) {
            mob.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(mob, AbstractUnhealthyFood.class, true));
        }
        if (isListed(FoodBossesConfig.mobsRetreatUnhealthies, mob)) {
            mob.f_21345_.m_25352_(1, new AvoidEntityGoal<>(mob, AbstractUnhealthyFood.class, 8.0F, runSpeed, runSpeed));
        }
        if (isListed(FoodBossesConfig.mobsTargetHealthies, mob)) {
            mob.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(mob, AbstractHealthyFood.class, true));
        }
        if (isListed(FoodBossesConfig.mobsRetreatHealthies, mob)) {
            mob.f_21345_.m_25352_(1, new AvoidEntityGoal<>(mob, AbstractHealthyFood.class, 8.0F, runSpeed, runSpeed));
        }
        // The pig check does not use the mob lists. It needs both the Pig type and the
        // pigs_runfrompizza flag, and adds an avoid goal limited to PizzaEntity with the same
        // 8-block range.
        if (mob instanceof Pig && FoodBossesConfig.pigs_runfrompizza.get()) {
            mob.f_21345_.m_25352_(1, new AvoidEntityGoal<>(mob, PizzaEntity.class, 8.0F, runSpeed, runSpeed));
        }
    }

    /** An entry names the mob's id or its type's whole namespace, as AbstractUnhealthyFood.TARGET_ENTITIES reads its list. */
    private static boolean isListed(ForgeConfigSpec.ConfigValue<List<? extends String>> list, Entity entity) {
        // The config value is read on every call, so a changed list affects mobs that join
        // afterward. Goals already added to mobs stay in place. Each check scans the list up to
        // twice.
        return list.get().contains(entity.m_20078_()) || list.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_());
    }

    /**
     * Locale.ROOT keeps the lowercasing the same in every system locale. For example,
     * prefix("PizzaSlice") yields foodbosses:pizzaslice.
     */
    public static ResourceLocation prefix(String name) {
	   return new ResourceLocation(MOD_ID, name.toLowerCase(Locale.ROOT));
	}

    /**
     * The codec builds instances of this record from the biome set listed in the data file. It
     * acts only on the biomes in that set.
     */
    public static record FoodBossBiomeModifier(HolderSet<Biome> biomes) implements BiomeModifier {

		@Override
		public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
			
			// Spawns are added only in the ADD phase, and only for biomes that pass
			// this.biomes.m_203333_. This keeps the entries from being added once per phase or to
			// every biome.
			if (phase == Phase.ADD && this.biomes.m_203333_(biome)) {
				
				// The returned list belongs to the builder and is changed in place. Entries go
				// into the MONSTER category, so they share that category's spawn limits with other
				// hostile mobs.
				List<MobSpawnSettings.SpawnerData> spawns = builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER);
				// A rate of zero or less leaves the mob out of the biome entirely. Otherwise the
				// rate becomes the spawn weight, and the mob spawns in groups of exactly one; a
				// rate of 10 gives weight 10 with group size 1 to 1.
				if(FoodBossesConfig.toyvillager_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.ToyVillager.get(), FoodBossesConfig.toyvillager_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.toywitch_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.ToyWitch.get(), FoodBossesConfig.toywitch_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.hamburger_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.Hamburger.get(), FoodBossesConfig.hamburger_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.frenchfrybox_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.FrenchFryBox.get(), FoodBossesConfig.frenchfrybox_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.chocolatemilk_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.ChocolateMilk.get(), FoodBossesConfig.chocolatemilk_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.gelatin_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.Gelatin.get(), FoodBossesConfig.gelatin_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.hotdog_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.HotDog.get(), FoodBossesConfig.hotdog_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.popcornkernel_spawnrate.get() > 0) {
					// Popcorn kernels are the one entry with a larger group, from 1 to 5 per
					// spawn, rather than single spawns.
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.PopcornKernel.get(), FoodBossesConfig.popcornkernel_spawnrate.get(), 1, 5));
				}
				if(FoodBossesConfig.saltshaker_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.SaltShaker.get(), FoodBossesConfig.saltshaker_spawnrate.get(), 1, 1));
				}
				if(FoodBossesConfig.peppershaker_spawnrate.get() > 0) {
					spawns.add(new MobSpawnSettings.SpawnerData(ModEntityTypes.PepperShaker.get(), FoodBossesConfig.peppershaker_spawnrate.get(), 1, 1));
				}
			}
		}

		@Override
		public Codec<? extends BiomeModifier> codec() {
			// Returns the codec registered on the mod bus in the constructor. It resolves only
			// after that registration has run.
			return FOODBOSS_CODEC.get();
		}
    	
    }
}
