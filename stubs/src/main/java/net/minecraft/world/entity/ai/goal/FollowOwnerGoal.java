// Plain stand-in for Minecraft's FollowOwnerGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tame, standing animal farther than startDistance from its owner walks back until within
 * stopDistance; more than 12 blocks away it teleports next to the owner.
 */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    @Nullable
    private LivingEntity owner;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private int timeToRecalcPath;

    /**
     * This stub ignores canFly; in Minecraft it lets the animal teleport onto leaves.
     */
    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity candidate = this.tamable.m_269323_();
        if (candidate == null || candidate.m_5833_() || this.tamable.m_21827_() || this.tamable.m_20159_()) {
            return false;
        }
        if (this.tamable.m_20280_(candidate) < (double) (this.startDistance * this.startDistance)) {
            return false;
        }
        this.owner = candidate;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.owner == null || this.tamable.m_21573_().m_26571_() || this.tamable.m_21827_()) {
            return false;
        }
        return this.tamable.m_20280_(this.owner) > (double) (this.stopDistance * this.stopDistance);
    }

    @Override
    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.tamable.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (this.owner == null) {
            return;
        }
        this.tamable.m_21563_().m_24960_(this.owner, 10.0F, (float) this.tamable.m_8132_());
        if (--this.timeToRecalcPath > 0) {
            return;
        }
        this.timeToRecalcPath = 10;
        if (this.tamable.m_20280_(this.owner) >= 144.0) {
            teleportToOwner();
        } else {
            this.tamable.m_21573_().m_5624_(this.owner, this.speedModifier);
        }
    }

    /** Lands at a random spot 2 to 3 blocks from the owner, at the owner's height. */
    private void teleportToOwner() {
        // Minecraft tries up to ten random nearby block spots and teleports only onto one it can
        // stand on; this stub always lands on the spot it picks.
        double angle = Math.PI * 2.0 * this.tamable.f_19796_.m_188500_();
        double distance = 2.0 + this.tamable.f_19796_.m_188500_();
        double x = this.owner.m_20185_() + Math.cos(angle) * distance;
        double z = this.owner.m_20189_() + Math.sin(angle) * distance;
        this.tamable.m_7678_(x, this.owner.m_20186_(), z, this.tamable.m_146908_(), this.tamable.m_146909_());
        this.tamable.m_21573_().m_26573_();
    }
}
