/*
 * Defines a boss mob that builds up a synced popped-corn count while it has a target, ignites once
 * the count reaches 200, and after a 25-step fuse explodes and scatters 150 popcorn-type entities.
 * m_8119_ drives the cycle: it raises the count, turns IGNITED into STATE 1, advances
 * timeSinceIgnited and calls explode(), while ExplodeGoal runs for as long as IGNITED is set.
 * JumpAttackGoal and LeapAttackGoal only set synced flags and launch the mob. m_8119_ times the
 * leap, and m_142535_ clears both attack flags, with the jump landing also calling
 * burnNearbyGroundEntities. The synced values and the attack and fuse counters are shared by the
 * goals, m_8119_ and explode(), so the order in which they are updated matters.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class PopcornBagEntity extends AbstractUnhealthyFood {

    /**
     * Synced count that m_8119_ raises only while a target exists; it picks the popping tier,
     * gates the jump and leap goals below 160, ignites the mob at 200 and is the only value this
     * class writes to and reads from the tag.
     */
    private static final EntityDataAccessor<Integer> POPPED_CORN = SynchedEntityData.m_135353_(PopcornBagEntity.class,
            EntityDataSerializers.f_135028_);

    //Fuse
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(PopcornBagEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Set by ignite() once the count reaches 200 and cleared only in explode()'s reset branch;
     * while it is true, m_8119_ forces STATE to 1 and ExplodeGoal stays active.
     */
    private static final EntityDataAccessor<Boolean> IGNITED = SynchedEntityData.m_135353_(PopcornBagEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set by JumpAttackGoal and cleared in m_142535_, which is also where the landing blast
     * happens.
     */
    private static final EntityDataAccessor<Boolean> JUMP_ATTACKING = SynchedEntityData.m_135353_(PopcornBagEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set by LeapAttackGoal and cleared in m_142535_; while it is set, m_8119_ counts attackTime
     * and m_7334_ deals contact damage.
     */
    private static final EntityDataAccessor<Boolean> LEAP_ATTACKING = SynchedEntityData.m_135353_(PopcornBagEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Value of timeSinceIgnited from before the current m_8119_ update, kept so getFlashIntensity
     * can blend the previous and current fuse values.
     */
    private int lastActiveTime;
    /**
     * Fuse counter: each m_8119_ call adds STATE to it, and it is clamped between 0 and fuseTime.
     */
    private int timeSinceIgnited;
    /**
     * Number of fuse steps from ignition to explode(); nothing in this class changes it.
     */
    private int fuseTime = 25;
    /**
     * Steps since the leap flag was set. m_8119_ resets it to 0 whenever the flag is clear and
     * fires the leap at 20, and LeapAttackGoal stops continuing at 25.
     */
    private int attackTime;

    /**
     * Target position captured when the leap starts, so the launch at step 20 aims where the
     * target stood then, not where it is at launch.
     */
    private double leapX;
    private double leapZ;

    /**
     * Boss bar built once from m_5446_() with a red PROGRESS style and m_7003_(false); m_8024_
     * refreshes its progress and title, and m_7378_ renames it after loading.
     */
    private final ServerBossEvent bossInfo = (ServerBossEvent) new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS).m_7003_(false);

    public PopcornBagEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 50;
        this.m_274367_(1.0F);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The three special goals share priority 0. ExplodeGoal and LeapAttackGoal claim JUMP,
        // LOOK and MOVE, while JumpAttackGoal claims no flags.
        this.f_21345_.m_25352_(0, new ExplodeGoal());
        this.f_21345_.m_25352_(0, new JumpAttackGoal());
        this.f_21345_.m_25352_(0, new LeapAttackGoal());
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Retaliation skips damage from AbstractUnhealthyFood and AbstractToyEntity classes;
        // players come next, then any LivingEntity that passes TARGET_ENTITIES.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22281_, (double)0.0F)
                .m_22268_(Attributes.f_22276_, 250.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(POPPED_CORN, 0);
        // STATE starts at -1, so before ignition each m_8119_ call adds -1 to timeSinceIgnited and
        // the clamp keeps it at 0.
        this.f_19804_.m_135372_(STATE, -1);
        this.f_19804_.m_135372_(IGNITED, false);
        this.f_19804_.m_135372_(JUMP_ATTACKING, false);
        this.f_19804_.m_135372_(LEAP_ATTACKING, false);
    }

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource poopy) {
        if(isJumpAttacking()) {
            this.m_5496_(SoundEvents.f_11913_, 2.0F, 0.8F);
            this.m_5496_(SoundEvents.f_11874_, 2.0F, 0.8F);
            this.burnNearbyGroundEntities();
            this.setJumpAttacking(false);
        }
        if(isLeapAttacking())
            this.setLeapAttacking(false);
        return false;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the count is added. IGNITED, STATE and the timers are not written, so a reloaded
        // bag starts unignited with its count kept, and it ignites again on the next call that has
        // a target if the count is 200 or more.
        compound.m_128405_("PoppedCorn", getPoppedCorn());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setPoppedCorn(compound.m_128448_("PoppedCorn"));
        // After loading, the bar title is brought back in line with m_5446_() when m_8077_()
        // holds.
        if (this.m_8077_())
            this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    public void m_8119_() {
        // All of the mob's own logic is skipped when m_6084_() is false, but super.m_8119_() still
        // runs at the end.
        if (m_6084_()) {
            if((this.m_5448_() != null)) {
                // Tiers set how often pops happen: the bound passed to m_188503_ drops through 12,
                // 8, 6, 3 and 2 as the count rises, and from 120 a second big-pop roll is added.
                // In the 120–159 tier the big pop adds 2, so one call can add 3 and cross 160; in
                // the 160–199 tier it adds 1.
                if (this.getPoppedCorn() < 40) {
                    if (this.f_19796_.m_188503_(12) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_POP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 1);
                    }
                } else if (this.getPoppedCorn() < 80) {
                    if (this.f_19796_.m_188503_(8) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_POP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 1);
                    }
                } else if (this.getPoppedCorn() < 120) {
                    if (this.f_19796_.m_188503_(6) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_POP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 1);
                    }
                } else if (this.getPoppedCorn() < 160) {
                    if (this.f_19796_.m_188503_(3) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_POP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 1);
                    }
                    if (this.f_19796_.m_188503_(6) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_BIGPOP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 2);
                    }
                } else if (this.getPoppedCorn() < 200) {
                    if (this.f_19796_.m_188503_(2) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_POP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 1);
                    }
                    if (this.f_19796_.m_188503_(4) == 0) {
                        this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_BIGPOP.get(), 1.0F, 1.0F);
                        this.setPoppedCorn(this.getPoppedCorn() + 1);
                    }
                } else {
                    // At 200 or more, ignite() is called on every call until explode() resets the
                    // count; a count of 199 can become 201 in one call, which still ignites.
                    this.ignite();
                }
            }
            // Saved before the fuse advances so getFlashIntensity can blend the old and new
            // values.
            this.lastActiveTime = this.timeSinceIgnited;
            // Once IGNITED is set, STATE becomes 1 and stays there until explode() sets it back to
            // -1.
            if (this.hasIgnited())
                this.setExplodingState(1);
            int i = this.getExplodingState();
            // STATE 1 with the counter still at 0 marks the first fuse step, so the primed sound
            // plays once per ignition.
            if (i > 0 && this.timeSinceIgnited == 0) {
                this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_PRIMED.get(), 1.0F, 1.0F);
            }
            // Example: after ignition the counter goes 1, 2, … and reaches 25 on the 25th call,
            // which calls explode(). With STATE -1, the next check pulls any negative result back
            // to 0.
            this.timeSinceIgnited += i;
            if (this.timeSinceIgnited < 0) {
                this.timeSinceIgnited = 0;
            }
            // explode() does nothing on the client, so there the clamp holds the counter at 25
            // instead of letting it keep growing.
            if (this.timeSinceIgnited >= this.fuseTime) {
                this.timeSinceIgnited = this.fuseTime;
                this.explode();
            }
            // Three kernels are requested only when f_20916_ equals exactly 10 and m_188503_(3)
            // returns 1; spawnKernel does nothing client-side.
            if(this.f_20916_ == 10) {
                if(this.f_19796_.m_188503_(3) == 1) {
                    for(int spawnIndex = 0; spawnIndex < 3; spawnIndex++)
                        this.spawnKernel();
                }
            }

            if(this.isLeapAttacking())
                this.attackTime++;
            else
                this.attackTime = 0;

            // During a leap the mob keeps facing the target. On step 20 it passes 0.4 of the
            // horizontal gap to the stored point, with 0.3 upward, to m_6001_; for example, a
            // point 10 blocks east gives an x value of 4.0.
            if(this.isLeapAttacking()) {
                if (this.m_5448_() != null)
                    this.m_21563_().m_24960_(this.m_5448_(), 30.0F, 30.0F);
                if(this.attackTime == 20) {
                    this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_JUMP.get(), 1.0F, 1.0F);
                    this.m_6001_((this.leapX - this.m_20185_()) * 0.4D, 0.3D, (this.leapZ - this.m_20189_()) * 0.4D);
                }
            }
        }
        super.m_8119_();
    }

    /**
     * Only acts on the server side. It collects entities in the mob's box grown by 6, and each one
     * that qualifies is flung, damaged and given m_20254_(8).
     */
    public void burnNearbyGroundEntities() {
        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82400_(6d));
        if (!m_9236_().f_46443_) {
            for (Entity entity : nearbyEntities) {
                // Other AbstractUnhealthyFood mobs, and entities for which m_20096_() is false,
                // are left alone.
                if (!(entity instanceof AbstractUnhealthyFood) && entity.m_20096_()) {
                    double dist = m_20270_(entity);
                    double x = this.m_20185_() - entity.m_20185_();
                    double z = this.m_20189_() - entity.m_20189_();
                    entity.f_19864_ = true;
                    // The push is the horizontal offset from the bag divided by the full m_20270_
                    // distance and scaled by 4. For example, an entity 3 blocks east at the same
                    // height gets x +4, away from the bag, plus 1.0 upward, followed by 10 damage
                    // from this mob.
                    entity.m_6001_(-x / dist * 4.0D, 1.0D, -z / dist * 4.0D);
                    entity.m_6469_(m_269291_().m_269333_(this), 10.0F);
                    entity.m_20254_(8);
                }
            }
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Progress is m_21223_() over m_21233_(): for example, 125 over 250 gives 0.5. The title
        // is refreshed from m_7755_() on every call.
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossInfo.m_6456_(this.m_7755_());
        // Uses 100/100 look limits, wider than the 30/30 used during a leap in m_8119_.
        if (this.m_5448_() != null)
            this.m_21563_().m_24960_(this.m_5448_(), 100.0F, 100.0F);
    }

    /**
     * m_6457_ and m_6452_ keep bossInfo's players in step by passing the same player on to m_6543_
     * and m_6539_.
     */
    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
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
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return FoodBossSoundEvents.ENTITY_POPCORNBAG_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return FoodBossSoundEvents.ENTITY_POPCORNBAG_DEATH.get();
    }

    /**
     * Returns false whatever distance is passed.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public int getPoppedCorn() {
        return this.f_19804_.m_135370_(POPPED_CORN);
    }

    public void setPoppedCorn(int corn) {
        this.f_19804_.m_135381_(POPPED_CORN, corn);
    }

    /**
     * Blends lastActiveTime and timeSinceIgnited by partialTicks and divides the result by
     * fuseTime - 2 (23). It is 0 before ignition, reaches 1.0 at step 23, and about 1.09 at the
     * clamped 25.
     */
    @OnlyIn(Dist.CLIENT)
    public float getFlashIntensity(float partialTicks) {
        return Mth.m_14179_(partialTicks, (float) this.lastActiveTime, (float) this.timeSinceIgnited) / (float)(this.fuseTime - 2);
    }

    /**
     * ignite() only sets the flag; m_8119_ turns it into STATE 1 and starts the fuse on its next
     * run.
     */
    public void ignite() { this.f_19804_.m_135381_(IGNITED, true); }
    public boolean hasIgnited() { return this.f_19804_.m_135370_(IGNITED); }
    public int getExplodingState() { return this.f_19804_.m_135370_(STATE); }
    public void setExplodingState(int state) {
        this.f_19804_.m_135381_(STATE, state);
    }
    public boolean isJumpAttacking() {
        return this.f_19804_.m_135370_(JUMP_ATTACKING);
    }
    public void setJumpAttacking(boolean attacking) {
        this.f_19804_.m_135381_(JUMP_ATTACKING, attacking);
    }
    public boolean isLeapAttacking() { return this.f_19804_.m_135370_(LEAP_ATTACKING); }
    public void setLeapAttacking(boolean attacking) {
        this.f_19804_.m_135381_(LEAP_ATTACKING, attacking);
    }

    /**
     * After the super call, deals 5 damage to the entity passed in, but only while a leap is
     * flagged and m_20096_() is false.
     */
    @Override
    public void m_7334_(Entity entityIn) {
       super.m_7334_(entityIn);
       if(this.isLeapAttacking() && !this.m_20096_())
           entityIn.m_6469_(m_269291_().m_269333_(this), 5.0F);
    }

    /**
     * Server-side only. It creates one kernel at the mob's position that copies its m_5647_()
     * entry, m_20094_() while m_6060_() holds, its effects and its target, and then adds it to the
     * level.
     */
    public void spawnKernel() {
        if (!this.m_9236_().f_46443_) {
            Collection<MobEffectInstance> collection = this.m_21220_();
            PopcornKernelEntity kernel = ModEntityTypes.PopcornKernel.get().m_20615_(this.m_9236_());
            assert kernel != null;
            kernel.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            // The horizontal parts are (-2 + m_188503_(5)) * 0.1; for example, a result of 4 gives
            // 0.2 and a result of 0 gives -0.2. The upward part is always 0.5.
            kernel.m_20334_((-2 + f_19796_.m_188503_(5)) * 0.1d, 0.5d, (-2 + f_19796_.m_188503_(5)) * 0.1d);
            if (this.m_5647_() != null) {
                // When m_5647_() is non-null, the kernel's m_20149_() is passed to the level's
                // m_6188_().m_6546_ with the entry found by the mob's own m_5758_() name.
                this.m_9236_().m_6188_().m_6546_(kernel.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
            }
            if(this.m_6060_())
                kernel.m_7311_(this.m_20094_());
            if (!collection.isEmpty()) {
                // Each effect is wrapped in a new MobEffectInstance, so the kernel gets its own
                // copies rather than sharing the mob's instances.
                for(MobEffectInstance effectinstance : collection)
                    kernel.m_7292_(new MobEffectInstance(effectinstance));
            }
            if(this.m_5448_() != null)
                kernel.m_6710_(this.m_5448_());
            this.m_9236_().m_7967_(kernel);
        }
    }

    /**
     * Server-side only. It sets off the explosion, spawns the four popcorn kinds, optionally plays
     * the sound, and then either resets the ignition cycle or calls m_146870_, depending on
     * config.
     */
    private void explode() {
        if (!this.m_9236_().f_46443_) {
            // Block damage follows the Forge mob-griefing event for this mob; when that event is
            // denied, the mode is NONE.
            Level.ExplosionInteraction explosion$mode = ForgeEventFactory.getMobGriefingEvent(m_9236_(), this) ? Level.ExplosionInteraction.BLOCK : Level.ExplosionInteraction.NONE;
            // f_20890_ is set to true before the explosion; the reset branch sets it back to
            // false.
            this.f_20890_ = true;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 12.0F, explosion$mode);

            // Spawns 70 plain, then 10 burnt, 60 buttered and 10 kernels: 150 entities in total,
            // each 1 block above the mob. Each velocity part adds three m_188500_() draws to -2
            // (x, z) or 1 (y); for example, draws of 0.2, 0.5 and 0.8 sum to 1.5, giving x -0.5
            // and y 2.5.
            for(int i = 0; i < 70; i++) {
                PopcornEntity popcorn = ModEntityTypes.Popcorn.get().m_20615_(this.m_9236_());
                assert popcorn != null;
                popcorn.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
                popcorn.m_20334_(-2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        1d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        -2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()));
                if (this.m_5647_() != null)
                    popcorn.m_9236_().m_6188_().m_6546_(popcorn.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                if(this.m_5448_() != null) {
                    // Only a target that is a PathfinderMob is handed to setTargetedMob; any other
                    // target, players included, leaves these popcorns without one.
                    if(this.m_5448_() instanceof PathfinderMob)
                        popcorn.setTargetedMob((PathfinderMob)this.m_5448_());
                }
                this.m_9236_().m_7967_(popcorn);
            }

            for(int i = 0; i < 10; i++) {
                BurntPopcornEntity popcorn = ModEntityTypes.BurntPopcorn.get().m_20615_(this.m_9236_());
                assert popcorn != null;
                popcorn.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
                popcorn.m_20334_(-2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        1d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        -2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()));
                if (this.m_5647_() != null)
                    popcorn.m_9236_().m_6188_().m_6546_(popcorn.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                if(this.m_5448_() != null) {
                    if(this.m_5448_() instanceof PathfinderMob)
                        popcorn.setTargetedMob((PathfinderMob)this.m_5448_());
                }
                this.m_9236_().m_7967_(popcorn);
            }

            for(int i = 0; i < 60; i++) {
                ButteredPopcornEntity popcorn = ModEntityTypes.ButteredPopcorn.get().m_20615_(this.m_9236_());
                assert popcorn != null;
                popcorn.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
                popcorn.m_20334_(-2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        1d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        -2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()));
                if (this.m_5647_() != null)
                    popcorn.m_9236_().m_6188_().m_6546_(popcorn.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                if(this.m_5448_() != null) {
                    if(this.m_5448_() instanceof PathfinderMob)
                        popcorn.setTargetedMob((PathfinderMob)this.m_5448_());
                }
                this.m_9236_().m_7967_(popcorn);
            }

            for(int i = 0; i < 10; i++) {
                PopcornKernelEntity popcorn = ModEntityTypes.PopcornKernel.get().m_20615_(this.m_9236_());
                assert popcorn != null;
                popcorn.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
                popcorn.m_20334_(-2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        1d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()),
                        -2d + ( f_19796_.m_188500_() + f_19796_.m_188500_() + f_19796_.m_188500_()));
                if (this.m_5647_() != null)
                    popcorn.m_9236_().m_6188_().m_6546_(popcorn.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                // Kernels take any target through m_6710_, unlike the three popcorn kinds above.
                if(this.m_5448_() != null)
                    popcorn.m_6710_(this.m_5448_());
                this.m_9236_().m_7967_(popcorn);
            }

            if(FoodBossesConfig.popcornBag_explodeSound.get())
                this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_EXPLODE.get(), 4.0F, 1.0F);
            // With reset on, the count, IGNITED, STATE and fuse counter return to their starting
            // values, so the next cycle builds up from 0 pops. If the heal option is set, m_5634_
            // is called with m_21233_().
            if(FoodBossesConfig.popcornBag_resetAfterExplosion.get()) {
                this.setPoppedCorn(0);
                this.f_20890_ = false;
                this.f_19804_.m_135381_(IGNITED, false);
                this.setExplodingState(-1);
                this.timeSinceIgnited = 0;
                if(FoodBossesConfig.popcornBag_healAfterExplosion.get())
                    this.m_5634_(this.m_21233_());
            } else {
                // With reset off, m_146870_ is called and none of the ignition state is cleared.
                this.m_146870_();
            }
        }
    }

    /**
     * Both of its conditions return hasIgnited(), so it stays active for exactly as long as
     * IGNITED is set. It calls m_26573_ on m_21573_() when it starts, and on both m_21573_() and
     * f_21344_ at every update.
     */
    class ExplodeGoal extends Goal {

        public ExplodeGoal() {
            this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
        }

        @Override
        public boolean m_8045_() {
            return PopcornBagEntity.this.hasIgnited();
        }

        @Override
        public boolean m_8036_() {
            return PopcornBagEntity.this.hasIgnited();
        }

        @Override
        public void m_8056_() {
            PopcornBagEntity.this.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            PopcornBagEntity.this.m_21573_().m_26573_();
            PopcornBagEntity.this.f_21344_.m_26573_();
        }
    }

    /**
     * Starts once: its continue check returns false, so it only sets JUMP_ATTACKING, plays the
     * jump sound and launches. Starting needs a target, m_20096_() true, a count under 160,
     * neither attack flagged, and m_188501_() times 100 under 0.90; for example, 0.005 gives 0.5
     * and passes, while 0.01 gives 1.0 and fails.
     */
    class JumpAttackGoal extends Goal {

        @Override
        public boolean m_8036_() {
            return PopcornBagEntity.this.m_5448_() != null && (PopcornBagEntity.this.m_20096_() &&
                    (PopcornBagEntity.this.f_19796_.m_188501_() * 100.0F) < 0.90F && PopcornBagEntity.this.getPoppedCorn() < 160) &&
                            !PopcornBagEntity.this.isLeapAttacking() && !PopcornBagEntity.this.isJumpAttacking();
        }

        @Override
        public boolean m_8045_() {
            return false;
        }

        @Override
        public void m_8056_() {
            PopcornBagEntity.this.setJumpAttacking(true);
            PopcornBagEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_JUMP.get(), 1.0F, 1.0F);
            // Passes 0.2 of the horizontal gap, with a fixed 2.0 upward, to m_20334_; for example,
            // a target 10 blocks east gives x 2.0.
            if(PopcornBagEntity.this.m_5448_() != null)
                PopcornBagEntity.this.m_20334_((PopcornBagEntity.this.m_5448_().m_20185_() - PopcornBagEntity.this.m_20185_()) * 0.2D, 2D,
                        (PopcornBagEntity.this.m_5448_().m_20189_() - PopcornBagEntity.this.m_20189_()) * 0.2D);
        }
    }

    /**
     * Uses the same start test as JumpAttackGoal. Starting only sets LEAP_ATTACKING and stores the
     * target's position; the launch happens in m_8119_ at attackTime 20, and the goal continues
     * while attackTime is under 25 and the flag is set.
     */
    class LeapAttackGoal extends Goal {

        public LeapAttackGoal() {
            this.m_7021_(EnumSet.of(Flag.JUMP, Flag.LOOK, Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            return PopcornBagEntity.this.m_5448_() != null && (PopcornBagEntity.this.m_20096_() &&
                    (PopcornBagEntity.this.f_19796_.m_188501_() * 100.0F) < 0.90F && PopcornBagEntity.this.getPoppedCorn() < 160) &&
                     !PopcornBagEntity.this.isJumpAttacking() && !PopcornBagEntity.this.isLeapAttacking();
        }

        @Override
        public boolean m_8045_() {
            return PopcornBagEntity.this.attackTime < 25 && PopcornBagEntity.this.isLeapAttacking();
        }

        @Override
        public void m_8056_() {
            PopcornBagEntity.this.setLeapAttacking(true);
            PopcornBagEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_POPCORNBAG_JUMP.get(), 1.0F, 0.7F);
            if(PopcornBagEntity.this.m_5448_() != null) {
                PopcornBagEntity.this.leapX = PopcornBagEntity.this.m_5448_().m_20185_();
                PopcornBagEntity.this.leapZ = PopcornBagEntity.this.m_5448_().m_20189_();
            }
        }

        @Override
        public void m_8037_() { }
    }

}
