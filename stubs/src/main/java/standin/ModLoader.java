// Plain stand-in for Forge's mod loading: what the game does for one mod, and no more.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

/**
 * Loads the mod once per JVM (its registers are static): construct the @Mod class, register its
 * @Mod.EventBusSubscriber classes, fire the registry events in the game's order, then attribute
 * creation and common setup (and, on a client, the client stage).
 */
public final class ModLoader {
    public static final String MOD_ID = "foodbosses";
    public static final String MOD_PACKAGE = "com.norravan.foodbosses";

    /** Registries fired first, in this order; the rest follow by name, and creative tabs come last. */
    private static final List<ResourceLocation> REGISTRY_ORDER = List.of(
            new ResourceLocation("minecraft", "block"),
            new ResourceLocation("minecraft", "item"),
            new ResourceLocation("minecraft", "entity_type"),
            new ResourceLocation("minecraft", "point_of_interest_type"),
            new ResourceLocation("minecraft", "villager_profession"));
    private static final ResourceLocation CREATIVE_TABS = new ResourceLocation("minecraft", "creative_mode_tab");

    private static ModLoader loaded;

    private final Dist dist;
    private final Path gameDir;
    private final IEventBus modBus;
    private final Object modInstance;
    private final List<Class<?>> subscribers = new ArrayList<>();
    private final List<ResourceLocation> firedRegistries = new ArrayList<>();
    private ClientRendering clientRendering;

