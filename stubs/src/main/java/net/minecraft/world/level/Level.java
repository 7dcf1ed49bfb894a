// Plain stand-in for Minecraft's Level: only what this mod calls.
package net.minecraft.world.level;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

/**
 * A world: its entities and its blocks. The ground is flat: stone, then dirt, then grass up to
 * y = 63 and air above, except where a block has been set.
 */
public class Level implements LevelAccessor {
    public static final int GROUND_TOP = 63;
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> setBlocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final Scoreboard scoreboard = new Scoreboard();
    private final DamageSources damageSources = new DamageSources();
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime;
    protected long dayTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    // ---- sides, rules, time ----

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getGameRules */
    public GameRules m_46469_() {
        return gameRules;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** getDayTime */
    public long m_46468_() {
        return dayTime;
    }

    /** setDayTime */
    public void m_8615_(long time) {
        this.dayTime = time;
    }

    /** isDay: the sky is bright enough */
    public boolean m_46461_() {
        // This works the darkness out from dayTime on each call. Minecraft reads a sky darkness
        // updated once a tick, and a fixed-time dimension is never day there.
        return m_7445_() < 4;
    }

    /** isNight */
    public boolean m_46462_() {
        return !m_46461_();
    }

    /** damageSources */
    public DamageSources m_269111_() {
        return damageSources;
    }

    /** getScoreboard */
    public Scoreboard m_6188_() {
        return scoreboard;
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** The sun's angle as a fraction of a day (0 = noon). */
    private float timeOfDay() {
        double d = dayTime / 24000.0 - 0.25;
        d = d - Math.floor(d);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) (d * 2.0 + e) / 3.0F;
    }

    /** getSkyDarken: 0 at noon up to 11 at night */
    public int m_7445_() {
        double d = 1.0 - (Math.cos(timeOfDay() * (Math.PI * 2)) * 2.0 + 0.5);
        d = Mth.m_14008_(d, 0.0, 1.0);
        return (int) (d * 11.0);
    }

    /** getMoonBrightness */
    public float m_46940_() {
        int phase = (int) (dayTime / 24000L % 8L + 8L) % 8;
        return new float[]{1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F}[phase];
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Inhabited time is always 0 here, where Minecraft takes the chunk's inhabited time, so
        // the result depends only on difficulty, day time and moon.
        return new DifficultyInstance(difficulty, dayTime, 0L, m_46940_());
    }

    // ---- blocks ----

    /** The block the flat ground has at this height when nothing was set there. */
    protected BlockState groundState(int y) {
        if (y > GROUND_TOP || y < MIN_BUILD_HEIGHT) return Blocks.f_50016_.m_49966_();
        if (y == GROUND_TOP) return Blocks.f_50440_.m_49966_();
        if (y >= GROUND_TOP - 3) return Blocks.f_50493_.m_49966_();
        return Blocks.f_50069_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = setBlocks.get(pos);
        return set != null ? set : groundState(pos.m_123342_());
    }

    /** isOutsideBuildHeight */
    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < MIN_BUILD_HEIGHT || pos.m_123342_() >= MAX_BUILD_HEIGHT;
    }

    /** setBlock: false outside the world or when the block is already that state (flags only matter to clients here) */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Whatever the flags, no neighbour updates and no block placement or removal hooks run
        // here, unlike in Minecraft.
        if (m_151570_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        BlockPos key = pos.m_7949_();
        if (state == groundState(pos.m_123342_())) {
            setBlocks.remove(key);
        } else {
            setBlocks.put(key, state);
        }
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** destroyBlock: the block becomes air (nothing drops here) */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** The blocks set apart from the flat ground (read-only view). */
    public Map<BlockPos, BlockState> setBlocks() {
        return Collections.unmodifiableMap(setBlocks);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(GROUND_TOP, highestSetY());
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = Math.min(top, MAX_BUILD_HEIGHT - 1); y >= MIN_BUILD_HEIGHT; y--) {
            if (type.counts(m_8055_(pos.m_122178_(x, y, z)))) return y + 1;
        }
        return MIN_BUILD_HEIGHT;
    }

    private int highestSetY() {
        int max = MIN_BUILD_HEIGHT;
        for (BlockPos p : setBlocks.keySet()) max = Math.max(max, p.m_123342_());
        return max;
    }

    @Override
    public int m_141937_() {
        return MIN_BUILD_HEIGHT;
    }

    @Override
    public int m_151558_() {
        return MAX_BUILD_HEIGHT;
    }

