// Plain stand-in for Minecraft's GoalSelector: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Runs a mob's goals every tick: running goals that can no longer continue stop, then each idle
 * goal (in priority order) starts when it can use and every flag it needs is free or held by a
 * goal of lower priority (which is stopped), then every running goal ticks.
 */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public GoalSelector() {
    }

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    /** removeGoal: stops it if running and forgets it. */
    public void m_25363_(Goal goal) {
        List<WrappedGoal> removed = new ArrayList<>();
        for (WrappedGoal wrapped : this.availableGoals) {
            if (wrapped.getGoal() == goal) {
                removed.add(wrapped);
            }
        }
        for (WrappedGoal wrapped : removed) {
            if (wrapped.isRunning()) {
                wrapped.m_8041_();
            }
            this.lockedFlags.values().removeIf(holder -> holder == wrapped);
            this.availableGoals.remove(wrapped);
        }
    }

    /** getRunningGoals */
    public Stream<WrappedGoal> m_25386_() {
        return new ArrayList<>(this.availableGoals).stream().filter(WrappedGoal::isRunning);
    }

    /** tick: stop, start and tick goals as described on the class. */
    public void m_25373_() {
        List<WrappedGoal> goals = new ArrayList<>(this.availableGoals);

        for (WrappedGoal wrapped : goals) {
            if (wrapped.isRunning() && !wrapped.m_8045_()) {
                wrapped.m_8041_();
            }
        }
        this.lockedFlags.values().removeIf(holder -> !holder.isRunning());

        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.isRunning() && this.availableGoals.contains(wrapped)
                    && flagsCanBeTakenBy(wrapped) && wrapped.m_8036_()) {
                for (Goal.Flag flag : wrapped.m_7684_()) {
                    WrappedGoal holder = this.lockedFlags.get(flag);
                    if (holder != null) {
                        holder.m_8041_();
                        this.lockedFlags.values().removeIf(h -> h == holder);
                    }
                    this.lockedFlags.put(flag, wrapped);
                }
                wrapped.m_8056_();
            }
        }

        this.m_186081_();
    }

    /** tickRunningGoals */
    public void m_186081_() {
        // Ticks every running goal on each call. Minecraft's tickRunningGoals takes a boolean and,
        // when it is false, ticks only goals that need an update every tick.
        for (WrappedGoal wrapped : new ArrayList<>(this.availableGoals)) {
            if (wrapped.isRunning()) {
                wrapped.m_8037_();
            }
        }
    }

    private boolean flagsCanBeTakenBy(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.m_7684_()) {
            WrappedGoal holder = this.lockedFlags.get(flag);
            if (holder != null && !holder.canBeReplacedBy(wrapped)) {
                return false;
            }
        }
        return true;
    }
}
