// Plain stand-in for Minecraft's JumpControl: only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** A jump asked for during a tick makes the mob jump on its next movement step. */
public class JumpControl {
    private final Mob mob;
    protected boolean f_24897_;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    /** jump */
    public void m_24901_() {
        this.f_24897_ = true;
    }

    /** tick: hands the request to the mob's jumping flag, then clears it. */
    public void m_8124_() {
        this.mob.m_6862_(this.f_24897_);
        this.f_24897_ = false;
    }
}
