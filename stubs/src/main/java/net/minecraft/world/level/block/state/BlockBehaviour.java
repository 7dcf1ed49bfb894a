// Plain stand-in for Minecraft's BlockBehaviour: only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        // This stub stores a copy, so later changes to the caller's Properties do not reach the
        // block; the game's constructor keeps the object it is given.
        this.properties = properties.copy();
    }

    /** The settings this block was made with (a copy of what it was given). */
    public Properties properties() {
        return properties;
    }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) {
        return properties.isRandomlyTicking;
    }

    /** randomTick: a random tick is a plain tick unless overridden */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        m_213897_(state, level, pos, random);
    }

    /** tick (scheduled tick) */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** getExplosionResistance */
    public float m_7325_() {
        return properties.explosionResistance;
    }

    /** defaultDestroyTime */
    public float m_155943_() {
        return properties.destroyTime;
    }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        boolean hasCollision = true;
        boolean isAir;

        private Properties() {
        }

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy: the settings of another block */
        public static Properties m_60926_(BlockBehaviour other) {
            return other.properties.copy();
        }

        /**
         * Only the seven settings held in this stub are carried over; the game's Properties hold
         * many more, such as light, friction and map colour, and a copy there takes those too.
         */
        Properties copy() {
            Properties p = new Properties();
            p.destroyTime = destroyTime;
            p.explosionResistance = explosionResistance;
            p.soundType = soundType;
            p.requiresCorrectToolForDrops = requiresCorrectToolForDrops;
            p.isRandomlyTicking = isRandomlyTicking;
            p.hasCollision = hasCollision;
            p.isAir = isAir;
            return p;
        }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** strength(both) */
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** instabreak */
        public Properties m_60966_() {
            return m_60913_(0.0F, 0.0F);
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        /** randomTicks */
        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        /** noCollission */
        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        /** air */
        public Properties m_60996_() {
            this.isAir = true;
            return this;
        }

        public float destroyTime() {
            return destroyTime;
        }

        public float explosionResistance() {
            return explosionResistance;
        }

        public SoundType soundType() {
            return soundType;
        }

        public boolean requiresCorrectToolForDrops() {
            return requiresCorrectToolForDrops;
        }

        public boolean hasCollision() {
            return hasCollision;
        }

        public boolean isAir() {
            return isAir;
        }
    }
}
