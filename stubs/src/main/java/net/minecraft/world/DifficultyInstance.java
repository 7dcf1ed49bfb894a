// Plain stand-in for Minecraft's DifficultyInstance: only what this mod calls.
package net.minecraft.world;

import net.minecraft.util.Mth;

/** The local difficulty: the world's difficulty raised by world age and by time spent in the area. */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        this.effectiveDifficulty = calculate(base, dayTime, chunkInhabitedTime, moonBrightness);
    }

    private static float calculate(Difficulty base, long dayTime, long inhabited, float moon) {
        if (base == Difficulty.PEACEFUL) return 0.0F;
        boolean hard = base == Difficulty.HARD;
        float f = 0.75F;
        float age = Mth.m_14036_(((float) dayTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
        f += age;
        float local = 0.0F;
        local += Mth.m_14036_((float) inhabited / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
        local += Mth.m_14036_(moon * 0.25F, 0.0F, age);
        if (base == Difficulty.EASY) local *= 0.5F;
        f += local;
        return (float) base.m_19028_() * f;
    }

    /** getDifficulty */
    public Difficulty m_19048_() {
        return base;
    }

    /** getEffectiveDifficulty */
    public float m_19056_() {
        return effectiveDifficulty;
    }

    /** isHarderThan */
    public boolean m_19049_(float value) {
        return effectiveDifficulty > value;
    }

    /** getSpecialMultiplier */
    public float m_19057_() {
        if (effectiveDifficulty < 2.0F) return 0.0F;
        return effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
    }
}