    private ModLoader(Dist dist, Path gameDir) throws ReflectiveOperationException {
        this.dist = dist;
        this.gameDir = gameDir;
        FMLEnvironment.dist = dist;
        FMLPaths.setGameDir(gameDir);
        FMLPaths.CONFIGDIR.get();
        bootstrapVanilla();

        List<Class<?>> modClasses = scanModClasses();
        this.modBus = FMLJavaModLoadingContext.begin(MOD_ID).getModEventBus();

        Class<?> mainClass = null;
        for (Class<?> c : modClasses) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(MOD_ID)) mainClass = c;
        }
        if (mainClass == null) throw new IllegalStateException("No @Mod(\"" + MOD_ID + "\") class under " + MOD_PACKAGE);
        this.modInstance = mainClass.getDeclaredConstructor().newInstance();

        for (Class<?> c : modClasses) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            if (!sub.modid().isEmpty() && !sub.modid().equals(MOD_ID)) continue;
            if (!Arrays.asList(sub.value()).contains(dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            subscribers.add(c);
        }

        fireRegistryEvents();
        loadTags();

        modBus.post(new EntityAttributeCreationEvent(ForgeHooks.modifiableAttributes()));

        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) clientStage();
    }

    /** Loads the mod (once per JVM; later calls return the first load, which must have the same side). */
    public static synchronized ModLoader load(Dist dist, Path gameDir) {
        if (loaded != null) {
            if (loaded.dist != dist) throw new IllegalStateException("The mod is already loaded on " + loaded.dist);
            return loaded;
        }
        try {
            loaded = new ModLoader(dist, gameDir.toAbsolutePath().normalize());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Loading " + MOD_ID + " failed", e);
        }
        return loaded;
    }

    public Dist dist() {
        return dist;
    }

    public Path gameDir() {
        return gameDir;
    }

    public IEventBus modBus() {
        return modBus;
    }

    public Object modInstance() {
        return modInstance;
    }

    /** The @Mod.EventBusSubscriber classes registered, in the order found. */
    public List<Class<?>> subscribers() {
        return Collections.unmodifiableList(subscribers);
    }

    /** The registries whose RegisterEvent fired, in order. */
    public List<ResourceLocation> firedRegistries() {
        return Collections.unmodifiableList(firedRegistries);
    }

    /**
     * The client's part after common setup: client setup, then the layer-definition and renderer
     * events (posted on {@link #modBus} by ClientRendering.load).
     */
    private void clientStage() {
        modBus.post(new FMLClientSetupEvent());
        this.clientRendering = ClientRendering.load(modBus);
    }

    /** The client's entity renderers, built from the two client events (null when loaded as a server). */
    public ClientRendering clientRendering() {
        return clientRendering;
    }

    private void fireRegistryEvents() {
        List<ForgeRegistry<?>> all = RegistryManager.ACTIVE.getRegistries();
        List<ForgeRegistry<?>> ordered = new ArrayList<>();
        for (ResourceLocation name : REGISTRY_ORDER) {
            for (ForgeRegistry<?> r : all) if (r.getRegistryName().equals(name)) ordered.add(r);
        }
        all.stream()
                .filter(r -> !ordered.contains(r) && !r.getRegistryName().equals(CREATIVE_TABS))
                .sorted((a, b) -> a.getRegistryName().toString().compareTo(b.getRegistryName().toString()))
                .forEach(ordered::add);
        for (ForgeRegistry<?> r : all) if (r.getRegistryName().equals(CREATIVE_TABS)) ordered.add(r);

        for (ForgeRegistry<?> registry : ordered) {
            modBus.post(new RegisterEvent(registry));
            firedRegistries.add(registry.getRegistryName());
            if (registry == ForgeRegistries.BLOCKS) {
                for (Block b : ForgeRegistries.BLOCKS) if (b.id() == null) b.setId(ForgeRegistries.BLOCKS.getKey(b));
            }
        }
    }

    /** The game's own entries the mod names, under their minecraft: ids. */
    private static void bootstrapVanilla() {
        // This only forces the Items class to initialise; no vanilla item goes into ITEMS here,
        // unlike the game, whose item registry holds every vanilla item.
        Items.f_42452_.getClass();
        for (Block b : staticValues(Blocks.class, Block.class)) {
            if (b.id() != null && !ForgeRegistries.BLOCKS.containsKey(b.id())) ForgeRegistries.BLOCKS.register(b.id(), b);
        }
        for (SoundEvent s : staticValues(SoundEvents.class, SoundEvent.class)) {
            if (!ForgeRegistries.SOUND_EVENTS.containsKey(s.m_11660_())) ForgeRegistries.SOUND_EVENTS.register(s.m_11660_(), s);
        }
        for (var p : ParticleTypes.ALL) {
            ResourceLocation id = new ResourceLocation(p.m_5942_());
            if (!ForgeRegistries.PARTICLE_TYPES.containsKey(id)) ForgeRegistries.PARTICLE_TYPES.register(id, p);
        }
        // Only the none profession is registered in this stub; the game's profession registry
        // holds every vanilla profession.
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation("minecraft", "none"), VillagerProfession.f_35585_);
        for (EntityType<?> t : staticValues(EntityType.class, EntityType.class)) {
            ResourceLocation id = EntityType.m_20613_(t);
            if (!ForgeRegistries.ENTITY_TYPES.containsKey(id)) ForgeRegistries.ENTITY_TYPES.register(id, t);
        }
    }

    /**
     * What a server start does with the data: each biome is read afresh, then every
     * data/<ns>/forge/biome_modifier/*.json is decoded with the codec registered under its "type" and
     * run over every biome.
     */
    public static void applyBiomeModifiers() {
        ForgeRegistry<Codec<? extends BiomeModifier>> codecs = RegistryManager.ACTIVE.getRegistry(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (String path : resourcesUnder("data")) {
            // Modifiers come only from class-path resources here; the game also reads them from
            // the world's data packs.
            if (!path.matches("data/[^/]+/forge/biome_modifier/[^/]+\\.json")) continue;
            JsonObject json;
            try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(path)) {
                json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Codec<? extends BiomeModifier> codec = codecs.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("Unknown biome modifier type in " + path);
            modifiers.add(codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, e -> { throw new IllegalStateException(path + ": " + e); }));
        }
        for (Holder.Reference<Biome> biome : Biome.all()) {
            // Spawn lists are emptied for every category before the modifiers run, so each biome
            // ends with only what the modifiers add; in the game a biome keeps the spawners from
            // its own data, and modifiers add to or remove from them.
            for (MobCategory category : MobCategory.values()) biome.m_203334_().m_47518_().getSpawners(category).clear();
            ModifiableBiomeInfo.applyBiomeModifiers(biome, modifiers);
        }
    }

    /**
     * What a data load does with tags: each data/<ns>/tags/<registry path>/<name>.json names ids of
     * that registry, whose holders then carry the tag <ns>:<name>.
     */
    private static void loadTags() {
        List<String> paths = resourcesUnder("data");
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.getRegistries()) {
            String dir = "/tags/" + registry.getRegistryName().m_135815_() + "/";
            for (String path : paths) {
                int at = path.indexOf(dir);
                if (at < 0 || !path.endsWith(".json") || path.indexOf('/', "data/".length()) != at) continue;
                TagKey tag = new TagKey<>(registry.getRegistryName(), new ResourceLocation(path.substring("data/".length(), at),
                        path.substring(at + dir.length(), path.length() - ".json".length())));
                try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(path)) {
                    // Tags come only from class-path resources, and each value is read as a plain
                    // id string; the game's tag loader also takes #tag references, {id, required}
                    // objects and a replace flag, none of which this stub handles. An id with no
                    // holder is skipped silently, where the game reports a missing required entry
                    // and does not load the tag.
                    for (var v : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        registry.getHolder(new ResourceLocation(v.getAsString())).ifPresent(h -> ((Holder.Reference) h).addTag(tag));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /** The values of the public static fields of the given type in a class. */
    static <T> List<T> staticValues(Class<?> holder, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Field f : holder.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || !type.isAssignableFrom(f.getType())) continue;
            try {
                Object v = f.get(null);
                if (v != null && !out.contains(v)) out.add(type.cast(v));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** Every class compiled under the mod's package (directories or a jar on the class path). */
    private static List<Class<?>> scanModClasses() {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<String> names = new ArrayList<>();
        for (String n : resourcesUnder(MOD_PACKAGE.replace('.', '/'))) {
            if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
        }
        Collections.sort(names);
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            try {
                classes.add(Class.forName(n, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // A class that cannot be resolved on this side (e.g. client-only) is skipped, as Forge's scan does not load it either.
            }
        }
        return classes;
    }

    /** The paths of the files under a folder of the class path (directories or jars), from the class path's root. */
    private static List<String> resourcesUnder(String dir) {
        List<String> paths = new ArrayList<>();
        try {
            Enumeration<URL> roots = ModLoader.class.getClassLoader().getResources(dir);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(Files::isRegularFile).forEach(p -> paths.add(dir + "/" + root.relativize(p).toString().replace('\\', '/')));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.startsWith(dir + "/") && !n.endsWith("/")) paths.add(n);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return paths;
    }
}
