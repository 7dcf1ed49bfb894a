// Plain stand-in for the game: loads the mod as the game would and runs one world with one player from typed commands.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.LogicalSidedProvider;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

/**
 * The example host: loads the mod on a client ({@link Dist#CLIENT}, which runs both sides), makes a
 * flat world with one player at (0, 64, 0), then runs one command a line and prints what happened.
 * Tests use {@link #load(Path)} and {@link #run(String)}, the same code as a run.
 */
public final class ExampleHost {
    private final ModLoader loader;
    private final MinecraftServer server;
    private final ServerLevel level;
    private final ServerPlayer player;

    private ExampleHost(ModLoader loader) {
        this.loader = loader;
        ModLoader.applyBiomeModifiers();
        this.server = new MinecraftServer();
        this.level = server.m_129783_();
        this.player = new ServerPlayer(level, "Player");
        player.m_6034_(0.0, 64.0, 0.0);
        level.m_7967_(player);
        // The client runs in this process and sees this one world: client-bound messages are handled against it.
        LogicalSidedProvider.setClientWorld(() -> Optional.of(level));
    }

    /** Loads the mod (once per JVM) with the game folder {@code gameDir} and makes a new world with one player. */
    public static ExampleHost load(Path gameDir) {
        return new ExampleHost(ModLoader.load(Dist.CLIENT, gameDir));
    }

    public ModLoader loader() {
        return loader;
    }

    public MinecraftServer server() {
        return server;
    }

    public ServerLevel level() {
        return level;
    }

