// Plain stand-in for Minecraft's Monster: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy {

    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /** createMonsterAttributes: the mob attributes plus attack damage. */
    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22281_, 2.0D);
    }

    /** checkMonsterSpawnRules: not in peaceful, dark enough, and the mob rules (solid ground below). */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level,
            MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(level, pos, random)
                && Mob.m_217057_(type, level, spawnType, pos, random);
    }

    /** Open sky lets a monster spawn only by a 1-in-32-per-level chance; the light must be at most 0..7. */
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        Level world = level.m_6018_();
        if (world.m_45517_(LightLayer.SKY, pos) > random.m_188503_(32)) {
            return false;
        }
        // Block light up to 7 passes here; the game refuses block light above the dimension's
        // limit, zero in the overworld.
        return world.m_46803_(pos) <= random.m_188503_(8);
    }

    /** getSoundSource */
    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    /** shouldDespawnInPeaceful */
    @Override
    protected boolean m_8028_() {
        return true;
    }
}
