// Plain stand-in for Minecraft's AnimationState: only what this mod calls.
package net.minecraft.world.entity;

/** When an animation was started (in ticks) and how far it has run, as the keyframe models read it. */
public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    /** start: begins at the given tick count */
    public void m_216977_(int tickCount) {
        this.lastTime = (long) tickCount * 1000L / 20L;
        this.accumulatedTime = 0L;
    }

    /** stop */
    public void m_216973_() {
        this.lastTime = STOPPED;
    }

    /** updateTime: advances by the ticks passed since the last update, scaled by speed */
    public void m_216974_(float ageInTicks, float speed) {
        if (m_216984_()) {
            long now = (long) (ageInTicks * 1000.0F / 20.0F);
            this.accumulatedTime += (long) ((float) (now - lastTime) * speed);
            this.lastTime = now;
        }
    }

    /** getAccumulatedTime, in milliseconds */
    public long m_216981_() {
        return accumulatedTime;
    }

    /** isStarted */
    public boolean m_216984_() {
        return lastTime != STOPPED;
    }
}