    public ServerPlayer player() {
        return player;
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = load(Paths.get(args.length > 0 ? args[0] : "run"));
        System.out.println("Loaded " + ModLoader.MOD_ID + ": " + ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(ModLoader.MOD_ID)).count()
                + " entity types, " + ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals(ModLoader.MOD_ID)).count()
                + " items. Player at (0, 64, 0). Commands: summon, give, use, attack, interact, tick, list, block, tab, biomes, render, quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit") || line.equals("exit")) break;
            try {
                System.out.print(host.run(line));
            } catch (RuntimeException e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                System.out.print("Error: " + sw);
            }
            System.out.flush();
        }
    }

    /** Runs one command and returns what it printed. Exceptions thrown by the game propagate. */
    public String run(String command) {
        String[] a = command.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        switch (a[0].toLowerCase(Locale.ROOT)) {
            case "summon" -> summon(a, out);
            case "give" -> give(a, out);
            case "use" -> use(a, out);
            case "attack" -> attack(a, out);
            case "interact" -> interact(a, out);
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1, out);
            case "list" -> list(out);
            case "block" -> block(a, out);
            case "tab" -> tab(out);
            case "biomes" -> biomes(out);
            case "render" -> render(out);
            default -> out.append("Unknown command: ").append(a[0]).append('\n');
        }
        return out.toString();
    }

    // ---- commands ----

    private void summon(String[] a, StringBuilder out) {
        if (a.length < 5) throw new IllegalArgumentException("summon <id> <x> <y> <z> [<item in main hand>]");
        ResourceLocation id = new ResourceLocation(a[1]);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        if (type == null) {
            out.append("Unknown entity type ").append(id).append('\n');
            return;
        }
        Item held = a.length > 5 ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[5])) : null;
        if (a.length > 5 && held == null) {
            out.append("Unknown item ").append(a[5]).append('\n');
            return;
        }
        Entity e = spawn(type, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), held == null ? ItemStack.f_41583_ : new ItemStack(held));
        out.append("Summoned ").append(describeShort(e)).append(held == null ? "" : " holding " + held).append('\n');
    }

    public Entity spawn(EntityType<?> type, double x, double y, double z) {
        return spawn(type, x, y, z, ItemStack.f_41583_);
    }

    /** As /summon does: create, place, finalize a mob as COMMAND, put the item in its main hand, add with passengers. */
    public Entity spawn(EntityType<?> type, double x, double y, double z, ItemStack held) {
        Entity e = type.m_20615_(level);
        if (e == null) throw new IllegalStateException("Type " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " made no entity");
        e.m_6034_(x, y, z);
        if (e instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
        }
        if (!held.m_41619_() && e instanceof LivingEntity living) living.m_8061_(EquipmentSlot.MAINHAND, held);
        level.m_47205_(e);
        return e;
    }

    private void give(String[] a, StringBuilder out) {
        if (a.length < 2) throw new IllegalArgumentException("give <item> [<count>] [offhand]");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
        if (item == null) {
            out.append("Unknown item ").append(a[1]).append('\n');
            return;
        }
        int count = 1;
        boolean offhand = false;
        for (int i = 2; i < a.length; i++) {
            if (a[i].equalsIgnoreCase("offhand")) offhand = true;
            else count = Integer.parseInt(a[i]);
        }
        ItemStack stack = new ItemStack(item, Math.min(count, new ItemStack(item).m_41741_()));
        // Unlike the game's give command, which adds to the inventory and splits large counts into
        // several stacks, this replaces the hand slot and caps the count at one stack's maximum.
        // For example, giving 100 of a 64-stack item yields 64, and whatever was held is gone.
        player.m_8061_(offhand ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND, stack);
        out.append("Gave ").append(stack).append(offhand ? " (off hand)" : " (main hand)").append('\n');
    }

    /**
     * The player uses the main-hand item (the off-hand item with a last word "offhand"): on the block first
     * when one is given (looking at its top face), then in the air if that passed. A lasting use is held:
     * eating and the like until its duration ends, a draw (a use of 72000 ticks) for 20 ticks, then released.
     */
    private void use(String[] a, StringBuilder out) {
        boolean offhand = a[a.length - 1].equalsIgnoreCase("offhand");
        if (offhand) a = Arrays.copyOf(a, a.length - 1);
        InteractionHand hand = offhand ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        String handName = offhand ? "Off hand" : "Main hand";
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) {
            out.append("Nothing in the ").append(handName.toLowerCase(Locale.ROOT)).append('\n');
            return;
        }
        String before = stack.toString();
        boolean creative = player.m_150110_().f_35937_;
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            out.append(before).append(" is cooling down\n");
            return;
        }
        InteractionResult onBlock = InteractionResult.PASS;
        if (a.length >= 4) {
            BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
            // To click a block the player looks at it: turn to the middle of its top face.
            double dx = pos.m_123341_() + 0.5 - player.m_20185_(), dy = pos.m_123342_() + 1.0 - player.m_20188_(), dz = pos.m_123343_() + 0.5 - player.m_20189_();
            player.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
            player.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
            int count = stack.m_41613_();
            onBlock = stack.m_41661_(new UseOnContext(player, hand, pos, Direction.UP));
            if (creative) stack.m_41764_(count);
            out.append("Used ").append(before).append(" on ").append(blockName(pos)).append(" at ").append(pos.m_123341_()).append(' ')
                    .append(pos.m_123342_()).append(' ').append(pos.m_123343_()).append(": ").append(onBlock).append('\n');
        }
        if (!onBlock.m_19077_()) {
            int count = stack.m_41613_();
            InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
            ItemStack after = result.m_19095_();
            if (creative && after == stack) after.m_41764_(count);
            if (after != player.m_21120_(hand)) player.m_21008_(hand, after.m_41619_() ? ItemStack.f_41583_ : after);
            out.append("Used ").append(before).append(": ").append(result.m_19089_()).append('\n');
        }
        if (player.m_6117_()) {
            ItemStack using = player.m_21211_();
            int duration = using.m_41779_();
            boolean draw = duration >= 72000;
            int hold = draw ? 20 : duration;
            for (int i = 0; i < hold && player.m_6117_(); i++) server.m_5705_(() -> true);
            if (player.m_6117_()) {
                player.m_21253_();
                out.append("Released after ").append(hold).append(" ticks\n");
            } else {
                out.append("Finished using after ").append(hold).append(" ticks\n");
            }
        }
        out.append(handName).append(": ").append(player.m_21120_(hand)).append('\n');
    }

    private void attack(String[] a, StringBuilder out) {
        Entity target = entity(a);
        if (target == null) {
            out.append("No entity ").append(a.length > 1 ? a[1] : "").append('\n');
            return;
        }
        float amount = a.length > 2 ? Float.parseFloat(a[2]) : (float) player.m_21133_(Attributes.f_22281_);
        // Unlike a player's attack in the game, the amount goes straight to m_6469_. No critical
        // hit, attack-strength scaling, enchantment bonus, knockback or sweep is applied.
        boolean hit = target.m_6469_(player.m_269291_().m_269075_(player), amount);
        player.m_21335_(target);
        out.append(hit ? "Hit " : "Missed ").append(describeShort(target)).append(" for ").append(amount).append('\n');
    }

    private void interact(String[] a, StringBuilder out) {
        Entity target = entity(a);
        if (target == null) {
            out.append("No entity ").append(a.length > 1 ? a[1] : "").append('\n');
            return;
        }
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack stack = player.m_21120_(hand);
        int count = stack.m_41613_();
        // In the game every entity type handles an interaction itself. Here a target that is not a
        // Mob gets PASS, and a living one is then reached only through the held item.
        InteractionResult result = target instanceof Mob mob ? mob.m_6096_(player, hand) : InteractionResult.PASS;
        if (!result.m_19077_() && !stack.m_41619_() && target instanceof LivingEntity living) {
            result = stack.m_41647_(player, living, hand);
        }
        if (player.m_150110_().f_35937_ && player.m_21120_(hand) == stack) stack.m_41764_(count);
        out.append("Interacted with ").append(describeShort(target)).append(": ").append(result).append('\n');
    }

    private void tick(int count, StringBuilder out) {
        level.addedParticles.clear();
        for (int i = 0; i < count; i++) server.m_5705_(() -> true);
        out.append("Ticked ").append(count).append('\n');
        particles(out);
    }

    /** The particles the client added during the last ticks, by type: how many, and the box their positions span. */
    private void particles(StringBuilder out) {
        java.util.Map<String, Span> byType = new java.util.LinkedHashMap<>();
        for (var p : level.addedParticles) byType.computeIfAbsent(p.type().m_5942_(), k -> new Span()).add(p.x(), p.y(), p.z());
        byType.forEach((type, span) -> out.append("Particles: ").append(span.count()).append(' ').append(type).append(' ').append(span).append('\n'));
    }

    private void list(StringBuilder out) {
        for (Entity e : level.allEntities()) {
            if (e == player) continue;
            out.append(describe(e)).append('\n');
        }
        out.append("Player: at ").append(position(player)).append(", health ").append(fmt(player.m_21223_())).append('/').append(fmt(player.m_21233_()))
                .append(", main hand ").append(player.m_21205_()).append(", off hand ").append(player.m_21206_());
        StringJoiner effects = new StringJoiner(", ", ", effects [", "]");
        for (MobEffectInstance e : player.m_21220_()) effects.add(e.toString());
        out.append(effects).append('\n');
    }

    /** Draws every entity once as the client's frame would (renderer, texture, vertices), seen from the player. */
    private void render(StringBuilder out) {
        ClientRendering rendering = loader.clientRendering();
        rendering.setCamera(player, 1.0F);
        for (Entity e : level.allEntities()) {
            if (e == player) continue;
            if (!rendering.hasRenderer(e)) {
                // The stand-in registers no vanilla renderers; only the mod's own types are drawn.
                out.append(describeShort(e)).append(": no renderer (vanilla type)\n");
                continue;
            }
            out.append(describeShort(e)).append(": ").append(rendering.render(e, player, 1.0F)).append('\n');
        }
        out.append(String.format(Locale.ROOT, "Camera: yaw %.1f, pitch %.1f, roll %.1f (player: yaw %.1f, pitch %.1f)%n", rendering.cameraYaw(),
                rendering.cameraPitch(), rendering.cameraRoll(), player.m_146908_(), player.m_146909_()));
    }

    private void block(String[] a, StringBuilder out) {
        BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        BlockState state = level.m_8055_(pos);
        out.append(blockName(pos)).append(' ').append(state).append('\n');
    }

    /** Each biome's MONSTER spawns, then each mod type's spawn placement and whether its rule lets it spawn on the ground at (0, 64, 0) now. */
    private void biomes(StringBuilder out) {
        for (Holder.Reference<Biome> biome : Biome.all()) {
            out.append(biome.id()).append(':');
            for (MobSpawnSettings.SpawnerData d : biome.m_203334_().m_47518_().getSpawners(MobCategory.MONSTER)) {
                out.append(' ').append(EntityType.m_20613_(d.type)).append(" weight ").append(d.weight)
                        .append(" group ").append(d.minCount).append('-').append(d.maxCount).append(';');
            }
            out.append('\n');
        }
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            String placement = SpawnPlacements.describe(type);
            if (placement == null || !EntityType.m_20613_(type).m_135827_().equals(ModLoader.MOD_ID)) continue;
            boolean spawns = SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), level.m_213780_());
            out.append(EntityType.m_20613_(type)).append(": ").append(placement).append(", spawns at (0, 64, 0) now: ").append(spawns ? "yes" : "no").append('\n');
        }
    }

    private void tab(StringBuilder out) {
        for (var r : RegistryManager.ACTIVE.getRegistries()) {
            if (!r.getRegistryName().m_135815_().equals("creative_mode_tab")) continue;
            for (Object o : r.getValues()) {
                CreativeModeTab tab = (CreativeModeTab) o;
                tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
                out.append("Tab ").append(r.getKey(cast(o))).append(": ").append(tab.m_40786_().getString())
                        .append(", icon ").append(tab.m_40787_()).append('\n');
                int i = 0;
                for (ItemStack s : tab.m_261235_()) out.append("  ").append(++i).append(". ").append(ForgeRegistries.ITEMS.getKey(s.m_41720_())).append('\n');
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    // ---- helpers ----

    private Entity entity(String[] a) {
        return a.length > 1 ? level.m_6815_(Integer.parseInt(a[1])) : null;
    }

    /** All entities but the player. */
    public List<Entity> entities() {
        List<Entity> out = new ArrayList<>(level.allEntities());
        out.remove(player);
        return out;
    }

    private String blockName(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return id != null ? id.toString() : String.valueOf(state.m_60734_());
    }

    private static String describeShort(Entity e) {
        return "#" + e.m_19879_() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
    }

    private static String describe(Entity e) {
        StringBuilder sb = new StringBuilder(describeShort(e));
        sb.append(" at ").append(position(e));
        sb.append(" facing ").append(fmt(e.m_146908_()));
        if (e instanceof ItemEntity item) sb.append(" item ").append(item.m_32055_());
        if (e instanceof LivingEntity l) sb.append(" health ").append(fmt(l.m_21223_())).append('/').append(fmt(l.m_21233_()));
        if (e instanceof Mob m && m.m_5448_() != null) sb.append(" target ").append(describeShort(m.m_5448_()));
        if (e.m_20202_() != null) sb.append(" riding ").append(describeShort(e.m_20202_()));
        if (e instanceof Villager v) sb.append(" profession ").append(ForgeRegistries.VILLAGER_PROFESSIONS.getKey(v.profession()));
        if (!e.m_6084_()) sb.append(" (dead)");
        return sb.toString();
    }

    private static String position(Entity e) {
        return "(" + fmt(e.m_20185_()) + ", " + fmt(e.m_20186_()) + ", " + fmt(e.m_20189_()) + ")";
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }
}
