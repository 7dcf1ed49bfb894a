// Plain stand-in for Minecraft's WalkAnimationState: only what this mod calls.
package net.minecraft.world.entity;

/** Limb swing of a living entity: speed eases toward how fast it moved, position sums the speed. */
public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** setSpeed */
    public void m_267771_(float speed) {
        this.speed = speed;
    }

    /** update: eases toward the target speed and advances the position */
    public void m_267566_(float targetSpeed, float factor) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
    }

    /** speed */
    public float m_267731_() {
        return speed;
    }

    /** speed(partialTick) */
    public float m_267711_(float partialTick) {
        return speedOld + (speed - speedOld) * partialTick;
    }

    /** position(partialTick) */
    public float m_267590_(float partialTick) {
        return position - speed * (1.0F - partialTick);
    }
}
