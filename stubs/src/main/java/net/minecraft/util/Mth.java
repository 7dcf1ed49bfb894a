// Plain stand-in for Minecraft's Mth: only what this mod calls.
package net.minecraft.util;

import java.util.UUID;

public final class Mth {
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    private Mth() {
    }

    /** sin */
    public static float m_14031_(float x) {
        // The game looks sine and cosine up in a table of 65536 samples, so its values can differ
        // slightly from these exact Math results.
        return (float) Math.sin(x);
    }

    /** cos */
    public static float m_14089_(float x) {
        return (float) Math.cos(x);
    }

    /** sqrt */
    public static float m_14116_(float x) {
        return (float) Math.sqrt(x);
    }

    /** atan2 */
    public static double m_14136_(double y, double x) {
        // The game's atan2 is a table-based approximation, unlike this exact Math.atan2.
        return Math.atan2(y, x);
    }

    /** clamp */
    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    /** clamp */
    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    /** clamp */
    public static int m_14045_(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }

    /** lerp */
    public static float m_14179_(float t, float a, float b) {
        return a + t * (b - a);
    }

    /** lerp */
    public static double m_14139_(double t, double a, double b) {
        return a + t * (b - a);
    }

    /** triangleWave: goes between -1 and 1 over the period */
    public static float m_14156_(float x, float period) {
        return (Math.abs(x % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }

    /** floor */
    public static int m_14107_(double v) {
        return (int) Math.floor(v);
    }

    /** floor */
    public static int m_14143_(float v) {
        return (int) Math.floor(v);
    }

    /** ceil */
    public static int m_14165_(double v) {
        return (int) Math.ceil(v);
    }

    /** abs */
    public static float m_14154_(float v) {
        return Math.abs(v);
    }

    /** square */
    public static float m_144952_(float v) {
        return v * v;
    }

    /** wrapDegrees */
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /** wrapDegrees */
    public static double m_14175_(double deg) {
        double d = deg % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    /** createInsecureUUID */
    public static UUID m_14002_() {
        long most = RANDOM.m_188505_() & -61441L | 16384L;
        long least = RANDOM.m_188505_() & 4611686018427387903L | Long.MIN_VALUE;
        return new UUID(most, least);
    }
}
