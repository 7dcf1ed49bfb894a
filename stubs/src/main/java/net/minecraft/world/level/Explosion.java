// Plain stand-in for Minecraft's Explosion: only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One explosion: hurts and pushes every entity within twice its radius (except its source), less
 * through solid blocks, and for DESTROY breaks the blocks its rays get through.
 */
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final RandomSource random = RandomSource.m_216327_();
    private final List<BlockPos> toBlow = new ArrayList<>();
    /**
     * The game keeps no list of every entity hit, only a map of the players it knocked back.
     */
    private final List<Entity> hitEntities = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire,
            BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public float radius() {
        return radius;
    }

    public boolean fire() {
        return fire;
    }

    public BlockInteraction blockInteraction() {
        return blockInteraction;
    }

    /** The entity that exploded (or caused it), if any. */
    @Nullable
    public Entity getDirectSourceEntity() {
        return source;
    }

    /** The living entity to blame: the source itself when it is living. */
    @Nullable
    public LivingEntity getIndirectSourceEntity() {
        // The game also blames the living owner of a primed TNT or of a projectile; here only a
        // living source counts, and any other source gives null.
        return source instanceof LivingEntity living ? living : null;
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }

    /** The entities this explosion hurt. */
    public List<Entity> hitEntities() {
        return hitEntities;
    }

    /** Works out the blocks to break and hurts and pushes the entities in range. */
    public void explode() {
        // The game gathers blocks for every explosion, but here only a breaking interaction
        // gathers them, and no Forge detonate event is posted between gathering and hurting.
        if (blockInteraction != BlockInteraction.KEEP) collectBlocks();
        double reach = radius * 2.0F;
        AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        Vec3 centre = new Vec3(x, y, z);
        for (Entity e : level.m_45933_(source, area)) {
            double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
            if (dist > 1.0) continue;
            // Push direction: from the centre towards the entity's eyes.
            double px = e.m_20185_() - x, py = e.m_20188_() - y, pz = e.m_20189_() - z;
            double len = Math.sqrt(px * px + py * py + pz * pz);
            if (len == 0.0) continue;
            px /= len;
            py /= len;
            pz /= len;
            double impact = (1.0 - dist) * seenPercent(centre, e);
            float damage = (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
            e.m_6469_(damageSource(), damage);
            hitEntities.add(e);
            // Knockback is the raw impact, without the game's reduction for living entities with
            // blast protection.
            e.m_20256_(e.m_20184_().m_82520_(px * impact, py * impact, pz * impact));
        }
    }

    private DamageSource damageSource() {
        return level.m_269111_().m_269093_(this);
    }

    /** Breaks the blocks collected by explode(). Nothing drops here. */
    public void finalizeExplosion() {
        // Unlike the game, the fire flag never places fire here and no sound or particles are
        // made.
        if (blockInteraction == BlockInteraction.KEEP) return;
        BlockState air = Blocks.f_50016_.m_49966_();
        for (BlockPos pos : toBlow) {
            if (!level.m_8055_(pos).m_60795_()) level.m_7731_(pos, air, 3);
        }
    }

    /** Rays from the centre towards the 16x16x16 grid surface, each losing strength with distance and with the blocks it passes. */
    private void collectBlocks() {
        Set<BlockPos> found = new LinkedHashSet<>();
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                for (int k = 0; k < 16; k++) {
                    if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15) continue;
                    double rx = i / 15.0 * 2.0 - 1.0, ry = j / 15.0 * 2.0 - 1.0, rz = k / 15.0 * 2.0 - 1.0;
                    double len = Math.sqrt(rx * rx + ry * ry + rz * rz);
                    rx = rx / len * 0.3;
                    ry = ry / len * 0.3;
                    rz = rz / len * 0.3;
                    float strength = radius * (0.7F + random.m_188501_() * 0.6F);
                    double px = x, py = y, pz = z;
                    while (strength > 0.0F) {
                        BlockPos pos = BlockPos.m_274561_(px, py, pz);
                        if (level.m_151570_(pos)) break;
                        BlockState state = level.m_8055_(pos);
                        if (!state.m_60795_()) {
                            strength -= (state.m_60734_().m_7325_() + 0.3F) * 0.3F;
                            if (strength > 0.0F) found.add(pos);
                        }
                        px += rx;
                        py += ry;
                        pz += rz;
                        strength -= 0.22500001F;
                    }
                }
            }
        }
        toBlow.addAll(found);
    }

    /** The share of points on the entity's box with a clear line (no solid block) to the centre. */
    private float seenPercent(Vec3 centre, Entity entity) {
        // Unlike the game, the sample grid is not shifted to centre on the box, and each line is
        // checked in short steps against solid block states rather than cast against collision
        // shapes.
        AABB box = entity.m_20191_();
        double sx = 1.0 / ((box.f_82291_ - box.f_82288_) * 2.0 + 1.0);
        double sy = 1.0 / ((box.f_82292_ - box.f_82289_) * 2.0 + 1.0);
        double sz = 1.0 / ((box.f_82293_ - box.f_82290_) * 2.0 + 1.0);
        if (sx < 0.0 || sy < 0.0 || sz < 0.0) return 0.0F;
        int seen = 0, total = 0;
        for (double a = 0.0; a <= 1.0; a += sx) {
            for (double b = 0.0; b <= 1.0; b += sy) {
                for (double c = 0.0; c <= 1.0; c += sz) {
                    Vec3 p = new Vec3(Mth.m_14139_(a, box.f_82288_, box.f_82291_), Mth.m_14139_(b, box.f_82289_, box.f_82292_),
                            Mth.m_14139_(c, box.f_82290_, box.f_82293_));
                    if (clearLine(p, centre)) seen++;
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) seen / total;
    }

    private boolean clearLine(Vec3 from, Vec3 to) {
        Vec3 d = to.m_82546_(from);
        double len = d.m_82553_();
        int steps = Math.max(1, (int) Math.ceil(len / 0.2));
        BlockPos last = null;
        for (int s = 0; s < steps; s++) {
            Vec3 p = from.m_82549_(d.m_82490_((double) s / steps));
            BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (pos.equals(last)) continue;
            last = pos;
            if (level.m_8055_(pos).m_280555_()) return false;
        }
        return true;
    }

    public enum BlockInteraction {
        KEEP,
        DESTROY,
        DESTROY_WITH_DECAY
    }
}
