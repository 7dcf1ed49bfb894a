// Plain stand-in for Minecraft's MobEffectInstance: only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** One effect on one entity: its kind, the ticks left and the amplifier (level - 1). */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    /** A copy with the same kind, ticks left, amplifier and flags. */
    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    /** getEffect */
    public MobEffect m_19544_() {
        return this.effect;
    }

    /** getDuration */
    public int m_19557_() {
        return this.duration;
    }

    /** getAmplifier */
    public int m_19564_() {
        return this.amplifier;
    }

    /** isAmbient */
    public boolean m_19571_() {
        return this.ambient;
    }

    /** isVisible */
    public boolean m_19572_() {
        return this.visible;
    }

    /** showIcon */
    public boolean m_19575_() {
        return this.showIcon;
    }

    /** update: merges a new application of the same effect; a higher amplifier wins, a longer duration at the same amplifier extends. */
    public boolean m_19558_(MobEffectInstance other) {
        if (this.effect != other.effect) {
            throw new IllegalArgumentException("This method should only be called for matching effects!");
        }
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && other.duration > this.duration) {
            this.duration = other.duration;
            changed = true;
        }
        // Any flag difference is copied here. Minecraft copies a new ambient flag only when it
        // turns ambient off or when the level or duration changed, and it keeps a weaker, longer
        // effect hidden underneath, which this stub drops.
        if (other.ambient != this.ambient || other.visible != this.visible || other.showIcon != this.showIcon) {
            this.ambient = other.ambient;
            this.visible = other.visible;
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** tick: runs the effect's action when due and counts down one tick; false once it has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        if (this.duration > 0) {
            if (this.effect.m_6584_(this.duration, this.amplifier)) {
                this.m_19550_(entity);
            }
            --this.duration;
        }
        return this.duration > 0;
    }

    /** applyEffect */
    public void m_19550_(LivingEntity entity) {
        if (this.duration > 0) {
            this.effect.m_6742_(entity, this.amplifier);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && m.effect == this.effect && m.duration == this.duration
                && m.amplifier == this.amplifier && m.ambient == this.ambient && m.visible == this.visible && m.showIcon == this.showIcon;
    }

    @Override
    public int hashCode() {
        return ((this.effect.hashCode() * 31 + this.duration) * 31 + this.amplifier) * 31 + (this.ambient ? 1 : 0);
    }

    @Override
    public String toString() {
        String s = this.effect + (this.amplifier > 0 ? " x " + (this.amplifier + 1) : "") + ", Duration: " + this.duration;
        return this.visible ? s : s + ", Particles: false";
    }
}
