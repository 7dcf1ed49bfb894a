// Plain stand-in for Minecraft's MoveControl: only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Walks the mob in a straight line toward the wanted position: each tick it sets the horizontal
 * velocity to (movement speed attribute x speed modifier) blocks toward it (adds it while a lunge
 * or push over twice as fast still carries the mob), turns the body that
 * way and jumps when the point is above the mob's step height close ahead. The wanted position
 * lasts one tick; navigation sets it again every tick. In the air (with gravity) it does nothing.
 */
public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    private boolean hasWanted;
    private boolean moving;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speedModifier;
        this.hasWanted = true;
    }

    /** tick: run by the mob's AI step after navigation. */
    public void m_8126_() {
        // Unlike Minecraft, whose move control only sets the mob's forward speed and leaves motion
        // to its travel physics, this stub writes the horizontal velocity itself.
        Mob mob = this.f_24974_;
        if (!mob.m_20096_() && !mob.m_20068_()) {
            // Airborne (thrown, leaping, knocked back): the walk has next to no grip, the flight goes on.
            this.hasWanted = false;
            return;
        }
        if (!this.hasWanted) {
            if (this.moving) {
                // The walk ended: the mob stops instead of sliding on, unless it was just launched upward (a leap).
                if (mob.m_20184_().f_82480_ <= 0.0) mob.m_20334_(0.0, mob.m_20184_().f_82480_, 0.0);
                this.moving = false;
            }
            return;
        }
        this.hasWanted = false;
        double dx = this.f_24975_ - mob.m_20185_();
        double dy = this.f_24976_ - mob.m_20186_();
        double dz = this.f_24977_ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double speed = this.f_24978_ * mob.m_21133_(Attributes.f_22279_);
        if (distance < 1.0E-4 || speed <= 0.0) {
            mob.m_20334_(0.0, mob.m_20184_().f_82480_, 0.0);
            this.moving = false;
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        mob.m_146922_(LookControl.rotateTowards(mob.m_146908_(), yaw, 90.0F));
        mob.f_20883_ = mob.m_146908_();
        double step = Math.min(speed, distance);
        double vx = mob.m_20184_().f_82479_, vz = mob.m_20184_().f_82481_;
        if (vx * vx + vz * vz > 4.0 * step * step) {
            // A lunge or push well beyond the walk (over twice its step) goes on, slowed by friction; the walk adds to it.
            mob.m_20334_(vx + dx / distance * step, mob.m_20184_().f_82480_, vz + dz / distance * step);
        } else {
            mob.m_20334_(dx / distance * step, mob.m_20184_().f_82480_, dz / distance * step);
        }
        this.moving = true;
        double width = mob.m_20205_();
        if (dy > mob.m_274421_() && dx * dx + dz * dz < Math.max(1.0, width * width)) {
            mob.m_21569_().m_24901_();
        }
    }
}
