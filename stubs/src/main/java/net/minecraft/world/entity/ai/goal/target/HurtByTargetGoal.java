// Plain stand-in for Minecraft's HurtByTargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

/**
 * Targets whoever last hurt the mob (each new hit, told apart by its timestamp), unless the
 * attacker is an instance of one of the ignored classes. With alert on, other mobs of the mob's
 * class nearby without a target take the same target, except those whose class is exactly one of
 * the classes given to the alert.
 */
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_();

    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int lastHurt = this.f_26135_.m_21213_();
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (lastHurt == this.timestamp || attacker == null) {
            return false;
        }
        if (attacker instanceof Player && this.f_26135_.m_9236_().m_46469_().m_46207_(GameRules.f_46127_)) {
            return false;
        }
        for (Class<?> ignored : this.toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return this.m_26150_(attacker, HURT_BY_TARGETING);
    }

    /** setAlertOthers */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.f_26135_.m_21188_());
        this.f_26137_ = this.f_26135_.m_5448_();
        this.timestamp = this.f_26135_.m_21213_();
        this.f_26138_ = 300;
        if (this.alertSameType) {
            this.m_26047_();
        }
        super.m_8056_();
    }

    /** alertOthers */
    protected void m_26047_() {
        LivingEntity attacker = this.f_26135_.m_21188_();
        if (attacker == null) {
            return;
        }
        double range = this.m_7623_();
        // The box here grows from the mob's bounding box. Minecraft grows it from a unit cube at
        // the mob's position and leaves out spectators.
        for (Mob other : this.livingInBox(Mob.class, this.f_26135_.m_20191_().m_82377_(range, 10.0, range))) {
            if (!this.f_26135_.getClass().isInstance(other) || other == this.f_26135_ || other.m_5448_() != null
                    || other.m_7307_(attacker)) {
                continue;
            }
            if (this.f_26135_ instanceof TamableAnimal tamable
                    && (!(other instanceof TamableAnimal otherTamable) || tamable.m_269323_() != otherTamable.m_269323_())) {
                continue;
            }
            boolean ignored = false;
            for (Class<?> type : this.toIgnoreAlert) {
                if (other.getClass() == type) {
                    ignored = true;
                    break;
                }
            }
            if (!ignored) {
                this.m_5766_(other, attacker);
            }
        }
    }

    /** alertOther */
    protected void m_5766_(Mob other, LivingEntity target) {
        other.m_6710_(target);
    }
}
