// Plain stand-in for Minecraft's ResetUniversalAngerTargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

/**
 * With the universalAnger game rule on, a neutral mob hurt by a player forgets its current
 * target and anger (and, if asked, so do the same-class mobs around it).
 */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    private static final int ALERT_RANGE_Y = 10;

    private final T mob;
    private final boolean alertOthersOfSameType;
    private int lastHurtByPlayerTimestamp;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
        this.mob = mob;
        this.alertOthersOfSameType = alertOthersOfSameType;
    }

    @Override
    public boolean m_8036_() {
        return this.mob.m_9236_().m_46469_().m_46207_(GameRules.f_46127_) && this.wasHurtByPlayer();
    }

    private boolean wasHurtByPlayer() {
        return this.mob.m_21188_() instanceof Player && this.mob.m_21213_() > this.lastHurtByPlayerTimestamp;
    }

    @Override
    public void m_8056_() {
        this.lastHurtByPlayerTimestamp = this.mob.m_21213_();
        forgetAnger(this.mob);
        if (this.alertOthersOfSameType) {
            double range = this.mob.m_21133_(Attributes.f_22277_);
            // The box here grows from the mob's bounding box; the game grows a one-block cube at
            // the mob's feet instead.
            this.mob.m_9236_().m_6249_(this.mob, this.mob.m_20191_().m_82377_(range, ALERT_RANGE_Y, range),
                    e -> this.mob.getClass().isInstance(e)).forEach(e -> forgetAnger((NeutralMob) e));
        }
        super.m_8056_();
    }

    /** forgetCurrentTargetAndRefreshUniversalAnger: stop being angry, then start the universal anger timer. */
    private static void forgetAnger(NeutralMob neutral) {
        Mob mob = (Mob) neutral;
        mob.m_6703_(null);
        neutral.m_6925_(null);
        mob.m_6710_(null);
        neutral.m_7870_(0);
        neutral.m_6825_();
    }
}
