// Plain stand-in for Minecraft's NonTameRandomTargetGoal: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** NearestAttackableTargetGoal that only picks while the animal is untamed. */
public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final TamableAnimal tamableMob;

    public NonTameRandomTargetGoal(TamableAnimal mob, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> predicate) {
        super(mob, targetType, 10, mustSee, false, predicate);
        this.tamableMob = mob;
    }

    @Override
    public boolean m_8036_() {
        return !this.tamableMob.m_21824_() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        if (this.f_26051_ == null) {
            return super.m_8045_();
        }
        return this.f_26050_ != null && this.f_26051_.m_26885_(this.f_26135_, this.f_26050_);
    }
}
