// Plain stand-in for Minecraft's AgeableMob: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob with an age: negative while a baby (growing up toward 0), positive while it may not breed. */
public abstract class AgeableMob extends PathfinderMob {
    private static final int BABY_START_AGE = -24000;
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** getBreedOffspring */
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent);

    /** setAge: crossing 0 resizes the mob */
    public void m_146762_(int age) {
        boolean wasBaby = this.age < 0;
        this.age = age;
        // Minecraft also syncs a baby flag to clients at this crossing; this stub only resizes.
        if (wasBaby != age < 0) m_6210_();
    }

    @Override
    public boolean m_6162_() {
        return age < 0;
    }

    @Override
    public void m_6863_(boolean baby) {
        m_146762_(baby ? BABY_START_AGE : 0);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_6084_() && !m_9236_().f_46443_) {
            if (age < 0) {
                m_146762_(age + 1);
            } else if (age > 0) {
                m_146762_(age - 1);
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_146762_(tag.m_128451_("Age"));
    }
}
