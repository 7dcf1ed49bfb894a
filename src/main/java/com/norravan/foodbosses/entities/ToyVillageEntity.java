/*
 * Defines a large toy-village mob whose tail-smash attack is driven by three synced values: an
 * attack type, an attack frame mirrored from attackTicks on each m_8119_ call, and a cooldown
 * flag. TailSmashGoal starts the smash by setting the type to TAILSMASH_ATTACK, and m_8119_ then
 * counts attackTicks up. The goal strikes through hitStandingEntities at 20 and ends once the
 * count passes 40. The goal's stop method resets the type and raises COOLDOWN, which m_8119_
 * clears on its third call afterwards. On death the mob spawns villagers plus an iron golem, or
 * zombie villagers, depending on the killer, and its ambient and hurt sounds are each played many
 * times per call.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ToyVillageEntity extends AbstractToyEntity {

    /**
     * Synced attack type: 0 means idle, and TAILSMASH_ATTACK (2) is set while the smash runs.
     * getAttackType reads it, and the writes shown here come from TailSmashGoal.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(ToyVillageEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced copy of attackTicks, rewritten on every m_8119_ call and exposed by getAttackFrame.
     */
    private static final EntityDataAccessor<Integer> ATTACK_FRAME = SynchedEntityData.m_135353_(ToyVillageEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced cooldown flag. TailSmashGoal's stop method sets it, which blocks a new smash until
     * m_8119_ clears it.
     */
    private static final EntityDataAccessor<Boolean> COOLDOWN = SynchedEntityData.m_135353_(ToyVillageEntity.class, EntityDataSerializers.f_135035_);

    public int MELEE_ATTACK = 1;
    public int TAILSMASH_ATTACK = 2;

    /**
     * Counts m_8119_ calls while an attack type is set. TailSmashGoal reads it to time the hit at
     * 20 and its end after 40.
     */
    public int attackTicks;
    /**
     * Counts m_8119_ calls while COOLDOWN is true. Outside that increment, it changes only when
     * the tail smash stops and zeroes it.
     */
    public int cooldownTicks;

    public ToyVillageEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new ToyVillageEntity.TailSmashGoal());
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1,  new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this,  Player.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 340D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 18D).m_22268_(Attributes.f_22278_, 1D).m_22268_(Attributes.f_22277_, 48D);
    }

    /**
     * Registers the three synced values with their idle defaults: type 0, frame 0 and no cooldown.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_TYPE, 0);
        this.f_19804_.m_135372_(ATTACK_FRAME, 0);
        this.f_19804_.m_135372_(COOLDOWN, false);
    }

    public boolean m_6469_(DamageSource source, float amount)
    {
        if (source.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8119_() {

        super.m_8119_();

        // attackTicks advances only while an attack is set and falls back to 0 otherwise, so
        // ATTACK_FRAME tracks the attack's progress. After the goal zeroes it, the next call
        // publishes 1.
        if(this.getAttackType() != 0){
            attackTicks++;
        }else{
            attackTicks = 0;
        }

        this.m_20088_().m_135381_(ATTACK_FRAME, attackTicks);

        // Cooldown example: the smash stops with cooldownTicks at 0 and COOLDOWN true. The
        // following calls raise the counter to 1, 2 and 3, and on the third call the test above 2
        // clears COOLDOWN. cooldownTicks then stays at 3 until the next stop.
        if(this.f_19804_.m_135370_(COOLDOWN)){
            cooldownTicks++;
        }

        if(cooldownTicks > 2){
            this.f_19804_.m_135381_(COOLDOWN, false);
        }

    }

    @Override
    protected SoundEvent m_7515_() {
        return FoodBossSoundEvents.ENTITY_TOYVILLAGER_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return FoodBossSoundEvents.ENTITY_TOYVILLAGER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return FoodBossSoundEvents.ENTITY_TOYVILLAGER_DEATH.get();
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundEvents.f_12599_, 1f, 0.8F);
    }

    public boolean m_6072_() {
        return false;
    }

    public void setAttackType(int attack){
        this.m_20088_().m_135381_(ATTACK_TYPE, attack);
    }

    public int getAttackType(){
        return this.f_19804_.m_135370_(ATTACK_TYPE);
    }

    public int getAttackFrame() {
        return this.f_19804_.m_135370_(ATTACK_FRAME);
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        return false;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Everything after the superclass call happens only when m_7639_ yields a LivingEntity.
        // Any other source spawns nothing and leaves f_20919_ unchanged.
        super.m_6667_(cause);
        // On death, releases villagers and an iron golem, or zombie villagers if the killer is undead
        if (cause.m_7639_() instanceof LivingEntity) {
            LivingEntity killer = (LivingEntity) cause.m_7639_();
            // Any m_6336_ value other than MobType.f_21641_ releases 12 villagers plus one iron
            // golem. That value releases 12 zombie villagers instead.
            if(killer.m_6336_() != MobType.f_21641_) {

                this.m_5496_(SoundEvents.f_12616_, 4, 1);

                // Spawning happens only when f_46443_ is false, while the sound above is played
                // regardless.
                if (!this.m_9236_().f_46443_) {
                    ServerLevel serverWorld = (ServerLevel) this.m_9236_();

                    for (int i = 0; i < 12; i++) {
                        Villager infectedEntity = EntityType.f_20492_.m_20615_(this.m_9236_());
                        assert infectedEntity != null;
                        // Each spawned mob starts 3 blocks above this entity with its rotation and
                        // is passed through m_21530_. It copies this entity's m_20068_ and
                        // m_21525_ states when they are set. Then it is added to the server level.
                        infectedEntity.m_7678_(this.m_20185_(), this.m_20186_() + 3, this.m_20189_(), this.m_146908_(), this.m_146909_());
                        infectedEntity.m_21530_();
                        if (this.m_20068_()) {
                            infectedEntity.m_20242_(true);
                        }
                        if (this.m_21525_()) {
                            infectedEntity.m_21557_(true);
                        }
                        // When the killer's m_5647_ is non-null, the mob's m_20149_ string is
                        // added, through the level's m_6188_, to the entry looked up by that
                        // value's m_5758_.
                        if (killer.m_5647_() != null) {
                            this.m_9236_().m_6188_().m_6546_(infectedEntity.m_20149_(), this.m_9236_().m_6188_().m_83489_(killer.m_5647_().m_5758_()));
                        }
                        serverWorld.m_47205_(infectedEntity);
                    }

                    for(int i = 0; i < 1; i++){
                        IronGolem infectedEntity = EntityType.f_20460_.m_20615_(this.m_9236_());
                        assert infectedEntity != null;
                        infectedEntity.m_7678_(this.m_20185_(), this.m_20186_() + 3, this.m_20189_(), this.m_146908_(), this.m_146909_());
                        infectedEntity.m_21530_();
                        if (this.m_20068_()) {
                            infectedEntity.m_20242_(true);
                        }
                        if (this.m_21525_()) {
                            infectedEntity.m_21557_(true);
                        }
                        if (killer.m_5647_() != null) {
                            this.m_9236_().m_6188_().m_6546_(infectedEntity.m_20149_(), this.m_9236_().m_6188_().m_83489_(killer.m_5647_().m_5758_()));
                        }
                        serverWorld.m_47205_(infectedEntity);
                    }

                }

            }else{

                // In this branch the sound is skipped when the killer's m_20067_ is true.
                if(!killer.m_20067_()){
                    this.m_5496_(SoundEvents.f_12609_, 4, 1);
                }

                if (!this.m_9236_().f_46443_) {
                    ServerLevel serverWorld = (ServerLevel) this.m_9236_();

                    for (int i = 0; i < 12; i++) {
                        ZombieVillager infectedEntity = EntityType.f_20530_.m_20615_(this.m_9236_());
                        assert infectedEntity != null;
                        infectedEntity.m_7678_(this.m_20185_(), this.m_20186_() + 3, this.m_20189_(), this.m_146908_(), this.m_146909_());
                        infectedEntity.m_21530_();
                        if (this.m_20068_()) {
                            infectedEntity.m_20242_(true);
                        }
                        if (this.m_21525_()) {
                            infectedEntity.m_21557_(true);
                        }
                        if (killer.m_5647_() != null) {
                            this.m_9236_().m_6188_().m_6546_(infectedEntity.m_20149_(), this.m_9236_().m_6188_().m_83489_(killer.m_5647_().m_5758_()));
                        }
                        serverWorld.m_47205_(infectedEntity);

                    }
                }

            }

            // Set only after a living killer, whichever branch ran.
            this.f_20919_ = 19;
        }
    }

    /**
     * Plays the ambient sound 12 times in the same call, each with m_6121_ volume and m_6100_
     * pitch. The null check skips all of them if m_7515_ returns null.
     */
    @Override
    public void m_8032_() {
        SoundEvent soundevent = this.m_7515_();
        if (soundevent != null) {
            for (int i = 0; i < 12; i++) {
                this.m_5496_(soundevent, this.m_6121_(), this.m_6100_());
            }
        }
    }

    /**
     * After the superclass call, plays the hurt sound 11 times and ENTITY_TOYIRONGOLEM_HURT once,
     * giving twelve sounds per hurt.
     */
    @Override
    protected void m_6677_(DamageSource source) {
        super.m_6677_(source);
        SoundEvent soundevent = this.m_7975_(source);
        if (soundevent != null) {
            for (int i = 0; i < 11; i++) {
                this.m_5496_(soundevent, this.m_6121_(), this.m_6100_());
            }
            this.m_5496_(FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_HURT.get(), this.m_6121_(), this.m_6100_());
        }
    }

    /**
     * Affects each entity in this entity's box grown by 4 horizontally and 2 vertically that
     * reports m_20096_ true. Non-toys take 15 damage, and all of them, toys included, are pushed
     * away with 3 times the unit offset horizontally and 1.5 upward. For example, an entity 3
     * blocks west at the same height gives x = 3, dist 3 and motion (-3, 1.5, 0).
     */
    public void hitStandingEntities(){

        List<Entity> nearbyEntities = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(4, 2, 4));

        if(!this.m_9236_().f_46443_){
            for(Entity entity : nearbyEntities){
                if(entity.m_20096_()){
                    if(!(entity instanceof AbstractToyEntity)){
                        entity.m_6469_(this.m_269291_().m_269333_(this), 15F);
                    }
                    double dist = this.m_20270_(entity);
                    double x = this.m_20185_() - entity.m_20185_();
                    double z = this.m_20189_() - entity.m_20189_();
                    entity.f_19864_ = true;
                    entity.m_6001_(-x / dist * 3, 1.5, -z / dist * 3);
                }
            }
        }
    }

    /**
     * The smash can begin only when the type is idle, a target exists, COOLDOWN is false and
     * f_19796_.m_188503_(120) returns 0. It then runs while attackTicks is at most 40, so it ends
     * once m_8119_ raises it to 41.
     */
    class TailSmashGoal extends Goal
    {
        public TailSmashGoal()
        {
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
        }

        public boolean m_8036_()
        {
            return getAttackType() == 0 && ToyVillageEntity.this.m_5448_() != null && ToyVillageEntity.this.f_19796_.m_188503_(120) == 0 && !ToyVillageEntity.this.f_19804_.m_135370_(COOLDOWN);
        }

        public boolean m_8045_()
        {
            return attackTicks <= 40;
        }

        public void m_8056_()
        {
            // The type and counters change only when f_46443_ is false. Zeroing attackTicks and
            // ATTACK_FRAME here makes the hit land exactly 20 counts later.
            if(!ToyVillageEntity.this.m_9236_().f_46443_){
                ToyVillageEntity.this.setAttackType(TAILSMASH_ATTACK);
                attackTicks = 0;
                ToyVillageEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
            }

            // The attack sound is played 12 times in one go, on either side.
            for (int i = 0; i < 12; i++) {
                ToyVillageEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_TOYVILLAGE_ATTACK.get(), ToyVillageEntity.this.m_6121_(), ToyVillageEntity.this.m_6100_());
            }
        }

        public void m_8037_()
        {
            ToyVillageEntity.this.m_21573_().m_26573_();
            // attackTicks is advanced by m_8119_, not by this goal, so the hit at exactly 20
            // depends on that method running. The equality test fires it once per smash.
            if(attackTicks == 20){
                ToyVillageEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_TOY_EXPLODE.get(), 1.0F, 0.8F);
                hitStandingEntities();
            }
            if(ToyVillageEntity.this.m_5448_() != null){
                ToyVillageEntity.this.m_21563_().m_24960_(ToyVillageEntity.this.m_5448_(), 30.0F, 30.0F);
            }
            ToyVillageEntity.this.f_21344_.m_26573_();
        }

        public void m_8041_()
        {
            // Returns to idle and starts the cooldown. cooldownTicks must be zeroed along with
            // setting COOLDOWN: a leftover 3 would become 4 on the next m_8119_ call and clear the
            // flag at once.
            if(!ToyVillageEntity.this.m_9236_().f_46443_){
                ToyVillageEntity.this.setAttackType(0);
                attackTicks = 0;
                ToyVillageEntity.this.m_20088_().m_135381_(ATTACK_FRAME, 0);
                cooldownTicks = 0;
                ToyVillageEntity.this.m_20088_().m_135381_(COOLDOWN, true);
            }
        }
    }
}
