/*
 * A goal that drives a PepperEntity's pepper state. It activates when the state is already
 * positive or the m_5448_ target is under 9, then sets the state to 1 or -1 on each call, based on
 * the target cached when the goal started.
 */
package com.norravan.foodbosses.entities.ai.goal;

import com.norravan.foodbosses.entities.PepperEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class PepperSwellGoal extends Goal {
    private final PepperEntity swellingCreeper;
    private LivingEntity creeperAttackTarget;

    public PepperSwellGoal(PepperEntity entitypepperIn) {
        this.swellingCreeper = entitypepperIn;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /**
     * True if the pepper state is already above 0, even with no target, or if the m_5448_ target
     * is under 9 by m_20280_.
     */
    public boolean m_8036_() {
        LivingEntity livingentity = this.swellingCreeper.m_5448_();
        return this.swellingCreeper.getPepperState() > 0 || livingentity != null && this.swellingCreeper.m_20280_(livingentity) < 9.0D;
    }

    /**
     * Halts navigation and caches the target once; m_8037_ works on this cached entity, not on a
     * fresh m_5448_ lookup.
     */
    public void m_8056_() {
        this.swellingCreeper.m_21573_().m_26573_();
        this.creeperAttackTarget = this.swellingCreeper.m_5448_();
    }

    public void m_8041_() {
        this.creeperAttackTarget = null;
    }

    /**
     * State is -1 when the cached target is null, beyond 49, or fails m_148306_, and 1 otherwise;
     * a target at 20 cannot start the goal by distance but keeps the state at 1 once the goal is
     * running.
     */
    public void m_8037_() {
        if (this.creeperAttackTarget == null) {
            this.swellingCreeper.setPepperState(-1);
        } else if (this.swellingCreeper.m_20280_(this.creeperAttackTarget) > 49.0D) {
            this.swellingCreeper.setPepperState(-1);
        } else if (!this.swellingCreeper.m_21574_().m_148306_(this.creeperAttackTarget)) {
            this.swellingCreeper.setPepperState(-1);
        } else {
            this.swellingCreeper.setPepperState(1);
        }
    }
}
