/*
 * Runs a boss that never moves sideways, faces one of four fixed directions and uses three timed
 * attacks: a close-range knockback, a sentry summon and a peppermint burst. The attack goals set
 * attackType and the animation value. m_8119_ then counts attackTicks from that start and fires
 * each attack's effect at fixed tick numbers. Each goal's m_8041_ clears attackType and arms that
 * attack's cooldown. Synched integers carry the facing, the face and the animation choice, which
 * m_7350_ turns into one running AnimationState. Particle effects are built on the server into one
 * ParticlePacket per nearby player.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.client.model.animation.ICanBeAnimated;
import com.norravan.foodbosses.entities.ai.goal.FoodBossesMeleeAttackGoal;
import com.norravan.foodbosses.entities.misc.CameraShakeEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.packet.PacketHandler;
import com.norravan.foodbosses.packet.ParticlePacket;
import com.norravan.foodbosses.util.EntityUtil;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

public class GingerbreadKingEntity extends AbstractGingerbreadFood implements ICanBeAnimated {

    /**
     * Holds the facing as 1 to 4; m_8119_ turns it into a yaw of (value - 1) * 90, so 1 gives 0
     * degrees and 4 gives 270. The value 0 means unset.
     */
    private static final EntityDataAccessor<Integer> ROTATION = SynchedEntityData.m_135353_(GingerbreadKingEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Boss bar whose progress and name m_8024_ refreshes from health and display name; the player
     * hooks below manage its viewers.
     */
    private final ServerBossEvent bossInfo = (ServerBossEvent) (new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(false);
    private static final EntityDataAccessor<Integer> FACE = SynchedEntityData.m_135353_(GingerbreadKingEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Animation choice: 0 sit, 1 attack, 2 sentries, 3 peppermints, matching the attackType
     * values.
     */
    private static final EntityDataAccessor<Integer> ANIMATION_STATE = SynchedEntityData.m_135353_(GingerbreadKingEntity.class, EntityDataSerializers.f_135028_);

    public AnimationState sitAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState sentriesAnimationState = new AnimationState();
    public AnimationState peppermintsAnimationState = new AnimationState();

    /**
     * attackType is compared against these three values, and 0 means no attack is running. The
     * numbers are the same ones the goals write into ANIMATION_STATE.
     */
    public int MELEE_ATTACK = 1;
    public int SENTRIES_ATTACK = 2;
    public int PEPPERMINTS_ATTACK = 3;
    /**
     * Both cooldowns count down by one on each m_8119_ call, and a special attack can start only
     * once its cooldown is below 1.
     */
    private int minionsCooldown;
    private int peppermintBombsCooldown;
    private int attackType;
    public int attackTicks;
    public int cooldownTicks;

    /**
     * A king whose facing is still 0 gets a random facing from 1 to 4. A saved facing, read later
     * by m_7378_, replaces it.
     */
    public GingerbreadKingEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);
        if(this.getRotation() == 0) {
            this.setDirection(this.f_19796_.m_188503_(4) + 1);
        }
    }

    /**
     * The three attack goals share priority 0 and the melee goal has priority 1. KnockbackGoal
     * runs only once m_8119_ has set attackType to MELEE_ATTACK.
     */
    protected void m_8099_()
    {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new GingerbreadKingEntity.PeppermintBombsGoal());
        this.f_21345_.m_25352_(0, new GingerbreadKingEntity.SentryMinionsGoal());
        this.f_21345_.m_25352_(0, new GingerbreadKingEntity.KnockbackGoal());
        this.f_21345_.m_25352_(1, new FoodBossesMeleeAttackGoal(this, 0.0D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public float getStepHeight() {
        return 1.0F;
    }

    /**
     * The 10.0 under f_22281_ is the value that knockbackNearbyEntities reads as its hit damage.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22276_, 400.0)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    /**
     * All three synched integers start at 0, so a new king has no facing until its constructor or
     * spawn logic sets one, and it begins in the sit animation.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ROTATION, 0);
        this.f_19804_.m_135372_(FACE, 0);
        this.f_19804_.m_135372_(ANIMATION_STATE, 0);
    }

    /**
     * Only the facing is written. Face and animation state are not saved and start again at 0.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("direction", this.getRotation());
    }

    /**
     * The facing is restored last so that the saved direction replaces the random one picked in
     * the constructor.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (this.m_8077_()) {
            this.bossInfo.m_6456_(this.m_5446_());
        }
        this.setDirection(compound.m_128451_("direction"));
    }

    public int getFace() {
        return this.f_19804_.m_135370_(FACE);
    }

    /**
     * Writes only where f_46443_ is false, so a call on the other side leaves the synched face
     * unchanged.
     */
    public void setFace(int face) {
        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(FACE, face);
        }
    }

    public boolean m_6063_() {
        return false;
    }

    /**
     * Horizontal velocity is zeroed before super runs and the yaw is forced from ROTATION after
     * it, so the king stays in place and keeps its fixed facing whatever happens in between.
     */
    public void m_8119_()
    {
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        super.m_8119_();
        this.m_146922_((this.getRotation() - 1) * 90);
        this.f_20883_ = this.m_146908_();

        // attackTicks counts up only while an attack is active and resets to 0 between attacks and
        // as each special attack starts, so the fixed tick numbers below line up with its start.
        if(this.attackType != 0)
        {
            this.attackTicks++;
        }
        else
        {
            this.attackTicks = 0;
        }

        if(this.cooldownTicks > 0)
        {
            this.cooldownTicks--;
        }

        if(this.minionsCooldown > 0)
        {
            this.minionsCooldown--;
        }

        if(this.peppermintBombsCooldown > 0)
        {
            this.peppermintBombsCooldown--;
        }

        // Effects fire on exact tick numbers. Melee hits at tick 5, sentries at 21, and peppermint
        // particles from 34 to 77 inclusive, which is 44 calls.
        if(this.m_6084_()) {
            if (attackType == MELEE_ATTACK) {
                if (this.attackTicks == 5) {
                    this.m_5496_(SoundEvents.f_12314_, 2.0f, 0.8f);
                    this.knockbackNearbyEntities();
                }
            }

            if (attackType == SENTRIES_ATTACK) {
                // Sentry step: particles, face change and camera shake, then five sentries. Each
                // sentry starts 3 blocks under the heightmap top (or at -64 if that top is -64 or
                // lower) and is pushed upward at 1.0.
                if (this.attackTicks == 21) {
                    this.makeSentryParticles1();

                    if (!this.m_9236_().f_46443_) {
                        this.setFace(1);
                    }

                    CameraShakeEntity.cameraShake(this.m_9236_(), this.m_20182_(), 50, 0.5F, 0, 6);

                    if (!this.m_9236_().f_46443_) {
                        for (int i = 0; i < 5; i++) {
                            // Random offset of 0 to 39 minus 20, so each sentry lands from 20
                            // blocks behind to 19 ahead on each axis. For example, an x of 100.7
                            // with a roll of 5 gives (int)85.7, which is 85.
                            double x = (int) ((this.m_20185_() + this.f_19796_.m_188503_(40)) - 20);
                            double z = (int) ((this.m_20189_() + this.f_19796_.m_188503_(40)) - 20);
                            GingerbreadSentryEntity gingerbread = ModEntityTypes.GingerbreadSentry.get().m_20615_(this.m_9236_());
                            assert gingerbread != null;
                            int worldHeight = this.m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)x, (int)z);
                            gingerbread.m_6034_(x, (worldHeight > -64) ? (worldHeight - 3.0) : -64.0, z);
                            gingerbread.m_20334_(0.0, 1.0, 0.0);
                            gingerbread.setOwner(this);
                            // If the king is on a team, each sentry joins that team by its string
                            // id, so team rules treat them as allies.
                            if (this.m_5647_() != null) {
                                this.m_9236_().m_6188_().m_6546_(gingerbread.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                            }
                            this.makeSentryParticles2(gingerbread);
                            this.m_9236_().m_7967_(gingerbread);
                        }
                    }
                }
            }

            if (attackType == PEPPERMINTS_ATTACK) {
                if (attackTicks >= 34 && attackTicks <= 77) {
                    if (this.attackTicks == 34) {
                        if (!this.m_9236_().f_46443_) {
                            this.setFace(1);
                        }

                        CameraShakeEntity.cameraShake(this.m_9236_(), this.m_20182_(), 50, 0.2F, 43, 10);
                    }

                    this.makePeppermintParticles();
                }
            }
        }

        if(this.m_5448_() != null)
        {
            // Melee starts only from idle, when the target is closer than 5 blocks. Setting
            // attackType here lets KnockbackGoal start, and attackTicks begins at 0 because it was
            // reset while idle.
            if(this.m_20270_(this.m_5448_()) < 5 && this.attackType == 0)
            {
                this.attackType = MELEE_ATTACK;
            }
        }
    }

    /**
     * For each player within 64 blocks (squared distance under 4096), 50 particles spread around
     * the king in a box 2.5 wide and 1.5 tall are batched into one packet sent only to that
     * player.
     */
    public void makeSentryParticles1()
    {
        if(!this.m_9236_().f_46443_)
            for(ServerPlayer serverPlayer : ((ServerLevel)this.m_9236_()).m_6907_())
            {
                if (serverPlayer.m_20280_(this) < 64.0 * 64.0)
                {
                    ParticlePacket packet = new ParticlePacket();

                    for (int i = 0; i < 50; i++)
                    {
                        double d0 = (-0.5D + this.f_19796_.m_188583_()) / 4;
                        double d1 = (-0.5D + this.f_19796_.m_188583_()) / 4;
                        double d2 = (-0.5D + this.f_19796_.m_188583_()) / 4;

                        packet.queueParticle(ParticleTypes.f_123792_, false, new Vec3(this.m_20208_(1.0) + (-.5 + this.f_19796_.m_188500_()) * 2.5,this.m_20187_()+ (-.5 + this.f_19796_.m_188500_()) * 1.5, this.m_20262_(1.0) + (-.5 + this.f_19796_.m_188500_()) * 2.5), new Vec3(d0, d1, d2));
                    }
                    PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), packet);
                }
            }
    }

    /**
     * 35 particles at one point 3 above the given entity, all moving straight up at 1.0. The same
     * per-player 64-block filter as the other effects applies.
     */
    public void makeSentryParticles2(Entity caught)
    {
        if(!this.m_9236_().f_46443_)
            for(ServerPlayer serverPlayer : ((ServerLevel)this.m_9236_()).m_6907_())
            {
                if (serverPlayer.m_20280_(this) < 64.0 * 64.0)
                {
                    ParticlePacket packet = new ParticlePacket();

                    for (int i = 0; i < 35; i++)
                    {
                        packet.queueParticle(ParticleTypes.f_123759_, false, new Vec3(caught.m_20208_(0.5),caught.m_20187_() + 3.0, caught.m_20262_(0.5)), new Vec3(0.0, 1.0, 0.0));
                    }
                    PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), packet);
                }
            }
    }

    /**
     * Particles are centred on the king plus the forward offset. With yaw, head yaw and pitch all
     * 0, the offset is x 0 and z 0.8 + 1.5 = 2.3. Their motion is mostly upward, with the random
     * sideways parts scaled by 0.1.
     */
    public void makePeppermintParticles()
    {
        if(!this.m_9236_().f_46443_)
            for(ServerPlayer serverPlayer : ((ServerLevel)this.m_9236_()).m_6907_())
            {
                if (serverPlayer.m_20280_(this) < 64.0 * 64.0)
                {
                    ParticlePacket packet = new ParticlePacket();

                    float wing = 1.5f;
                    double wingForward = 0.8f;

                    // The offset puts the burst 0.8 forward along the body yaw and 1.5 along the
                    // head yaw tilted by pitch; it is added to a random position around the king.
                    double x = wingForward * Math.sin(-this.m_146908_() * Math.PI / 180) + wing * Math.sin(-this.f_20885_ * Math.PI / 180) * Math.cos(-this.m_146909_() * Math.PI / 180);
                    double y = this.m_20186_() + 1 + wing * Math.sin(-this.m_146909_() * Math.PI / 180);
                    double z = wingForward * Math.cos(-this.m_146908_() * Math.PI / 180) + wing * Math.cos(-this.f_20885_ * Math.PI / 180) * Math.cos(-this.m_146909_() * Math.PI / 180);

                    for (int i = 0; i < 50; i++)
                    {
                        double d0 = (-0.5D + this.f_19796_.m_188583_()) / 4;
                        double d1 = (-0.5D + this.f_19796_.m_188583_()) / 4;
                        double d2 = (-0.5D + this.f_19796_.m_188583_()) / 4;

                        packet.queueParticle(ParticleTypes.f_123759_, false, new Vec3(this.m_20208_(1.0) + (-.5 + this.f_19796_.m_188500_()) * 2.5 + x,this.m_20187_()+ (-.5 + this.f_19796_.m_188500_()) * 1.5, this.m_20262_(1.0) + (-.5 + this.f_19796_.m_188500_()) * 2.5  + z), new Vec3(d0 * .1, 1.0, d2 * .1));
                    }
                    PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), packet);
                }
            }
    }

    /**
     * Health over maximum health gives the bar's fill, for example 200 of 400 shows half. The head
     * is also pointed at the current target.
     */
    protected void m_8024_() {
        super.m_8024_();
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_7755_());
        if (this.m_5448_() != null) {
            this.m_21563_().m_24960_(this.m_5448_(), 100.0F, 100.0F);
        }
    }

    /**
     * Passes each player given to this hook on to bossInfo, so the bar's viewer list follows the
     * player add and remove hooks.
     */
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    public boolean m_6072_() {
        return false;
    }

    protected float m_6431_(Pose poseIn, EntityDimensions sizeIn) {
        return 2.06F;
    }

    public int getRotation() {
        return this.f_19804_.m_135370_(ROTATION);
    }

    public void setDirection(int direction) {
        this.f_19804_.m_135381_(ROTATION, direction);
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * The angle from first to second in degrees, shifted by 90. A second entity due +x gives 90
     * and one due +z gives 180.
     */
    public double getAngleBetweenEntities(Entity first, Entity second) {
        return Math.atan2(second.m_20189_() - first.m_20189_(), second.m_20185_() - first.m_20185_()) * (180 / Math.PI) + 90;
    }

    public boolean m_7327_(Entity entityIn)
    {
        //Do nothing
        return false;
    }

    /**
     * The bounding box is grown by the three distances, then only players within radius plus half
     * their width of the king are kept.
     */
    public List<Player> getPlayersNearby(double distanceX, double distanceY, double distanceZ, double radius) {

        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(distanceX, distanceY, distanceZ));

        List<Player> listEntityPlayers = nearbyEntities.stream()
                .filter(entityNeighbor -> (entityNeighbor instanceof net.minecraft.world.entity.player.Player && this.m_20270_(entityNeighbor) <= radius + (entityNeighbor.m_20205_()/2)))
                .map(entityNeighbor -> (net.minecraft.world.entity.player.Player) entityNeighbor)
                .collect(Collectors.toList());

        return listEntityPlayers;
    }

    /**
     * For spawn-egg spawns, faces the king toward the nearby player who used this egg. Among egg
     * users nearer than 6 the closest is chosen; if none qualify, the first listed player is used.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag)
    {
        if(spawnType == MobSpawnType.SPAWN_EGG)
        {
            List<Player> players = this.getPlayersNearby(5, 5,5, 5);

            if(!players.isEmpty())
            {
                Player closestPlayer = players.get(0);
                float closestPlayerDist = 6;

                for(Player player : players) {
                    if(EntityUtil.getUsedSpawnEgg(player) == RegistryHandler.SPAWN_GINGERBREADKING.get())
                    {
                        float thisDist = this.m_20270_(player);
                        if(thisDist < closestPlayerDist) {
                            closestPlayer = player;
                            closestPlayerDist = thisDist;
                        }
                    }
                }
                // Adding 225 keeps the angle positive (at least 135), so the int cast floors it. A
                // player due +x gives 90 + 225 = 315, 315 / 90 = 3, and 3 % 4 + 1 = 4, a yaw of
                // 270.
                float angle = (float) getAngleBetweenEntities(this, closestPlayer) + 225;
                int direction = ((int) (angle/90) % 4) + 1;
                this.setDirection(direction);
            }
        }

        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    /**
     * Everything in a box grown by 4, 2 and 4 is hit. Gingerbread foods take no damage, but any
     * living entity, gingerbread included, has its shield disabled for 200 and is pushed away.
     */
    public void knockbackNearbyEntities() {
        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(4, 2, 4));
        if (!this.m_9236_().f_46443_)
        {
            for (Entity entity : nearbyEntities)
            {
                if (!(entity instanceof AbstractGingerbreadFood))
                {
                    entity.m_6469_(this.m_269291_().m_269333_(this), (float) Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22135_());
                }
                if (entity instanceof LivingEntity) {
                    EntityUtil.disableShield((LivingEntity) entity, 200);
                }
                // The vector from the entity to the king is divided by the distance and negated,
                // giving a horizontal push of strength 6 away from the king plus a lift of 0.3.
                double dist = this.m_20270_(entity);
                double x = this.m_20185_() - entity.m_20185_();
                double z = this.m_20189_() - entity.m_20189_();
                entity.f_19864_ = true;
                entity.m_6001_(-x / dist * 6, 0.3D, -z / dist * 6);
            }
        }
    }

    public void setAnimationState(int input)
    {
        this.f_19804_.m_135381_(ANIMATION_STATE, input);
    }

    /**
     * An unknown name returns a fresh AnimationState that nothing keeps, so starting or stopping
     * it has no effect.
     */
    @Override
    public AnimationState getAnimationState(String input)
    {
        if("sit".equals(input))
        {
            return sitAnimationState;
        }
        else if("attack".equals(input))
        {
            return attackAnimationState;
        }
        else if("sentries".equals(input))
        {
            return sentriesAnimationState;
        }
        else if("peppermints".equals(input))
        {
            return peppermintsAnimationState;
        }
        else
        {
            return new AnimationState();
        }
    }

    /**
     * On the side where f_46443_ is true, each change of the animation value stops every state and
     * then starts the chosen one at the current tick count, so only one runs at a time. Any value
     * other than 0 to 3 starts nothing.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key)
    {
        if (ANIMATION_STATE.equals(key))
        {
            if(this.m_9236_().f_46443_) {
                switch(this.f_19804_.m_135370_(ANIMATION_STATE))
                {
                    case 0:
                        this.stopAllAnimationStates();
                        sitAnimationState.m_216977_(this.f_19797_);
                        break;
                    case 1:
                        this.stopAllAnimationStates();
                        attackAnimationState.m_216977_(this.f_19797_);
                        break;
                    case 2:
                        this.stopAllAnimationStates();
                        sentriesAnimationState.m_216977_(this.f_19797_);
                        break;
                    case 3:
                        this.stopAllAnimationStates();
                        peppermintsAnimationState.m_216977_(this.f_19797_);
                        break;
                }
            }
        }
        super.m_7350_(key);
    }

    public void stopAllAnimationStates() {
        this.sitAnimationState.m_216973_();
        this.attackAnimationState.m_216973_();
        this.sentriesAnimationState.m_216973_();
        this.peppermintsAnimationState.m_216973_();
    }

    /**
     * The shared start test for both special attacks: the king is idle, has a target, and the
     * m_142582_ check on that target passes.
     */
    public boolean doesAttackMeetNormalRequirements()
    {
        return this.attackType == 0 && this.m_5448_() != null && this.m_142582_(this.m_5448_());
    }

    /**
     * Ends when attackTicks goes past 14, after the tick-5 hit. m_8041_ resets attackType, which
     * makes m_8119_ reset attackTicks on its next call.
     */
    class KnockbackGoal extends Goal {
        public boolean m_8036_() {
            return GingerbreadKingEntity.this.attackType == GingerbreadKingEntity.this.MELEE_ATTACK;
        }

        public boolean m_8045_() {
            return GingerbreadKingEntity.this.attackTicks <= 14;
        }

        @Override
        public void m_8056_() {
            GingerbreadKingEntity.this.setAnimationState(1);
            GingerbreadKingEntity.this.setFace(1);
        }

        @Override
        public void m_8041_() {
            GingerbreadKingEntity.this.setAnimationState(0);
            GingerbreadKingEntity.this.setFace(0);
            GingerbreadKingEntity.this.attackType = 0;
        }
    }

    class SentryMinionsGoal extends Goal {
        public SentryMinionsGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.LOOK, Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // Besides the shared test, only 1 roll in 16 passes (m_188503_(16) == 0), and only
            // once the 900-tick cooldown has run out.
            return GingerbreadKingEntity.this.doesAttackMeetNormalRequirements() && GingerbreadKingEntity.this.f_19796_.m_188503_(16) == 0 && GingerbreadKingEntity.this.minionsCooldown < 1;
        }

        @Override
        public void m_8056_()
        {
            GingerbreadKingEntity.this.setAnimationState(2);
            GingerbreadKingEntity.this.attackType = GingerbreadKingEntity.this.SENTRIES_ATTACK;
            // attackTicks is zeroed here so that m_8119_ counts from this start toward the sentry
            // step at 21.
            GingerbreadKingEntity.this.attackTicks = 0;
            GingerbreadKingEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_GINGERBREADKING_SENTRIES.get(), 3, 1);
        }

        public boolean m_8045_() {
            return GingerbreadKingEntity.this.attackTicks <= 40;
        }

        /**
         * Each call clears the navigation path and keeps the head on the target, so the king stays
         * still while summoning.
         */
        public void m_8037_() {
            GingerbreadKingEntity.this.m_21573_().m_26573_();

            if (GingerbreadKingEntity.this.m_5448_() != null) {
                GingerbreadKingEntity.this.m_21563_().m_24960_(GingerbreadKingEntity.this.m_5448_(), 100.0F, 100.0F);
            }

            GingerbreadKingEntity.this.f_21344_.m_26573_();
        }

        /**
         * After summoning, the next summon waits 900 ticks and cooldownTicks is set to 60.
         */
        public void m_8041_()
        {
            GingerbreadKingEntity.this.setAnimationState(0);
            GingerbreadKingEntity.this.setFace(0);
            GingerbreadKingEntity.this.attackType = 0;
            GingerbreadKingEntity.this.minionsCooldown = 900;
            GingerbreadKingEntity.this.cooldownTicks = 60;
        }
    }

    /**
     * Same flow as SentryMinionsGoal, but it runs up to tick 90 and its cooldown is 200. Its
     * particles come from m_8119_ between ticks 34 and 77.
     */
    class PeppermintBombsGoal extends Goal {
        public PeppermintBombsGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.LOOK, Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // The same 1-in-16 roll, gated by the peppermint cooldown.
            return GingerbreadKingEntity.this.doesAttackMeetNormalRequirements() && GingerbreadKingEntity.this.f_19796_.m_188503_(16) == 0 && GingerbreadKingEntity.this.peppermintBombsCooldown < 1;
        }

        @Override
        public void m_8056_()
        {
            GingerbreadKingEntity.this.setAnimationState(3);
            GingerbreadKingEntity.this.attackType = GingerbreadKingEntity.this.PEPPERMINTS_ATTACK;
            GingerbreadKingEntity.this.attackTicks = 0;
            GingerbreadKingEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_GINGERBREADKING_PEPPERMINTS.get(), 3, 1);
        }

        /**
         * The goal ends after attackTicks passes 90. That is 13 ticks after the particles stop,
         * which leaves time for the animation to finish.
         */
        public boolean m_8045_() {
            return GingerbreadKingEntity.this.attackTicks <= 90;
        }

        public void m_8037_() {
            GingerbreadKingEntity.this.m_21573_().m_26573_();

            if (GingerbreadKingEntity.this.m_5448_() != null) {
                GingerbreadKingEntity.this.m_21563_().m_24960_(GingerbreadKingEntity.this.m_5448_(), 100.0F, 100.0F);
            }

            GingerbreadKingEntity.this.f_21344_.m_26573_();
        }

        public void m_8041_()
        {
            GingerbreadKingEntity.this.setAnimationState(0);
            GingerbreadKingEntity.this.setFace(0);
            GingerbreadKingEntity.this.attackType = 0;
            // A 200-tick wait before the next peppermint attack. The sentry cooldown is separate,
            // so that attack may still start sooner.
            GingerbreadKingEntity.this.peppermintBombsCooldown = 200;
            GingerbreadKingEntity.this.cooldownTicks = 60;
        }
    }
}