    /** getBrightness: sky light is 15 where nothing solid is above, block light is 0 (no light sources exist) */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.BLOCK) return 0;
        // Light does not spread here: a shaded spot under an overhang gets 0, where Minecraft
        // would give it sky light coming in from the sides.
        return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) ? 15 : 0;
    }

    /** getMaxLocalRawBrightness: the light at a spot with the sky darkened by the time of day */
    public int m_46803_(BlockPos pos) {
        return Math.max(0, Math.max(m_45517_(LightLayer.SKY, pos) - m_7445_(), m_45517_(LightLayer.BLOCK, pos)));
    }

    /** canSeeSky */
    public boolean m_45527_(BlockPos pos) {
        return m_45517_(LightLayer.SKY, pos) >= 15;
    }

    /** noCollision: no solid block overlaps the box */
    public boolean m_45772_(AABB box) {
        return collidingBlockBoxes(box).isEmpty();
    }

    /** The boxes of the solid blocks that overlap the box. */
    public List<AABB> collidingBlockBoxes(AABB box) {
        List<AABB> out = new ArrayList<>();
        int x0 = Mth.m_14107_(box.f_82288_), x1 = Mth.m_14107_(box.f_82291_ - 1.0E-7);
        int y0 = Mth.m_14107_(box.f_82289_), y1 = Mth.m_14107_(box.f_82292_ - 1.0E-7);
        int z0 = Mth.m_14107_(box.f_82290_), z1 = Mth.m_14107_(box.f_82293_ - 1.0E-7);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    if (m_8055_(pos.m_122178_(x, y, z)).m_280555_()) {
                        // Every solid block counts as a full cube, unlike Minecraft, which uses
                        // each block's own collision shape.
                        AABB b = new AABB(x, y, z, x + 1, y + 1, z + 1);
                        if (b.m_82381_(box)) out.add(b);
                    }
                }
            }
        }
        return out;
    }

    // ---- entities ----

    /** addFreshEntity: adds on the server only; false for a removed entity or one already here (same UUID) */
    public boolean m_7967_(Entity entity) {
        if (f_46443_ || entity.m_213877_()) return false;
        for (Entity e : entities) {
            if (e == entity || e.m_20148_().equals(entity.m_20148_())) return false;
        }
        entities.add(entity);
        // The event is posted after the entity is already added, so cancelling it does not keep
        // the entity out as it would in Forge.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }

    /** Every entity in this world, including any removed this tick and not yet dropped (read-only). */
    public List<Entity> allEntities() {
        return Collections.unmodifiableList(entities);
    }

    /** getEntity(id) */
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) {
            if (!e.m_213877_() && e.m_19879_() == id) return e;
        }
        return null;
    }

    /** getEntities(except, box, predicate): the live entities whose box meets the area */
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    /** getEntities(except, box): leaves out spectators */
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return m_6249_(except, box, e -> !e.m_5833_());
    }

    /** getEntitiesOfClass(class, box, predicate) */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    /** getEntitiesOfClass(class, box): leaves out spectators */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p && !e.m_213877_()) out.add(p);
        }
        return out;
    }

    /** getPlayerByUUID */
    @Nullable
    public Player m_46003_(UUID id) {
        for (Player p : m_6907_()) {
            if (p.m_20148_().equals(id)) return p;
        }
        return null;
    }

    private static double distanceSqr(Entity e, double x, double y, double z) {
        double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getNearestEntity(list, conditions, source, x, y, z): the closest one the conditions accept */
    @Nullable
    public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions,
            @Nullable LivingEntity source, double x, double y, double z) {
        double best = -1.0;
        T nearest = null;
        for (T t : candidates) {
            if (conditions.m_26885_(source, t)) {
                double d = distanceSqr(t, x, y, z);
                if (best == -1.0 || d < best) {
                    best = d;
                    nearest = t;
                }
            }
        }
        return nearest;
    }

    /** getNearestEntity(class, conditions, source, x, y, z, box) */
    @Nullable
    public <T extends LivingEntity> T m_45963_(Class<? extends T> type, TargetingConditions conditions,
            @Nullable LivingEntity source, double x, double y, double z, AABB box) {
        return m_45982_(m_6443_(type, box, e -> true), conditions, source, x, y, z);
    }

    /** getNearestPlayer(conditions, source) */
    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity source) {
        return m_45982_(m_6907_(), conditions, source, source.m_20185_(), source.m_20186_(), source.m_20189_());
    }

    /** getNearestPlayer(conditions, source, x, y, z) */
    @Nullable
    public Player m_45949_(TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
        return m_45982_(m_6907_(), conditions, source, x, y, z);
    }

    /** getNearestPlayer(x, y, z, distance, predicate); a negative distance means any distance */
    @Nullable
    public Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
        double best = -1.0;
        Player nearest = null;
        for (Player p : m_6907_()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = distanceSqr(p, x, y, z);
            if ((distance < 0.0 || d < distance * distance) && (best == -1.0 || d < best)) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    /** getNearestPlayer(entity, distance): spectators left out */
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        return m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, e -> !e.m_5833_());
    }

    /** broadcastEntityEvent: this one world is also the client's, so the entity handles the event as a client would */
    public void m_7605_(Entity entity, byte event) {
        entity.m_7822_(event);
    }

    // ---- presentation (no result on the server) ----

    /** playSound(except, x, y, z, sound, source, volume, pitch) */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
    }

    /** playSound(except, pos, sound, source, volume, pitch) */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** Particles added to this world, which the host's client also sees: kept as the client's particle engine would get them. */
    public record AddedParticle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
    }

    public final List<AddedParticle> addedParticles = new ArrayList<>();

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        addedParticles.add(new AddedParticle(particle, x, y, z, dx, dy, dz));
    }

    /** addParticle(particle, overrideLimiter, ...) */
    public void m_6493_(ParticleOptions particle, boolean overrideLimiter, double x, double y, double z, double dx, double dy,
            double dz) {
        m_7106_(particle, x, y, z, dx, dy, dz);
    }

    // ---- explosions ----

    /** explode(source, x, y, z, radius, interaction): no fire */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, radius, false, interaction);
    }

    /** explode(source, x, y, z, radius, fire, interaction): hurts and pushes entities in range, breaks blocks if the interaction allows */
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            ExplosionInteraction interaction) {
        Explosion.BlockInteraction blocks = switch (interaction) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            case BLOCK, TNT -> Explosion.BlockInteraction.DESTROY;
            // Every breaking interaction gives DESTROY. The drop-decay game rules, which Minecraft
            // reads to choose DESTROY_WITH_DECAY, are not consulted.
            case MOB -> gameRules.m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.KEEP;
        };
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, blocks);
        if (!f_46443_) {
            explosion.explode();
            explosion.finalizeExplosion();
        }
        return explosion;
    }

    public enum ExplosionInteraction {
        NONE,
        BLOCK,
        MOB,
        TNT
    }
}
