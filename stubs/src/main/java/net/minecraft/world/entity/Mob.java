// Plain stand-in for Minecraft's Mob: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A living entity with AI: goal and target selectors, navigation, look / move / jump controls, a
 * target, despawn rules and melee. The goals are registered on the server when it is built.
 */
public abstract class Mob extends LivingEntity {
    private static final float EQUIPMENT_DROP_CHANCE = 0.085F;

    /** goalSelector, targetSelector */
    public final GoalSelector f_21345_;
    public final GoalSelector f_21346_;
    /** lookControl, moveControl, jumpControl, navigation */
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected JumpControl f_21343_;
    protected PathNavigation f_21344_;
    /** xpReward */
    protected int f_21364_;

    private final Sensing sensing;
    @Nullable
    private LivingEntity target;
    private boolean noAi;
    private boolean persistenceRequired;
    private boolean aggressive;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = m_6037_(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** checkMobSpawnRules: on a block a mob may stand on */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType,
                                    BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7918_(0, -1, 0);
        return spawnType == MobSpawnType.SPAWNER || level.m_8055_(below).m_60643_(level, below, type);
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** registerGoals */
    protected void m_8099_() {
    }

    // ---- AI ----

    @Override
    protected boolean isAiDisabled() {
        return noAi;
    }

    /** serverAiStep: sensing, target goals, goals, navigation, the mob's own step, then the controls */
    @Override
    protected void m_6140_() {
        sensing.m_26789_();
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    /** customServerAiStep */
    protected void m_8024_() {
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (m_6084_() && f_19796_.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            m_8032_();
        }
    }

    /** getNavigation, getLookControl, getMoveControl, getJumpControl, getSensing */
    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public JumpControl m_21569_() {
        return f_21343_;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    /** getMaxHeadYRot, getMaxHeadXRot */
    public int m_8085_() {
        return 75;
    }

    public int m_8132_() {
        return 40;
    }

    /** getTarget, setTarget */
    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    /** isNoAi, setNoAi */
    public boolean m_21525_() {
        return noAi;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    /** isAggressive, setAggressive */
    public boolean m_5912_() {
        return aggressive;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    /** setBaby: a plain mob has no baby form */
    public void m_6863_(boolean baby) {
    }

    // ---- despawning ----

    /** setPersistenceRequired */
    public void m_21530_() {
        this.persistenceRequired = true;
    }

    /** shouldDespawnInPeaceful */
    protected boolean m_8028_() {
        return false;
    }

    /** removeWhenFarAway */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    /** requiresCustomPersistence: a rider stays */
    public boolean m_8023_() {
        return m_20159_();
    }

    /**
     * checkDespawn: gone on peaceful if it should despawn there; otherwise, unless persistent,
     * gone when the nearest player is more than 128 blocks away and it may be removed far away.
     */
    @Override
    public void m_6043_() {
        if (m_9236_().m_46791_() == Difficulty.PEACEFUL && m_8028_()) {
            m_146870_();
        } else if (!persistenceRequired && !m_8023_()) {
            Player player = m_9236_().m_45930_(this, -1.0);
            if (player != null) {
                double d = player.m_20280_(this);
                // Unlike Minecraft, only this 128-block cut applies; idle mobs beyond 32 blocks
                // are never removed at random.
                if (d > 128.0 * 128.0 && m_6785_(d)) m_146870_();
            }
        }
    }

    // ---- spawning, interaction, combat ----

    /** finalizeSpawn: the mob's own set-up when it is spawned; returns the group data */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    /** interact: a living mob answers through mobInteract */
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** canBeLeashed: not an enemy */
    public boolean m_6573_(Player player) {
        // Unlike Minecraft, which also refuses a mob that is already leashed, this only checks for
        // Enemy.
        return !(this instanceof Enemy);
    }

    /** doHurtTarget: hits with the attack damage attribute; on a hit, knockback, fire aspect and memory */
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        // Unlike Minecraft, held-item enchantments add no damage, knockback or fire here, and a
        // struck player's shield is never disabled.
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hurt) {
            double knockback = m_21051_(Attributes.f_22282_) == null ? 0.0 : m_21133_(Attributes.f_22282_);
            if (knockback > 0.0 && target instanceof LivingEntity living) {
                float yaw = m_146908_() * ((float) Math.PI / 180F);
                living.m_147240_(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
                m_20256_(m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            m_19970_(this, target);
            m_21335_(target);
        }
        return hurt;
    }

    /** dropCustomDeathLoot: each held or worn item may drop when a player hit it recently */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        if (!recentlyHit) return;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            // Unlike Minecraft, the chance is fixed per slot: looting does not raise it, and items
            // with the vanishing curse may still drop.
            if (!stack.m_41619_() && f_19796_.m_188501_() < EQUIPMENT_DROP_CHANCE) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    // ---- sounds ----

    /** getAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    /** playAmbientSound */
    public void m_8032_() {
        m_5496_(m_7515_(), m_6121_(), m_6100_());
    }

    // ---- save / load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        if (noAi) tag.m_128379_("NoAI", true);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.noAi = tag.m_128471_("NoAI");
    }
}
