// Plain stand-in for Minecraft's LivingEntity: only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * An entity with health from its type's attributes, effects, equipment, item use, hurt and death.
 * Each tick: base tick (hurt time, death time, effects, attacker memory), item use, then the
 * AI step (server AI, jumping, travel by velocity with gravity and friction, pushing).
 */
public abstract class LivingEntity extends Entity {
    private static final double GRAVITY = 0.08;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    /** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    /** hurtTime: 10 on a fresh hit, counted down each tick */
    public int f_20916_;
    /** hurtDuration */
    public int f_20917_;
    /** deathTime: counted up each tick while dead */
    public int f_20919_;
    /** lastHurtByPlayer, lastHurtByPlayerTime */
    @Nullable
    protected Player f_20888_;
    protected int f_20889_;
    /** dead: die has run */
    protected boolean f_20890_;
    /** jumping */
    protected boolean f_20899_;

    private float health;
    private float lastHurt;
    private int invulnerableTime;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private int noJumpDelay;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
        m_146922_(f_19796_.m_188501_() * 360.0F);
        this.f_20885_ = m_146908_();
        this.f_20883_ = m_146908_();
    }

    // ---- attributes and health ----

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    /** getAttribute: null when this type has no such attribute */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    private double valueOr(Attribute attribute, double fallback) {
        AttributeInstance instance = m_21051_(attribute);
        return instance == null ? fallback : instance.m_22135_();
    }

    /** getHealth, setHealth (kept between 0 and max), getMaxHealth */
    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Mth.m_14036_(health, 0.0F, m_21233_());
    }

    public final float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        if (health > 0.0F) m_21153_(health + amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    // ---- ticking ----

    @Override
    public void baseTick() {
        this.f_20884_ = f_20883_;
        this.f_20886_ = f_20885_;
        super.baseTick();
        if (m_6084_() && m_5830_()) m_6469_(m_269291_().m_269318_(), 1.0F);
        tickEffects();
        if (f_20916_ > 0) --f_20916_;
        if (invulnerableTime > 0) --invulnerableTime;
        if (m_21224_()) m_6153_();
        if (f_20889_ > 0) {
            --f_20889_;
        } else {
            f_20888_ = null;
        }
        if (lastHurtMob != null && !lastHurtMob.m_6084_()) lastHurtMob = null;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) {
            m_6703_(null);
        }
    }

    @Override
    protected void onBelowWorld() {
        m_6469_(m_269291_().m_269341_(), 4.0F);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        updateUsingItem();
        m_8107_();
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        float moved = (float) Math.sqrt(dx * dx + dz * dz);
        if (moved > 0.05F) f_20883_ = m_146908_();
        f_267362_.m_267566_(Math.min(moved * 4.0F, 1.0F), 0.4F);
    }

    /**
     * aiStep: the server AI (unless dead or without AI), a requested jump, then travel by the
     * velocity with gravity and friction (not by itself while riding), then pushing.
     */
    public void m_8107_() {
        if (noJumpDelay > 0) --noJumpDelay;
        Vec3 v = m_20184_();
        m_20334_(Math.abs(v.f_82479_) < 0.003 ? 0.0 : v.f_82479_, Math.abs(v.f_82480_) < 0.003 ? 0.0 : v.f_82480_,
                Math.abs(v.f_82481_) < 0.003 ? 0.0 : v.f_82481_);
        boolean noAi = isAiDisabled();
        if (m_21224_() || noAi) {
            f_20899_ = false;
        } else if (!m_9236_().f_46443_) {
            m_6140_();
        }
        if (f_20899_ && m_20096_() && noJumpDelay == 0) {
            m_6135_();
            noJumpDelay = 10;
        }
        if (!noAi && !m_20159_()) travel();
        m_6138_();
    }

    /** True for a mob whose AI is switched off: it neither thinks nor moves by itself. */
    protected boolean isAiDisabled() {
        return false;
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    /** travel: moves by the velocity, then gravity (unless noGravity) and air / ground friction. */
    protected void travel() {
        // Ground friction is the same for every block, and there is no steering input and no water
        // or lava handling, unlike Minecraft.
        float friction = m_20096_() ? 0.6F * 0.91F : 0.91F;
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        double vy = m_20068_() ? v.f_82480_ : v.f_82480_ - GRAVITY;
        m_20334_(v.f_82479_ * friction, vy * 0.98F, v.f_82481_ * friction);
    }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, m_6118_(), v.f_82481_);
    }

    /** getJumpPower */
    protected float m_6118_() {
        // There is no jump boost or block jump factor, unlike Minecraft.
        return 0.42F;
    }

    /** setJumping */
    public void m_6862_(boolean jumping) {
        this.f_20899_ = jumping;
    }

    /** pushEntities: on the server, each overlapping pushable entity is pushed */
    protected void m_6138_() {
        // No maxEntityCramming damage is dealt, unlike Minecraft.
        if (m_9236_().f_46443_) return;
        List<Entity> list = m_9236_().m_6249_(this, m_20191_(), EntitySelector.m_20421_(this));
        for (Entity entity : list) m_7324_(entity);
    }

    /** doPush */
    protected void m_7324_(Entity entity) {
        entity.m_7334_(this);
    }

    @Override
    public boolean m_6094_() {
        return m_6084_() && !m_5833_();
    }

    /** isPickable: projectiles and picks can hit it while it is in the world */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    @Override
    public void m_5616_(float yHeadRot) {
        this.f_20885_ = yHeadRot;
    }

    @Override
    public void m_5618_(float yBodyRot) {
        this.f_20883_ = yBodyRot;
    }

    /** decreaseAirSupply: used under water (there is none here) */
    protected int m_7302_(int air) {
        return air - 1;
    }

    // ---- size ----

    /** isBaby */
    public boolean m_6162_() {
        return false;
    }

    /** getScale: a baby is half size */
    public float m_6134_() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(m_6134_());
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return m_6431_(pose, dimensions);
    }

    /** getStandingEyeHeight */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // ---- hurt and death ----

    /**
     * hurt: refused while invulnerable (but void and /kill), when dead, or within the invulnerable
     * ticks unless the hit is larger (then only the difference counts). A fresh hit sets hurtTime,
     * remembers the attacker, knocks back and marks the velocity; at 0 health the entity dies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        f_267362_.m_267771_(1.5F);
        boolean fresh = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity living) m_6703_(living);
            if (attacker instanceof Player player) {
                m_6598_(player);
            } else if (attacker instanceof TamableAnimal tamed && tamed.m_21824_()
                    && tamed.m_269323_() instanceof Player owner) {
                m_6598_(owner);
            }
        }
        if (fresh) {
            this.f_19864_ = true;
            Entity direct = source.m_7640_();
            Entity from = direct != null ? direct : attacker;
            if (from != null) {
                double dx = from.m_20185_() - m_20185_();
                double dz = from.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) {
                    dx = (Math.random() - Math.random()) * 0.01;
                    dz = (Math.random() - Math.random()) * 0.01;
                }
                m_147240_(0.4, dx, dz);
            }
        }
        if (m_21224_()) {
            m_5496_(m_5592_(), m_6121_(), m_6100_());
            m_6667_(source);
        } else if (fresh) {
            m_6677_(source);
        }
        return true;
    }

    /** actuallyHurt: lowers the health */
    protected void m_6475_(DamageSource source, float amount) {
        // Armor, absorption and resistance do not reduce the amount here, unlike Minecraft.
        if (!m_6673_(source)) m_21153_(health - amount);
    }

    /** knockback(strength, x, z): pushed away from (x, z), less by knockback resistance */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - valueOr(Attributes.f_22278_, 0.0);
        if (strength <= 0.0) return;
        Vec3 v = m_20184_();
        Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
        m_20334_(v.f_82479_ / 2.0 - push.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_,
                v.f_82481_ / 2.0 - push.f_82481_);
    }

    @Override
    public void m_6074_() {
        m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE);
    }

    /**
     * die: once. The killer's killedEntity decides whether this entity drops its loot (through its
     * own drop methods); the body is removed by tickDeath 20 ticks later.
     */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) return;
        Entity killer = source.m_7639_();
        this.f_20890_ = true;
        if (m_9236_() instanceof ServerLevel serverLevel) {
            if (killer == null || killer.m_214076_(serverLevel, this)) m_6668_(source);
        }
    }

    /** dropAllDeathLoot: the drops when doMobLoot is on, then the equipment */
    protected void m_6668_(DamageSource source) {
        boolean recentlyHit = f_20889_ > 0;
        // Looting is always 0, and no loot table, experience or equipment drops here, unlike
        // Minecraft.
        if (m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) m_7472_(source, 0, recentlyHit);
    }

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** tickDeath: removed 20 ticks after death */
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** causeFallDamage: the blocks fallen past 3 */
    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        // Jump boost does not lower the damage here, unlike Minecraft.
        int damage = Mth.m_14165_((fallDistance - 3.0F) * damageMultiplier);
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    /** getLastHurtByMob, setLastHurtByMob, getLastHurtByMobTimestamp */
    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void m_6703_(@Nullable LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    /** getLastHurtMob, setLastHurtMob, getLastHurtMobTimestamp: whom this entity hit last */
    @Nullable
    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public void m_21335_(Entity target) {
        if (target instanceof LivingEntity living) this.lastHurtMob = living;
        this.lastHurtMobTimestamp = f_19797_;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    /** setLastHurtByPlayer */
    public void m_6598_(@Nullable Player player) {
        this.f_20888_ = player;
        this.f_20889_ = 100;
    }

    /** canAttack: anything that can be seen as an enemy, but no player on peaceful */
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player && m_9236_().m_46791_() == Difficulty.PEACEFUL) return false;
        return target.m_142066_();
    }

    /** canBeSeenAsEnemy, canBeSeenByAnyone */
    public boolean m_142066_() {
        return !m_20147_() && m_142065_();
    }

    public boolean m_142065_() {
        return !m_5833_() && m_6084_();
    }

    /** hasLineOfSight: no solid block between the eyes, within 128 blocks */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        double dist = from.m_82554_(to);
        if (dist > 128.0) return false;
        // Points a quarter block apart are tested against whole solid blocks, where Minecraft
        // casts a ray against collision shapes.
        int steps = (int) Math.ceil(dist * 4.0);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_165921_(to, (double) i / steps);
            if (m_9236_().m_8055_(BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_)).m_280555_()) return false;
        }
        return true;
    }

    // ---- sounds ----

    /** getHurtSound, getDeathSound: none by default */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    /** playHurtSound */
    protected void m_6677_(DamageSource source) {
        m_5496_(m_7975_(source), m_6121_(), m_6100_());
    }

    /** getSoundVolume, getVoicePitch */
    protected float m_6121_() {
        return 1.0F;
    }

    public float m_6100_() {
        float base = m_6162_() ? 1.5F : 1.0F;
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + base;
    }

    // ---- effects ----

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    /** addEffect(effect, source): a new effect, or merged into the one it has (stronger or longer wins) */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) return false;
        MobEffect type = effect.m_19544_();
        MobEffectInstance old = activeEffects.get(type);
        if (old == null) {
            activeEffects.put(type, effect);
            type.m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        int oldAmplifier = old.m_19564_();
        if (!old.m_19558_(effect)) return false;
        type.m_6386_(this, attributes, oldAmplifier);
        type.m_6385_(this, attributes, old.m_19564_());
        return true;
    }

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance effect) {
        return true;
    }

    /** hasEffect, getActiveEffects */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6386_(this, attributes, removed.m_19564_());
        return true;
    }

    /** Each effect acts and counts down; an expired one is removed. */
    private void tickEffects() {
        if (m_9236_().f_46443_) return;
        Iterator<MobEffectInstance> it = new ArrayList<>(activeEffects.values()).iterator();
        while (it.hasNext()) {
            MobEffectInstance effect = it.next();
            if (!effect.m_19552_(this, () -> { }) && activeEffects.get(effect.m_19544_()) == effect) {
                m_21195_(effect.m_19544_());
            }
        }
    }

    // ---- equipment and hands ----

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getItemInHand, setItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem, getOffhandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** getMainArm */
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    // ---- using items ----

    /** startUsingItem: holds the hand's item for its use duration */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        this.useItem = stack;
        this.useItemRemaining = stack.m_41779_();
        this.usedHand = hand;
    }

    /** isUsingItem, getUseItem */
    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    /** A held use counts down; at 0 the item finishes being used and its result goes to the hand. */
    private void updateUsingItem() {
        if (!m_6117_()) return;
        // The held stack must be the very same object, while Minecraft compares the item only; the
        // item also gets no per-tick use call here.
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
            return;
        }
        if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
            ItemStack used = useItem;
            ItemStack result = used.m_41671_(m_9236_(), this);
            if (result != used) m_21008_(usedHand, result);
            m_5810_();
        }
    }

    /** releaseUsingItem: let go before the end */
    public void m_21253_() {
        if (m_6117_()) useItem.m_41674_(m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    /** stopUsingItem */
    public void m_5810_() {
        this.useItem = ItemStack.f_41583_;
        this.useItemRemaining = 0;
    }

    /** isBlocking: raising a shield for at least 5 ticks */
    public boolean m_21254_() {
        return m_6117_() && useItem.m_41780_() == UseAnim.BLOCK && useItem.m_41779_() - useItemRemaining >= 5;
    }

    // ---- save / load ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only these three values are saved, so effects, attributes and attacker memory do not
        // survive a reload here, unlike Minecraft.
        tag.m_128350_("Health", health);
        tag.m_128376_("HurtTime", (short) f_20916_);
        tag.m_128376_("DeathTime", (short) f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
        this.f_20916_ = tag.m_128448_("HurtTime");
        this.f_20919_ = tag.m_128448_("DeathTime");
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
