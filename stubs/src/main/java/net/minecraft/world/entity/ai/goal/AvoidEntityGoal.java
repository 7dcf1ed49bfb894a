// Plain stand-in for Minecraft's AvoidEntityGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

/**
 * When an entity of the class (passing the predicate; creative and spectator players do not count)
 * is within maxDist, the mob runs to a spot 8 to 16 blocks further away from it: at walkSpeed,
 * or sprintSpeed while it is within 7 blocks.
 */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    @Nullable
    protected T f_25016_;
    protected final float f_25017_;
    protected final Class<T> f_25020_;
    private final TargetingConditions avoidEntityTargeting;
    private double fleeX;
    private double fleeY;
    private double fleeZ;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this(mob, avoidClass, e -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, e -> true);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier,
            Predicate<LivingEntity> predicateOnAvoidEntity) {
        this(mob, avoidClass, e -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, predicateOnAvoidEntity);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist,
            double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        this.f_25015_ = mob;
        this.f_25020_ = avoidClass;
        this.f_25017_ = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        Predicate<LivingEntity> notCreativeOrSpectator = e -> !(e instanceof Player p && (p.m_5833_() || p.m_7500_()));
        this.avoidEntityTargeting = TargetingConditions.m_148352_().m_26883_(maxDist)
                .m_26888_(predicateOnAvoidEntity.and(avoidPredicate).and(notCreativeOrSpectator));
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        this.f_25016_ = null;
        double best = Double.MAX_VALUE;
        double d = this.f_25017_;
        for (Entity e : this.f_25015_.m_9236_().m_6249_(this.f_25015_, this.f_25015_.m_20191_().m_82377_(d, 3.0, d), this.f_25020_::isInstance)) {
            T candidate = this.f_25020_.cast(e);
            if (!this.avoidEntityTargeting.m_26885_(this.f_25015_, candidate)) {
                continue;
            }
            double dist = this.f_25015_.m_20280_(candidate);
            if (dist < best) {
                best = dist;
                this.f_25016_ = candidate;
            }
        }
        if (this.f_25016_ == null) {
            return false;
        }
        double awayX = this.f_25015_.m_20185_() - this.f_25016_.m_20185_();
        double awayZ = this.f_25015_.m_20189_() - this.f_25016_.m_20189_();
        double length = Math.sqrt(awayX * awayX + awayZ * awayZ);
        // Minecraft picks the flee spot with a random-position search over the terrain, up to 16
        // blocks across and 7 up or down, and gives up when no path reaches it. This stub instead
        // takes a point 8 to 16 blocks out at the mob's own height, within 45 degrees of straight
        // away, and never checks that it can be reached.
        double angle = length < 1.0E-4 ? Math.PI * 2.0 * this.f_25015_.f_19796_.m_188500_() : Math.atan2(awayZ, awayX);
        angle += (this.f_25015_.f_19796_.m_188500_() - 0.5) * (Math.PI / 2.0);
        double distance = 8.0 + this.f_25015_.f_19796_.m_188500_() * 8.0;
        this.fleeX = this.f_25015_.m_20185_() + Math.cos(angle) * distance;
        this.fleeY = this.f_25015_.m_20186_();
        this.fleeZ = this.f_25015_.m_20189_() + Math.sin(angle) * distance;
        return this.f_25016_.m_20275_(this.fleeX, this.fleeY, this.fleeZ) >= this.f_25016_.m_20280_(this.f_25015_);
    }

    @Override
    public boolean m_8045_() {
        return !this.f_25015_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.f_25015_.m_21573_().m_26519_(this.fleeX, this.fleeY, this.fleeZ, this.walkSpeedModifier);
    }

    @Override
    public void m_8041_() {
        this.f_25016_ = null;
    }

    @Override
    public void m_8037_() {
        if (this.f_25016_ != null && this.f_25015_.m_20280_(this.f_25016_) < 49.0) {
            this.f_25015_.m_21573_().m_26517_(this.sprintSpeedModifier);
        } else {
            this.f_25015_.m_21573_().m_26517_(this.walkSpeedModifier);
        }
    }
}
