// Plain stand-in for Minecraft's Entity: only what this mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

/**
 * Something in a world: position, box, velocity, rotation, riding, fire, removal and synched data.
 * The world ticks it through {@link #m_8119_()}; moving by velocity stops on the solid ground.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private final Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    /** random */
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    /** tickCount: counted up by the world before each tick */
    public int f_19797_;
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** noPhysics: moves straight through blocks */
    public boolean f_19794_;
    /** hurtMarked: the velocity changed by a hit (sent to a player's client; cleared each tick) */
    public boolean f_19864_;
    /** yRotO, xRotO: last tick's rotation */
    public float f_19859_;
    public float f_19860_;
    /** xo, yo, zo: last tick's position */
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;

    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private float maxUpStep = 0.6F;
    protected float fallDistance;
    private float walkDist;
    private float nextStep = 1.0F;
    private int remainingFireTicks;
    private boolean invulnerable;
    private boolean silent;
    private boolean noGravity;
    private boolean invisible;
    private boolean shiftKeyDown;
    @Nullable
    private Component customName;
    private UUID uuid = Mth.m_14002_();
    private String stringUUID = uuid.toString();
    @Nullable
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;
    private int boardingCooldown;
    private final List<ServerPlayer> seenBy = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.m_20680_();
        this.bb = dimensions.m_20384_(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
        this.eyeHeight = this.m_6380_(Pose.STANDING, this.dimensions);
    }

    // ---- identity ----

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getCommandSenderWorld */
    public Level m_20193_() {
        return level;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** getStringUUID */
    public String m_20149_() {
        return stringUUID;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
        this.stringUUID = uuid.toString();
    }

    /** getScoreboardName: the UUID string; a player uses its name */
    public String m_6302_() {
        return stringUUID;
    }

    /** getEncodeId: "namespace:path" of the type, null for a type that is not saved (players) */
    @Nullable
    public String m_20078_() {
        ResourceLocation key = EntityType.m_20613_(type);
        return type.m_20654_() && key != null ? key.toString() : null;
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    /** getAddEntityPacket: what tells the clients to add this entity. */
    public abstract Packet<ClientGamePacketListener> m_5654_();

    /** defineSynchedData: each class defines its synched values here; runs in the constructor */
    protected void m_8097_() {
    }

    /** onSyncedDataUpdated */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // ---- names and teams ----

    /** getName: the custom name, else the type's name */
    public Component m_7755_() {
        return customName != null ? customName : type.m_20676_();
    }

    /** getDisplayName */
    public Component m_5446_() {
        // Minecraft adds team formatting and hover info to the display name; here it is the bare
        // name.
        return m_7755_();
    }

    /** getCustomName */
    @Nullable
    public Component m_7770_() {
        return customName;
    }

    /** setCustomName */
    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    /** hasCustomName */
    public boolean m_8077_() {
        return customName != null;
    }

    /** getTeam: the scoreboard team this entity's scoreboard name belongs to */
    @Nullable
    public Team m_5647_() {
        return level.m_6188_().m_83500_(m_6302_());
    }

    /** isAlliedTo: both on the same team */
    public boolean m_7307_(Entity other) {
        Team team = m_5647_();
        return team != null && team.m_83536_(other.m_5647_());
    }

    // ---- position, box, rotation ----

    /** getX, getY, getZ */
    public final double m_20185_() {
        return x;
    }

    public final double m_20186_() {
        return y;
    }

    public final double m_20189_() {
        return z;
    }

    /** getY(scale): the height at this fraction of the box */
    public double m_20227_(double scale) {
        return y + dimensions.f_20378_ * scale;
    }

    /** getRandomX(scale), getRandomY(), getRandomZ(scale) */
    public double m_20208_(double scale) {
        return x + dimensions.f_20377_ * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20187_() {
        return m_20227_(f_19796_.m_188500_());
    }

    public double m_20262_(double scale) {
        return z + dimensions.f_20377_ * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    /** position */
    public final Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    /** getEyeY */
    public final double m_20188_() {
        return y + eyeHeight;
    }

    /** getEyeHeight */
    public final float m_20192_() {
        return eyeHeight;
    }

    /** getEyePosition */
    public final Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    /** getEyeHeight(pose, dimensions) */
    protected float m_6380_(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    /** getDimensions(pose) */
    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    /** refreshDimensions: size and eye height again (e.g. a baby flag changed) */
    public void m_6210_() {
        this.dimensions = m_6972_(Pose.STANDING);
        this.eyeHeight = m_6380_(Pose.STANDING, dimensions);
        this.bb = dimensions.m_20384_(x, y, z);
    }

    /** getBoundingBox */
    public final AABB m_20191_() {
        return bb;
    }

    /** getBbWidth, getBbHeight */
    public final float m_20205_() {
        return dimensions.f_20377_;
    }

    public final float m_20206_() {
        return dimensions.f_20378_;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.m_20384_(x, y, z);
    }

    /** moveTo(x, y, z, yRot, xRot): also sets last tick's position and rotation */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
    }

    /** moveTo(pos, yRot, xRot): centred in the block */
    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot);
    }

    /** getYRot, getXRot, setYRot, setXRot */
    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        // Minecraft's setXRot stores any finite pitch as given; this stub clamps it to -90..90 on
        // every set.
        if (Float.isFinite(xRot)) this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    /** getYHeadRot, setYHeadRot, setYBodyRot: a plain entity has one rotation */
    public float m_6080_() {
        return 0.0F;
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_5618_(float yBodyRot) {
    }

    /** distanceTo, distanceToSqr */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- velocity and moving ----

    /** getDeltaMovement, setDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** lerpMotion */
    public void m_6001_(double x, double y, double z) {
        m_20334_(x, y, z);
    }

    /** push(x, y, z): adds to the velocity */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    /** isNoGravity, setNoGravity */
    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** maxUpStep, setMaxUpStep */
    public float m_274421_() {
        return maxUpStep;
    }

    public void m_274367_(float maxUpStep) {
        this.maxUpStep = maxUpStep;
    }

    /**
     * move: goes by the given offset; falling onto a solid block stops on its top (onGround, no
     * vertical velocity, fall damage hook). With noPhysics it goes straight through. Riders follow.
     */
    public void m_6478_(MoverType type, Vec3 offset) {
        // Only a fall onto a solid block in the destination column is checked. Sideways and upward
        // moves pass through blocks, and the mover type and the step height are ignored, unlike
        // Minecraft's full collision.
        double nx = x + offset.f_82479_, ny = y + offset.f_82480_, nz = z + offset.f_82481_;
        boolean landed = false;
        if (!f_19794_ && offset.f_82480_ < 0.0) {
            int bx = Mth.m_14107_(nx), bz = Mth.m_14107_(nz);
            for (int by = Mth.m_14107_(y) - 1; by >= Mth.m_14107_(ny); by--) {
                if (level.m_8055_(new BlockPos(bx, by, bz)).m_280555_()) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
        }
        double movedY = ny - y;
        double movedXZ = Math.sqrt((nx - x) * (nx - x) + (nz - z) * (nz - z));
        m_6034_(nx, ny, nz);
        this.onGround = landed;
        if (landed) {
            m_20334_(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_);
            if (fallDistance > 0.0F) {
                m_142535_(fallDistance, 1.0F, m_269291_().m_268989_());
            }
            fallDistance = 0.0F;
            walkDist += (float) movedXZ * 0.6F;
            if (walkDist > nextStep) {
                nextStep = walkDist + 1.0F;
                BlockPos below = BlockPos.m_274561_(x, y - 0.2, z);
                m_7355_(below, level.m_8055_(below));
            }
        } else if (movedY < 0.0) {
            fallDistance -= (float) movedY;
        }
        positionPassengers();
    }

    /** causeFallDamage: a plain entity takes none; returns whether it was hurt */
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /** getBlockStateOn: the block under the feet */
    public BlockState m_20075_() {
        return level.m_8055_(BlockPos.m_274561_(x, y - 0.2, z));
    }

    /** isInWall: the eyes are inside a solid block */
    public boolean m_5830_() {
        return !f_19794_ && level.m_8055_(BlockPos.m_274561_(x, m_20188_(), z)).m_280555_();
    }

    // ---- ticking ----

    /** tick */
    public void m_8119_() {
        baseTick();
    }

    /** baseTick: last tick's position and rotation, fire, falling out of the world */
    public void baseTick() {
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19864_ = false;
        if (boardingCooldown > 0) --boardingCooldown;
        if (!level.f_46443_ && remainingFireTicks > 0) {
            if (m_5825_()) {
                m_7311_(Math.max(0, remainingFireTicks - 4));
            } else {
                if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0F);
                m_7311_(remainingFireTicks - 1);
            }
        }
        if (y < level.m_141937_() - 64) onBelowWorld();
    }

    /** Below the world: a plain entity is removed. */
    protected void onBelowWorld() {
        m_146870_();
    }

    /** rideTick: a rider's tick, run through its vehicle, which then seats it */
    public void m_6083_() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) vehicle.positionRider(this);
    }

    /** checkDespawn: a plain entity never despawns */
    public void m_6043_() {
    }

    /** handleEntityEvent */
    public void m_7822_(byte id) {
    }

    /** startSeenByPlayer, stopSeenByPlayer */
    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    /**
     * The world's tracking: players within the type's tracking range (in chunks of 16 blocks) start
     * seeing this entity, those that leave it (or all, once it is removed) stop.
     */
    public void updateSeenBy(List<ServerPlayer> players) {
        // Minecraft tracks entities in its chunk map and also caps this range by the view
        // distance; here the type's range alone decides.
        double range = type.m_20681_() * 16.0;
        for (ServerPlayer player : players) {
            boolean near = !m_213877_() && player != this && player.m_20275_(x, player.m_20186_(), z) <= range * range;
            if (near && !seenBy.contains(player)) {
                seenBy.add(player);
                m_6457_(player);
            }
        }
        for (ServerPlayer player : new ArrayList<>(seenBy)) {
            boolean near = !m_213877_() && players.contains(player)
                    && player.m_20275_(x, player.m_20186_(), z) <= range * range;
            if (!near) {
                seenBy.remove(player);
                m_6452_(player);
            }
        }
    }

    // ---- save / load ----

    /** saveWithoutId: the common values, then the class's own */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Minecraft saves position, motion and rotation as the lists "Pos", "Motion" and
        // "Rotation"; these flat keys do not match its saves.
        tag.m_128347_("PosX", x);
        tag.m_128347_("PosY", y);
        tag.m_128347_("PosZ", z);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", fallDistance);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_7678_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"), tag.m_128457_("Yaw"),
                tag.m_128457_("Pitch"));
        this.fallDistance = tag.m_128457_("FallDistance");
        this.remainingFireTicks = tag.m_128451_("Fire");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) m_20084_(tag.m_128342_("UUID"));
        this.silent = tag.m_128471_("Silent");
        this.noGravity = tag.m_128471_("NoGravity");
        m_7378_(tag);
    }

    /** readAdditionalSaveData, addAdditionalSaveData: the class's own values */
    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    // ---- flags ----

    /** isSilent, setSilent */
    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    /** isInvisible, setInvisible */
    public boolean m_20145_() {
        return invisible;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    /** isShiftKeyDown, setShiftKeyDown */
    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
    }

    /** isInWater, isInLava: the flat world has neither */
    public boolean m_20069_() {
        // Always false in this stub; Minecraft checks the fluid the entity's box touches.
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** isPushable, isPushedByFluid, canBeCollidedWith, isPickable */
    public boolean m_6094_() {
        return false;
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    /** canCollideWith */
    public boolean m_7337_(Entity other) {
        return other.m_5829_() && !isPassengerOfSameVehicle(other);
    }

    /** canChangeDimensions */
    public boolean m_6072_() {
        return true;
    }

    /** isSensitiveToWater */
    public boolean m_6126_() {
        return false;
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playSound at this entity, unless silent */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (sound != null && !silent) {
            level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
        }
    }

    // ---- fire ----

    /** fireImmune */
    public boolean m_5825_() {
        return type.m_20672_();
    }

    /** setSecondsOnFire: burns for at least that long */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) m_7311_(ticks);
    }

    /** getRemainingFireTicks, setRemainingFireTicks */
    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    /** clearFire */
    public void m_20095_() {
        m_7311_(0);
    }

    /** isOnFire */
    public boolean m_6060_() {
        // Only the fire ticks count here; on the client Minecraft also reads the synched on-fire
        // flag.
        return !m_5825_() && remainingFireTicks > 0;
    }

    // ---- damage ----

    /** isInvulnerable, setInvulnerable */
    public boolean m_20147_() {
        return invulnerable;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** isInvulnerableTo: removed, or invulnerable to anything but the void and /kill */
    public boolean m_6673_(DamageSource source) {
        // Minecraft checks a damage-type tag and also lets a creative player's damage through
        // invulnerability; this stub passes only the two types named below.
        return m_213877_() || invulnerable && !bypassesInvulnerability(source);
    }

    static boolean bypassesInvulnerability(DamageSource source) {
        return source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_)
                || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286979_);
    }

    /** hurt: a plain entity only notes the hit */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        this.f_19864_ = true;
        return false;
    }

    /** kill */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    /** killedEntity: this entity killed that one; true lets the victim drop its loot */
    public boolean m_214076_(ServerLevel level, LivingEntity killed) {
        return true;
    }

    /** doEnchantDamageEffects: no enchantments exist here */
    protected void m_19970_(LivingEntity attacker, Entity target) {
    }

    /** interact: a right-click by a player */
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // ---- dropping items ----

    /** spawnAtLocation(item) */
    @Nullable
    public ItemEntity m_19998_(ItemLike item) {
        return m_5552_(new ItemStack(item), 0.0F);
    }

    /** spawnAtLocation(stack) */
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        return m_5552_(stack, 0.0F);
    }

    /** spawnAtLocation(stack, yOffset): an item entity here, on the server */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.f_46443_) return null;
        // Minecraft also gives the dropped item its default pickup delay; this stub does not.
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.m_7967_(item);
        return item;
    }

    // ---- removal ----

    /** isRemoved */
    public boolean m_213877_() {
        return removalReason != null;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !m_213877_();
    }

    /** discard */
    public final void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** remove */
    public void m_142687_(RemovalReason reason) {
        m_142467_(reason);
    }

    /** setRemoved: gets off its vehicle and drops its riders */
    public void m_142467_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        if (removalReason.m_146965_()) m_8127_();
        for (Entity passenger : new ArrayList<>(passengers)) passenger.m_8127_();
    }

    // ---- riding ----

    /** startRiding */
    public boolean m_20329_(Entity vehicle) {
        return m_7998_(vehicle, false);
    }

    /** startRiding(vehicle, force): not onto itself or a rider of its own, nor (unforced) onto a full vehicle */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) return false;
        for (Entity v = vehicle.vehicle; v != null; v = v.vehicle) {
            if (v == this) return false;
        }
        if (!force && (!canRide(vehicle) || !vehicle.m_7310_(this))) return false;
        if (m_20159_()) m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    /** Not while sneaking, nor within 3 seconds of getting off. */
    protected boolean canRide(Entity vehicle) {
        return !m_6144_() && boardingCooldown <= 0;
    }

    /** canAddPassenger: one rider at a time */
    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.passengers.remove(this);
            boardingCooldown = 60;
        }
    }

    /** isPassenger, getVehicle, isVehicle, getPassengers */
    public boolean m_20159_() {
        return vehicle != null;
    }

    @Nullable
    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    /** getPassengersRidingOffset: riders sit this far above the feet */
    public double m_6048_() {
        return dimensions.f_20378_ * 0.75;
    }

    /** getMyRidingOffset: this entity sits this far above the seat */
    public double m_6049_() {
        return 0.0;
    }

    /** The rider sits at this entity's position plus both offsets. */
    protected void positionRider(Entity passenger) {
        passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
    }

    private void positionPassengers() {
        for (Entity passenger : passengers) {
            positionRider(passenger);
            passenger.positionPassengers();
        }
    }

    private boolean isPassengerOfSameVehicle(Entity other) {
        // Minecraft compares root vehicles, so an entity and its own rider also count as sharing
        // one; here both must sit on the same direct, non-null vehicle.
        return vehicle != null && vehicle == other.vehicle;
    }

    // ---- pushing ----

    /** push(entity): two overlapping pushable entities move apart */
    public void m_7334_(Entity other) {
        if (isPassengerOfSameVehicle(other) || other.f_19794_ || this.f_19794_) return;
        double dx = other.x - this.x;
        double dz = other.z - this.z;
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01) {
            max = Math.sqrt(max);
            dx /= max;
            dz /= max;
            double scale = Math.min(1.0, 1.0 / max);
            dx *= scale * 0.05;
            dz *= scale * 0.05;
            if (!this.m_20160_() && this.m_6094_()) this.m_5997_(-dx, 0.0, -dz);
            if (!other.m_20160_() && other.m_6094_()) other.m_5997_(dx, 0.0, dz);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + m_20078_() + " #" + id + " at " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
    }

    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false),
        CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        /** shouldDestroy */
        public boolean m_146965_() {
            return destroy;
        }
    }
}
