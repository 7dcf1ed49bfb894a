// Plain stand-in for Minecraft's PathNavigation: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Straight-line navigation: each tick hands the mob's move control the point to walk to (a fixed
 * position, or the live position of a followed entity) until the mob gets there, is stopped, or
 * makes no progress for 100 ticks.
 */
public abstract class PathNavigation {
    private static final int STUCK_CHECK_TICKS = 100;

    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    private Entity targetEntity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private boolean hasTarget;
    protected double f_26497_;
    private int ticksSinceProgressCheck;
    private double progressX;
    private double progressZ;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** moveTo(entity, speed): follows the entity until close to it. */
    public boolean m_5624_(Entity entity, double speed) {
        boolean sameTarget = this.hasTarget && this.targetEntity == entity;
        this.targetEntity = entity;
        this.f_26497_ = speed;
        if (!sameTarget) {
            begin();
        }
        // Always true here; the game returns false when it finds no path.
        return true;
    }

    /** moveTo(x, y, z, speed) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.f_26497_ = speed;
        begin();
        return true;
    }

    /** setSpeedModifier */
    public void m_26517_(double speed) {
        this.f_26497_ = speed;
    }

    /** stop */
    public void m_26573_() {
        this.hasTarget = false;
        this.targetEntity = null;
    }

    /** isDone */
    public boolean m_26571_() {
        return !this.hasTarget;
    }

    /** isInProgress */
    public boolean m_26572_() {
        return this.hasTarget;
    }

    /** tick: run by the mob's AI step. */
    public void m_7638_() {
        if (!this.hasTarget) {
            return;
        }
        if (this.targetEntity != null) {
            if (!this.targetEntity.m_6084_()) {
                m_26573_();
                return;
            }
            this.targetX = this.targetEntity.m_20185_();
            this.targetY = this.targetEntity.m_20186_();
            this.targetZ = this.targetEntity.m_20189_();
        }
        double dx = this.targetX - this.f_26494_.m_20185_();
        double dy = this.targetY - this.f_26494_.m_20186_();
        double dz = this.targetZ - this.f_26494_.m_20189_();
        if (arrived(dx, dy, dz)) {
            m_26573_();
            return;
        }
        if (++this.ticksSinceProgressCheck >= STUCK_CHECK_TICKS) {
            double mx = this.f_26494_.m_20185_() - this.progressX;
            double mz = this.f_26494_.m_20189_() - this.progressZ;
            if (mx * mx + mz * mz < 1.5 * 1.5) {
                m_26573_();
                return;
            }
            markProgress();
        }
        steer(this.targetX, this.targetY, this.targetZ, this.f_26497_);
    }

    /** Hands the next point to the mob's move control. */
    protected void steer(double x, double y, double z, double speed) {
        this.f_26494_.m_21566_().m_6849_(x, y, z, speed);
    }

    /**
     * Close enough (horizontally, for walkers): within the waypoint reach of the position; a followed
     * entity's position is walked to like a waypoint, so the mob walks into it as the game's path to
     * the entity's block does.
     */
    protected boolean arrived(double dx, double dy, double dz) {
        return Math.sqrt(dx * dx + dz * dz) <= arrivalDistance();
    }

    protected double arrivalDistance() {
        double width = this.f_26494_.m_20205_();
        return width > 0.75 ? width / 2.0 : 0.75 - width / 2.0;
    }

    private void begin() {
        this.hasTarget = true;
        this.ticksSinceProgressCheck = 0;
        markProgress();
    }

    private void markProgress() {
        this.ticksSinceProgressCheck = 0;
        this.progressX = this.f_26494_.m_20185_();
        this.progressZ = this.f_26494_.m_20189_();
    }
}
