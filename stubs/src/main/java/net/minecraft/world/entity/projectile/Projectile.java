// Plain stand-in for Minecraft's Projectile: only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Flies by its velocity with gravity and drag. Each tick it hits the first entity whose box the
 * step crosses, or else the first solid block, and hands that to {@link #onHit}.
 */
public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    /** getOwner */
    @Nullable
    public Entity m_19749_() {
        return owner;
    }

    /** shoot: along (x, y, z) at the given speed, spread by the inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_()
                .m_82520_(this.f_19796_.m_188583_() * 0.0075D * inaccuracy,
                        this.f_19796_.m_188583_() * 0.0075D * inaccuracy,
                        this.f_19796_.m_188583_() * 0.0075D * inaccuracy)
                .m_82490_(velocity);
        this.m_20256_(motion);
        this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, motion.m_165925_()) * (180F / Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    /** Downward speed added each tick. */
    protected float gravity() {
        return 0.03F;
    }

    /** What the projectile does when it hits an entity (then {@code hitEntity} is set) or a block. */
    protected abstract void onHit(@Nullable Entity hitEntity, Vec3 where);

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_213877_()) {
            return;
        }
        if (owner != null && !leftOwner) {
            leftOwner = !this.m_20191_().m_82400_(1.0D).m_82381_(owner.m_20191_());
        }
        Vec3 from = new Vec3(this.m_20185_(), this.m_20186_(), this.m_20189_());
        Vec3 motion = this.m_20184_();
        Vec3 to = from.m_82549_(motion);
        Vec3 blockHit = firstSolidBlock(from, to);
        if (blockHit != null) {
            to = blockHit;
        }
        Entity hitEntity = null;
        Vec3 entityHit = null;
        double best = Double.MAX_VALUE;
        List<Entity> candidates = this.m_9236_().m_6249_(this,
                this.m_20191_().m_82369_(motion).m_82400_(1.0D), this::canHit);
        for (Entity candidate : candidates) {
            Vec3 point = candidate.m_20191_().m_82400_(0.3D).m_82371_(from, to).orElse(null);
            if (point != null && from.m_82557_(point) < best) {
                best = from.m_82557_(point);
                hitEntity = candidate;
                entityHit = point;
            }
        }
        if (hitEntity != null) {
            onHit(hitEntity, entityHit);
        } else if (blockHit != null) {
            onHit(null, blockHit);
        }
        if (this.m_213877_()) {
            return;
        }
        this.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        // Drag is always 0.99 here; Minecraft's throwables slow by 0.8 per tick in water.
        this.m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - gravity(), motion.f_82481_ * 0.99D);
    }

    private boolean canHit(Entity entity) {
        return entity.m_6084_() && !entity.m_5833_() && entity.m_6087_() && (entity != owner || leftOwner);
    }

    /** The first point of the segment inside a non-air block, sampled every 0.05 blocks. */
    @Nullable
    private Vec3 firstSolidBlock(Vec3 from, Vec3 to) {
        double length = from.m_82554_(to);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05D));
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.m_165921_(to, (double) i / steps);
            // Any non-air block stops the projectile, grass and water too; Minecraft clips against
            // collision shapes, so it flies through those.
            if (!this.m_9236_().m_8055_(BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_)).m_60795_()) {
                return point;
            }
        }
        return null;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
