// Plain stand-in for Minecraft's RandomSource: only what this mod calls.
package net.minecraft.util;

import java.util.Random;

/** A random source backed by java.util.Random. */
public class RandomSource {
    /**
     * In the game RandomSource is an interface with several generator classes; here it is one
     * class over java.util.Random.
     */
    private final Random random;

    protected RandomSource(long seed) {
        this.random = new Random(seed);
    }

    protected RandomSource() {
        this.random = new Random();
    }

    /** create */
    public static RandomSource m_216327_() {
        return new RandomSource();
    }

    /** create(seed) */
    public static RandomSource m_216335_(long seed) {
        return new RandomSource(seed);
    }

    /** setSeed */
    public void m_188584_(long seed) {
        random.setSeed(seed);
    }

    /** nextInt */
    public int m_188502_() {
        return random.nextInt();
    }

    /** nextInt(bound) */
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    /** nextIntBetweenInclusive */
    public int m_216339_(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** nextLong */
    public long m_188505_() {
        return random.nextLong();
    }

    /** nextBoolean */
    public boolean m_188499_() {
        return random.nextBoolean();
    }

    /** nextFloat */
    public float m_188501_() {
        return random.nextFloat();
    }

    /** nextDouble */
    public double m_188500_() {
        return random.nextDouble();
    }

    /** nextGaussian */
    public double m_188583_() {
        return random.nextGaussian();
    }

    /** triangle: centre +- spread */
    public double m_216328_(double centre, double spread) {
        return centre + spread * (random.nextDouble() - random.nextDouble());
    }
}
