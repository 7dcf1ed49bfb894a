// Plain stand-in for Minecraft's FlyingPathNavigation: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Navigation for flying mobs: moves the mob straight toward the point in all three axes. */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean arrived(double dx, double dy, double dz) {
        return Math.sqrt(dx * dx + dy * dy + dz * dz) <= arrivalDistance();
    }

    @Override
    protected void steer(double x, double y, double z, double speed) {
        double dx = x - this.f_26494_.m_20185_();
        double dy = y - this.f_26494_.m_20186_();
        double dz = z - this.f_26494_.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance < 1.0E-4) {
            return;
        }
        AttributeInstance flying = this.f_26494_.m_21051_(Attributes.f_22280_);
        double attributeSpeed = flying != null ? flying.m_22135_() : this.f_26494_.m_21133_(Attributes.f_22279_);
        double step = Math.min(distance, speed * attributeSpeed);
        // The game hands each path point to the mob's move control; this stub sets the mob's
        // velocity itself, straight at the point.
        this.f_26494_.m_20334_(dx / distance * step, dy / distance * step, dz / distance * step);
        this.f_26494_.m_21563_().m_24946_(x, y, z);
    }
}
