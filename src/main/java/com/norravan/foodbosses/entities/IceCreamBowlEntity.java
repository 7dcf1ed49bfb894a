/*
 * Defines a boss mob that cracks in four stages as m_21223_ falls against m_21233_, sheds ice
 * cream scoops when struck, and alternates between a close swipe and a hop attack called sallop
 * that summons a random ice cream minion. The m_8119_ override does most of the work: it sets the
 * scoop odds from the crack state, ends the chocolate syrup immunity, advances the crack state,
 * counts timers, picks the melee attack, then plays out the active attack frame by frame. The two
 * inner goals only gate the attacks: each starts once its condition holds and, after attackTicks
 * passes 20, resets the attack state and raises COOLDOWN. Attack type, frame, crack state,
 * immunity and cooldown sit in synched entity data, while the counters are plain fields. The boss
 * bar follows the m_21223_ to m_21233_ ratio.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.ai.goal.FoodBossesMeleeAttackGoal;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class IceCreamBowlEntity extends AbstractIceCreamFood {
    /**
     * Crack stage from 0 to 3; it only moves forward, one step per threshold, and sets scoopChance
     * on every update.
     */
    private static final EntityDataAccessor<Integer> CRACKSTATE = SynchedEntityData.m_135353_(IceCreamBowlEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IMMUNE = SynchedEntityData.m_135353_(IceCreamBowlEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Current attack: 0 means idle, otherwise MELEE_ATTACK (1) or SALLOP_ATTACK (2); both goals
     * and m_8119_ branch on it.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(IceCreamBowlEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Mirrors attackTicks on every update, so getAttackFrame reports how far the running attack
     * has gone.
     */
    private static final EntityDataAccessor<Integer> ATTACK_FRAME = SynchedEntityData.m_135353_(IceCreamBowlEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Raised when an attack goal stops and cleared by m_8119_ three updates later; while set, no
     * new attack can start.
     */
    private static final EntityDataAccessor<Boolean> COOLDOWN = SynchedEntityData.m_135353_(IceCreamBowlEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Counts updates spent with a target while not in a sallop; reaching sallopTimer (280) lets
     * SallopGoal start and blocks new swipes.
     */
    public double sallopTicks;
    public double sallopTimer = 280;

    /**
     * The amount of the last accepted hit, set in m_6469_; it decides how many scoop rolls m_8119_
     * makes.
     */
    public float scoopsAmount;
    /**
     * Scoop rolls succeed when a draw from 0 to scoopChance - 1 equals 1, so odds are 1 in 10, 8,
     * 5 or 3 as the crack state rises.
     */
    public int scoopChance;
    /**
     * Counts updates while immune; setImmuneByChocolateSyrup resets it to 0.
     */
    public int immuneTicks = 0;

    /**
     * The bar starts with m_5446_ as its title and is renamed in m_7378_ and m_8024_.
     */
    private final ServerBossEvent bossInfo = (ServerBossEvent)(Object)(new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS)).m_7003_(false);

    public int MELEE_ATTACK = 1;
    public int SALLOP_ATTACK = 2;
    /**
     * Frames since the current attack began; 0 while idle. It is also reset to 0 when either goal
     * starts or stops.
     */
    public int attackTicks;
    /**
     * Counts updates while COOLDOWN is set; it is reset only when a goal stops, so the cooldown
     * always lasts three updates.
     */
    public int cooldownTicks;

    public IceCreamBowlEntity(EntityType<? extends AbstractIceCreamFood> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 50;
        this.m_274367_(1.0F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both attack goals share priority 0; their start conditions check the attack type, so at
        // most one of them can begin.
        this.f_21345_.m_25352_(0, new SwipeAttackGoal());
        this.f_21345_.m_25352_(0, new SallopGoal());
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new FoodBossesMeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliation ignores the two class arguments, and AbstractIceCreamFood is also handed to
        // m_26044_.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class)).m_26044_(AbstractIceCreamFood.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
        // TARGET_ENTITIES comes from a superclass and filters which LivingEntity instances become
        // targets; 10 is the check interval given to the goal.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The 5.0 value for f_22281_ is read back by hurtNearbyEntities as the swipe damage.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22276_, 350.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every fresh entity starts uncracked, not immune, idle, at frame 0 and with no cooldown.
        this.f_19804_.m_135372_(CRACKSTATE, 0);
        this.f_19804_.m_135372_(IMMUNE, false);
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
        this.f_19804_.m_135372_(ATTACK_FRAME, 0);
        this.f_19804_.m_135372_(COOLDOWN, false);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Only a boss with m_8077_ set has its bar retitled after loading.
        if (this.m_8077_()) {
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }

    public void setCrackstate(int crackstate) {
        this.f_19804_.m_135381_(CRACKSTATE, crackstate);
    }

    public int getCrackstate() {
        return this.f_19804_.m_135370_(CRACKSTATE);
    }

    @Override
    public void m_8119_() {
        // With no match for a state the previous scoopChance stays, and it starts at 0 in an
        // entity where none of these cases has run yet.
        if(getCrackstate() == 0) {
            this.scoopChance = 10;
        } else if(getCrackstate() == 1) {
            this.scoopChance = 8;
        } else if(getCrackstate() == 2) {
            this.scoopChance = 5;
        } else if(getCrackstate() == 3) {
            this.scoopChance = 3;
        }

        // Immunity lasts 10 updates: the counter rises on both sides, but only the server clears
        // the synched flag, and the counter is then reset either way.
        if (this.getImmuneByChocolateSyrup()) {
            this.immuneTicks++;
            if (this.immuneTicks >= 10) {
                if (!this.m_9236_().f_46443_) {
                    this.setImmuneByChocolateSyrup(false);
                }
                this.immuneTicks = 0;
            }
        } else {
            this.immuneTicks = 0;
        }

        if(this.m_6084_()) {
            // Scoops only spawn on the update where f_20916_ equals 10. Hits below 26 roll once
            // for each whole step under scoopsAmount: a hit of 5.0 gives 5 rolls and 5.5 gives 6.
            // Larger hits use a fixed 25 rolls.
            if (this.scoopsAmount < 26) {
                if(this.f_20916_ == 10) {
                    Collection<MobEffectInstance> collection = this.m_21220_();
                    for (int i = 0; i < this.scoopsAmount; i++) {
                        if (this.f_19796_.m_188503_(this.scoopChance) == 1) {
                            IceCreamScoopEntity iceCream = ModEntityTypes.IceCreamScoop.get().m_20615_(this.m_9236_());

                            assert iceCream != null;
                            iceCream.m_6034_(this.m_20185_(), this.m_20186_() + 1D, this.m_20189_());
                            // The type is drawn from 1 to 9.
                            iceCream.setScoopType(1 + this.f_19796_.m_188503_(9));
                            // Each horizontal speed is one of -0.6, -0.3, 0, 0.3 or 0.6, with a
                            // fixed 0.5 upward.
                            iceCream.m_20334_((-2 + f_19796_.m_188503_(5)) * 0.3D, 0.5D, (-2 + f_19796_.m_188503_(5)) * 0.3D);

                            if (this.m_5647_() != null) {
                                iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                            }

                            if (this.m_6060_()) {
                                iceCream.m_7311_(this.m_20094_());
                            }

                            // Each effect is copied into a new MobEffectInstance, so the scoop and
                            // the boss never share one instance.
                            if (!collection.isEmpty()) {
                                for (MobEffectInstance effectInstance : collection) {
                                    iceCream.m_7292_(new MobEffectInstance(effectInstance));
                                }
                            }
                            iceCream.setOwner(this);

                            this.m_9236_().m_7967_(iceCream);
                        }
                    }
                }
            } else {
                if(this.f_20916_ == 10) {
                    Collection<MobEffectInstance> collection = this.m_21220_();
                    for (int i = 0; i < 25; i++) {
                        if (this.f_19796_.m_188503_(this.scoopChance) == 1) {
                            IceCreamScoopEntity iceCream = ModEntityTypes.IceCreamScoop.get().m_20615_(this.m_9236_());

                            assert iceCream != null;
                            iceCream.m_6034_(this.m_20185_(), this.m_20186_() + 1D, this.m_20189_());
                            iceCream.setScoopType(1 + this.f_19796_.m_188503_(9));
                            iceCream.m_20334_((-2 + f_19796_.m_188503_(5)) * 0.3D, 0.5D, (-2 + f_19796_.m_188503_(5)) * 0.3D);

                            if (this.m_5647_() != null) {
                                iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                            }

                            if (this.m_6060_()) {
                                iceCream.m_7311_(this.m_20094_());
                            }

                            if (!collection.isEmpty()) {
                                for (MobEffectInstance effectInstance : collection) {
                                    iceCream.m_7292_(new MobEffectInstance(effectInstance));
                                }
                            }
                            iceCream.setOwner(this);

                            this.m_9236_().m_7967_(iceCream);
                        }
                    }
                }
            }
        }

        // If m_21233_ is 350, the thresholds are 262.5, 175 and 87.5. The else-if lets the first
        // two advance only one stage per update.
        if(this.m_21223_() < this.m_21233_() / 4f * 3f && getCrackstate() == 0) {
            setCrackstate(1);
            this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMBOWL_BREAK.get(), 1.0F, this.m_6100_());
        } else if (this.m_21223_() < this.m_21233_() / 4f * 2f && getCrackstate() == 1) {
            setCrackstate(2);
            this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMBOWL_BREAK.get(), 1.0F, this.m_6100_());
        }

        // This check stands apart from the chain above, so stage 2 can move to 3 on the same
        // update it was reached.
        if(this.m_21223_() < this.m_21233_() / 4f && getCrackstate() == 2) {
            setCrackstate(3);
            this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMBOWL_BREAK.get(), 1.0F, this.m_6100_());
        }

        super.m_8119_();


        // The counter only runs while a target exists and the boss is idle or swiping. Any sallop,
        // or losing the target, resets it to 0.
        if(this.m_5448_() != null && this.getAttackType() < SALLOP_ATTACK) {
            this.sallopTicks++;
        } else {
            this.sallopTicks = 0;
        }

        if(this.getAttackType() != 0) {
            this.attackTicks++;
        } else {
            this.attackTicks = 0;
        }

        this.m_20088_().m_135381_(ATTACK_FRAME, this.attackTicks);

        // Trace: the goal stops with cooldownTicks at 0, then the count reaches 1, 2 and 3, and
        // COOLDOWN clears on the third update. A swipe may start on that same update, since the
        // check below comes after.
        if(this.f_19804_.m_135370_(COOLDOWN)) {
            this.cooldownTicks++;
        }
        if(this.cooldownTicks > 2) {
            this.f_19804_.m_135381_(COOLDOWN, false);
        }

        // A swipe needs a target within 4 blocks, no cooldown, an idle state and sallopTicks below
        // sallopTimer. A full sallop counter therefore gives the sallop precedence.
        if(this.m_5448_() != null && this.m_20270_(this.m_5448_()) < 4D && !this.f_19804_.m_135370_(COOLDOWN) && this.getAttackType() == 0 && this.sallopTicks < this.sallopTimer) {
            this.setAttackType(this.MELEE_ATTACK);
        }

        if(this.m_6084_()) {
            if (this.getAttackType() == this.MELEE_ATTACK) {
                this.m_21573_().m_26573_();
                // Damage lands at frame 10, halfway through the 21 frames the swipe goal runs.
                if(this.attackTicks == 10) {
                    this.m_5496_(SoundEvents.f_12317_, 1.0F, 1.0F);
                    this.hurtNearbyEntities();
                }
                if(this.m_5448_() != null) {
                    this.m_21563_().m_24960_(this.m_5448_(), 30, 30);
                }
                this.f_21344_.m_26573_();
            }

            if (this.getAttackType() == this.SALLOP_ATTACK) {
                // Sallop timeline: sound at frame 1, random sideways jiggle for frames 1 to 6, a
                // hop with knockback at frame 8, and a minion summon at frame 20.
                if(this.attackTicks == 1) {
                    this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMBOWL_SALLOP.get(), 2.0F, 1.0F);
                }
                if(this.attackTicks < 7) {
                    // (-0.5 + Math.random()) * 0.3 yields a horizontal speed in [-0.15, 0.15), and
                    // the vertical speed is kept.
                    this.m_20334_((-0.5D + Math.random()) * 0.3D, this.m_20184_().m_7098_(), (-0.5D + Math.random()) * 0.3D);
                }
                if(this.attackTicks == 8) {
                    this.m_20334_(this.m_20184_().m_7096_(), this.m_20184_().m_7098_() + 0.5D, this.m_20184_().m_7094_());
                    this.knockbackNearbyEntities();
                }
                if(this.attackTicks == 20 && !this.m_9236_().f_46443_) {
                    int yPosDown = 0;
                    AbstractIceCreamFood iceCream = null;
                    // Values 1 to 4 pick the four named minions; 0 picks chocolate syrup. Each has
                    // a 1 in 5 chance, with its own depth below the boss.
                    int randomSpawn = this.f_19796_.m_188503_(5);
                    if(randomSpawn == 1) {
                        iceCream = ModEntityTypes.IceCreamCone.get().m_20615_(this.m_9236_());
                        yPosDown = -4;
                    } else if (randomSpawn == 2) {
                        iceCream = ModEntityTypes.WhippedCream.get().m_20615_(this.m_9236_());
                        yPosDown = -4;
                    } else if (randomSpawn == 3) {
                        iceCream = ModEntityTypes.IceCreamSandwich.get().m_20615_(this.m_9236_());
                        yPosDown = -4;
                    } else if (randomSpawn == 4) {
                        iceCream = ModEntityTypes.IceCreamGolem.get().m_20615_(this.m_9236_());
                        yPosDown = -2;
                    } else {
                        iceCream = ModEntityTypes.ChocolateSyrup.get().m_20615_(this.m_9236_());
                        yPosDown = -5;
                    }

                    // The spawn point lies within 2 blocks of the boss on each horizontal axis and
                    // yPosDown blocks lower.
                    BlockPos blockPos = this.m_20183_().m_7918_(-2 + this.f_19796_.m_188503_(5), yPosDown, -2 + this.f_19796_.m_188503_(5));
                    assert iceCream != null;
                    iceCream.m_20035_(blockPos, 0, 0);

                    if (this.m_5647_() != null) {
                        iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                    }

                    iceCream.setSpawnedFromGround(true);
                    iceCream.setOwner(this);

                    this.m_9236_().m_7967_(iceCream);
                }
            }

        }

    }

    /**
     * Keeps the swipe running for 21 frames once m_8119_ sets MELEE_ATTACK, then returns the boss
     * to idle and starts the cooldown. It does no work per update, since the frames play out in
     * m_8119_.
     */
    class SwipeAttackGoal extends Goal {
        public SwipeAttackGoal() {

        }

        @Override
        public boolean m_8036_() {
            return IceCreamBowlEntity.this.getAttackType() == IceCreamBowlEntity.this.MELEE_ATTACK;
        }

        @Override
        public boolean m_8045_() {
            // attackTicks reaches 21 on the 21st update of the attack, which ends the goal.
            return IceCreamBowlEntity.this.attackTicks <= 20;
        }

        @Override
        public void m_8056_() {
            // The attack state is only written on the server, and the synched fields carry it to
            // clients.
            if (!IceCreamBowlEntity.this.m_9236_().f_46443_) {
                IceCreamBowlEntity.this.setAttackType(IceCreamBowlEntity.this.MELEE_ATTACK);
                IceCreamBowlEntity.this.attackTicks = 0;
                IceCreamBowlEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
            }
        }

        @Override
        public void m_8037_() {

        }

        @Override
        public void m_8041_() {
            // Stopping the goal starts the three-update cooldown described in m_8119_.
            if (!IceCreamBowlEntity.this.m_9236_().f_46443_) {
                IceCreamBowlEntity.this.setAttackType(0);
                IceCreamBowlEntity.this.attackTicks = 0;
                IceCreamBowlEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
                IceCreamBowlEntity.this.cooldownTicks = 0;
                IceCreamBowlEntity.this.m_20088_().m_135381_(COOLDOWN, true);
            }
        }
    }

    /**
     * Starts the sallop once sallopTicks reaches sallopTimer, runs it for 21 frames, then resets
     * sallopTicks so the 280-update wait begins again.
     */
    class SallopGoal extends Goal {
        public SallopGoal() {

        }

        @Override
        public boolean m_8036_() {
            // This only reads getAttackType, so an ongoing swipe postpones the sallop until the
            // swipe ends and its cooldown clears.
            return IceCreamBowlEntity.this.sallopTicks >= IceCreamBowlEntity.this.sallopTimer && !IceCreamBowlEntity.this.f_19804_.m_135370_(COOLDOWN) && getAttackType() == 0;
        }

        @Override
        public void m_8056_() {
            if (!IceCreamBowlEntity.this.m_9236_().f_46443_) {
                IceCreamBowlEntity.this.setAttackType(IceCreamBowlEntity.this.SALLOP_ATTACK);
                IceCreamBowlEntity.this.attackTicks = 0;
                IceCreamBowlEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
            }
        }

        @Override
        public boolean m_8045_() {
            return IceCreamBowlEntity.this.attackTicks <= 20;
        }

        @Override
        public void m_8037_() {

        }

        @Override
        public void m_8041_() {
            if (!IceCreamBowlEntity.this.m_9236_().f_46443_) {
                IceCreamBowlEntity.this.setAttackType(0);
                IceCreamBowlEntity.this.attackTicks = 0;
                IceCreamBowlEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
                IceCreamBowlEntity.this.cooldownTicks = 0;
                IceCreamBowlEntity.this.m_20088_().m_135381_(COOLDOWN, true);
                // With sallopTicks at 0, swipes are allowed again until the counter refills.
                IceCreamBowlEntity.this.sallopTicks = 0;
            }

        }
    }


    /**
     * Pushes living entities near the boss outward; other AbstractIceCreamFood entities are
     * skipped. The search box extends 4 blocks horizontally and 2 vertically.
     */
    public void knockbackNearbyEntities() {

        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(4.0D, 2D, 4.0D));

        if(!this.m_9236_().f_46443_) {
            for(Entity entity : nearbyEntities) {
                if(!(entity instanceof AbstractIceCreamFood) && entity instanceof LivingEntity) {
                    double dist = this.m_20270_(entity);
                    double x = this.m_20185_() - entity.m_20185_();
                    double z = this.m_20189_() - entity.m_20189_();

                    entity.f_19864_ = true;
                    // The push is the horizontal offset divided by the full distance, times 4. For
                    // example, an entity 2 blocks due east at the same height is pushed with x
                    // speed 4. Any height gap lowers the sideways push.
                    entity.m_6001_(-x / dist * 4D, 0.3D, -z / dist * 4D);

                    // A Mob whose m_21188_ is null gets this boss through m_6703_.
                    if(entity instanceof Mob && ((Mob) entity).m_21188_() == null) {
                        ((Mob) entity).m_6703_(this);
                    }

                }
            }
        }
    }

    /**
     * Damages and pushes living entities in a smaller box (2.5 horizontal, 2 vertical), skipping
     * AbstractIceCreamFood and any entity whose m_20147_ is true.
     */
    public void hurtNearbyEntities() {

        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(2.5D, 2D, 2.5D));

        if(!this.m_9236_().f_46443_) {
            for(Entity entity : nearbyEntities) {
                if(!(entity instanceof AbstractIceCreamFood) && !entity.m_20147_() && entity instanceof LivingEntity) {
                    double dist = this.m_20270_(entity);
                    double x = this.m_20185_() - entity.m_20185_();
                    double z = this.m_20189_() - entity.m_20189_();

                    this.m_5496_(SoundEvents.f_12314_, 1.0F, 1.0F);
                    // The sound plays once for every entity hit, and the damage is the current
                    // f_22281_ attribute value, 5.0 by default.
                    entity.m_6469_(this.m_269291_().m_269333_(this), (float) Objects.requireNonNull(this.m_21051_(Attributes.f_22281_)).m_22115_());

                    entity.f_19864_ = true;
                    entity.m_6001_(-x / dist * 4D, 0.3D, -z / dist * 4D);

                }
            }
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The bar's progress is the m_21223_ to m_21233_ ratio, for example 175 / 350 = 0.5.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_7755_());
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Players are added to and removed from the bar alongside the base tracking calls.
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A hit is accepted when the boss is not immune, or always when the source matches either
        // listed damage type. Rejected hits neither change scoopsAmount nor reach the base method.
        if (!this.getImmuneByChocolateSyrup() || source.m_276093_(DamageTypes.f_268724_) || source.m_276093_(DamageTypes.f_286979_)) {
            // Stored before the base call so the scoop rolls in m_8119_ use this hit's amount.
            this.scoopsAmount = amount;
            return super.m_6469_(source, amount);
        }
        return false;
    }

    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return FoodBossSoundEvents.ENTITY_ICECREAMBOWL_HURT.get();
    }

    protected SoundEvent m_5592_() {
        return FoodBossSoundEvents.ENTITY_ICECREAMBOWL_HURT.get();
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * Resetting the counter on every call means a fresh immunity always lasts the full 10 updates.
     */
    public void setImmuneByChocolateSyrup(boolean immune) {
        this.f_19804_.m_135381_(IMMUNE, immune);
        this.immuneTicks = 0;
    }

    public boolean getImmuneByChocolateSyrup() {
        return this.f_19804_.m_135370_(IMMUNE);
    }

    public void setAttackType(int attack) {
        this.m_20088_().m_135381_(ATTACK_TYPE, attack);
    }

    public int getAttackType() {
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    public int getAttackFrame() {
        return this.f_19804_.m_135370_(ATTACK_FRAME);
    }

    /**
     * Returns false without acting; swipe damage comes from hurtNearbyEntities instead.
     */
    @Override
    public boolean m_7327_(Entity entityIn) {
        return false;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        this.m_5496_(FoodBossSoundEvents.ENTITY_ICECREAMBOWL_DEATH.get(), 2.0F, 1.0F);
        // The ten particles use random speeds scaled by 0.02 around positions spread by 1.0.
        for(int i = 0; i < 10; ++i) {
            double speedX = this.f_19796_.m_188583_() * 0.02D;
            double speedY = this.f_19796_.m_188583_() * 0.02D;
            double speedZ = this.f_19796_.m_188583_() * 0.02D;
            double posX = this.m_20208_(1.0D);
            double posY = this.m_20187_();
            double posZ = this.m_20262_(1.0D);
            this.m_9236_().m_7106_(ParticleTypes.f_123812_, posX, posY, posZ, speedX, speedY, speedZ);
        }

        if (!this.m_9236_().f_46443_) {
            Collection<MobEffectInstance> collection = this.m_21220_();

            int scoopType = 0;
            // On the server, death always drops exactly nine scoops, one of each type from 1 to 9.
            // Scoops dropped when hit instead draw a random type from 1 to 9.
            for (int i = 0; i < 9; i++) {
                // The increment runs before use, so the first scoop gets type 1 and the last gets
                // type 9.
                scoopType++;
                IceCreamScoopEntity iceCream = ModEntityTypes.IceCreamScoop.get().m_20615_(this.m_9236_());

                assert iceCream != null;
                iceCream.m_6034_(this.m_20185_(), this.m_20186_() + 1D, this.m_20189_());
                iceCream.setScoopType(scoopType);
                iceCream.m_20334_((-2 + f_19796_.m_188503_(5)) * 0.3D,0.5D, (-2 + f_19796_.m_188503_(5)) * 0.3D);

                if (this.m_5647_() != null) {
                    iceCream.m_9236_().m_6188_().m_6546_(iceCream.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                }

                if (this.m_6060_()) {
                    iceCream.m_7311_(this.m_20094_());
                }

                if (!collection.isEmpty()) {
                    for (MobEffectInstance effectInstance : collection) {
                        iceCream.m_7292_(new MobEffectInstance(effectInstance));
                    }
                }
                iceCream.setOwner(this);

                this.m_9236_().m_7967_(iceCream);
            }
        }
        // f_20919_ is set to 19 after the drops.
        this.f_20919_ = 19;
    }
}
