// Plain stand-in for Minecraft's MobEffects: only what this mod calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    private static final Map<MobEffect, String> NAMES = new LinkedHashMap<>();

    /** MOVEMENT_SPEED: +20% speed per level. */
    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 3402751)
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** MOVEMENT_SLOWDOWN: -15% speed per level (none left from level 7). */
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 9154528)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** DAMAGE_BOOST: +3 attack damage per level. */
    public static final MobEffect f_19600_ = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 16762624)
            .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION));
    /** HEAL: 4 << level health at once. */
    public static final MobEffect f_19601_ = register("instant_health", new InstantEffect(MobEffectCategory.BENEFICIAL, 16262179) {
        @Override
        public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
            // Always heals here; the game instead damages undead mobs with instant health.
            entity.m_5634_((float) (int) (health * (double) (4 << amplifier) + 0.5));
        }
    });
    /** HARM: 6 << level magic damage at once. */
    public static final MobEffect f_19602_ = register("instant_damage", new InstantEffect(MobEffectCategory.HARMFUL, 11101546) {
        @Override
        public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
            float damage = (float) (int) (health * (double) (6 << amplifier) + 0.5);
            // There is no undead check here; the game heals undead mobs with instant damage.
            if (source != entity) {
                entity.m_6469_(entity.m_269291_().indirectMagic(source, indirectSource), damage);
            } else {
                entity.m_6469_(entity.m_269291_().m_269425_(), damage);
            }
        }
    });
    /** REGENERATION: 1 health every 50 >> level ticks. */
    public static final MobEffect f_19605_ = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 13458603) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() < entity.m_21233_()) {
                entity.m_5634_(1.0F);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    });
    /** BLINDNESS */
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(MobEffectCategory.HARMFUL, 2039587));
    /** WEAKNESS: -4 attack damage per level. */
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 4738376)
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION));
    /** POISON: 1 magic damage every 25 >> level ticks, never below 1 health. */
    public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 5149489) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() > 1.0F) {
                entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    });
    /** GLOWING */
    public static final MobEffect f_19619_ = register("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 9740385));

    private MobEffects() {
    }

    /**
     * Records the name in a local map only; the game's version puts the effect into its mob effect
     * registry under its id.
     */
    private static MobEffect register(String name, MobEffect effect) {
        NAMES.put(effect, name);
        return effect;
    }

    /** The effect's id path ("slowness"), or null for an effect not listed here. */
    @Nullable
    public static String nameOf(MobEffect effect) {
        return NAMES.get(effect);
    }

    /** An effect that acts once when applied. */
    private static class InstantEffect extends MobEffect {
        InstantEffect(MobEffectCategory category, int color) {
            super(category, color);
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            this.m_19461_(null, null, entity, amplifier, 1.0);
        }

        @Override
        public boolean m_8093_() {
            return true;
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return duration >= 1;
        }
    }
}
