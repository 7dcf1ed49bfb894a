/*
 * Runs a pizza-slice mob whose timer, slice type and death drop decide which helper entities it
 * releases. Each m_8119_ call while m_6084_() is true moves timeSinceThrownMinion up by one while
 * m_5448_() is non-null and down by one otherwise, never below zero. When the timer reaches
 * minionTime, throwMinion launches toppings along the slice's rotation and resets it. A separate
 * 50% roll on an f_20916_ value of 1 makes spawnMinion pop toppings straight upward. The SLICETYPE
 * value chooses the topping kind in both methods and the item dropped in m_6667_, and it is saved
 * and loaded under the "SliceType" key.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Slice types 1 to 7 each map to one topping entity and one TAMED_* item. Any other value falls
 * through to the melty-cheese branch in both spawn methods and drops no item on death.
 */
public class PizzaSliceEntity extends AbstractUnhealthyFood {

    /**
     * Synched integer that holds the timer step, either 1 or -1, which m_8119_ adds to
     * timeSinceThrownMinion. It starts at -1 in m_8097_ and is rewritten on every active call.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(PizzaSliceEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Holds the timer value from before the current m_8119_ update. Nothing shown here reads it.
     */
    private int lastActiveTime;
    /**
     * Counter that drives throwMinion. It is not written to the tag in m_7380_, so a reloaded
     * slice starts again from zero.
     */
    private int timeSinceThrownMinion;
    /**
     * Threshold for the throw. With a target held on every call from zero, the counter reaches 130
     * after 130 calls.
     */
    private int minionTime = 130;
    /**
     * Synched integer that selects the topping kind. It is persisted as "SliceType" and defaults
     * to 1.
     */
    private static final EntityDataAccessor<Integer> SLICETYPE = SynchedEntityData.m_135353_(PizzaSliceEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Sets the inherited f_21364_ field to 10 and calls m_274367_(1) once at construction.
     */
    public PizzaSliceEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 10;
        this.m_274367_(1);
    }

    /**
     * Both selectors take a priority number first; the super call runs before these goals are
     * added to f_21345_ and f_21346_.
     */
    protected void m_8099_() {
        super.m_8099_();
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // HurtByTargetGoal receives AbstractUnhealthyFood and AbstractToyEntity as its class
        // arguments, and the result is then passed through m_26044_ with an empty class array.
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[]{AbstractUnhealthyFood.class, AbstractToyEntity.class})).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
        // The last targeting goal takes any LivingEntity that passes the inherited TARGET_ENTITIES
        // predicate, with an interval argument of 10.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    /**
     * Layers four attribute values on the builder from Monster.m_33035_. The 0.0F float is widened
     * to a double for m_22268_.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 0.0F).m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22277_, 50.0D);
    }

    /**
     * Registers both synched keys after the superclass ones. STATE starts at -1, so a fresh slice
     * counts down, which the clamp holds at zero until a target appears.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STATE, -1);
        // Default type 1, so a slice that is never given a type and never loads one spawns
        // pepperoni and drops TAMED_PEPPERONI.
        this.f_19804_.m_135372_(SLICETYPE, 1);
    }

    /**
     * Stores only the slice type. The timer and STATE are rebuilt on later m_8119_ calls.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("SliceType",  this.f_19804_.m_135370_(SLICETYPE));
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The value is read only when the m_128425_ check with 99 passes. Otherwise the default of
        // 1 from m_8097_ stays in place.
        if (compound.m_128425_("SliceType", 99))
            setSliceType(compound.m_128448_("SliceType"));
    }

    /**
     * All timer logic runs before super.m_8119_, so the STATE written here is set before the
     * inherited update runs on this call.
     */
    public void m_8119_() {
        if (this.m_6084_()) {
            // Captured before the step below, so it lags timeSinceThrownMinion by one update.
            this.lastActiveTime = this.timeSinceThrownMinion;
            // The throw timer counts up while a target exists and back down otherwise
            if (this.m_5448_() != null) {
                this.setPizzaState(1);
            } else {
                this.setPizzaState(-1);
            }

            // Example: the counter has climbed to 100 and the target is lost. STATE becomes -1,
            // and the counter falls 99, 98 and so on. Once it reaches 0, the clamp below keeps it
            // from going negative, so a later target needs the full 130 steps again.
            int i = this.getPizzaState();
            this.timeSinceThrownMinion += i;
            if (this.timeSinceThrownMinion < 0) {
                this.timeSinceThrownMinion = 0;
            }

            // Because throwMinion resets the counter only when it is at or above minionTime, the
            // counter never stays above 130. Each time it reaches 130, one throw fires and it goes
            // back to 0.
            if (this.timeSinceThrownMinion >= this.minionTime) {
                this.m_5496_(SoundEvents.f_12553_, 1.0F, 1.0F);
                this.throwMinion();
            }

            // Math.random() returns a value in [0,1), so this fires on about half of the calls
            // where f_20916_ equals 1. It can run in the same call as a throw, and since
            // throwMinion has already reset the counter by then, spawnMinion's own reset check
            // finds it below the threshold.
            if (this.f_20916_ == 1 && Math.random() >= 0.5) {
                this.spawnMinion();
            }
        }
        super.m_8119_();
    }

    public boolean m_6072_() {
        return false;
    }

    public int getPizzaState() {
        // Reads the synched STATE value, so a client sees the step the server last wrote.
        return (Integer)this.f_19804_.m_135370_(STATE);
    }

    public void setPizzaState(int state) {
        // Writing through f_19804_ with m_135381_ updates the synched copy, not a local field.
        this.f_19804_.m_135381_(STATE, state);
    }

    public int getSliceType() {
        // Any int can be stored here. Only 1 to 7 are matched elsewhere, and every other value
        // behaves as cheese.
        return (Integer)this.f_19804_.m_135370_(SLICETYPE);
    }

    public void setSliceType(int state) {
        // No range check is made, so a loaded or set value of 0 or 8 gives the cheese branch and
        // no death drop.
        this.f_19804_.m_135381_(SLICETYPE, state);
    }
    
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_11915_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_7327_(Entity entityIn) {
        return false;
    }

    /**
     * The drop happens after the superclass handling and only when f_20888_ is non-null. Each
     * branch re-reads the slice type and the game rule, and only one type can match, so at most
     * one item is dropped.
     */
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        if (this.f_20888_ != null) {
            // The game-rule check through m_46469_ and f_46135_ is repeated in every branch, so
            // turning that rule off suppresses every type's drop.
            if(this.getSliceType() == 1 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_PEPPERONI.get());
            }
            if(this.getSliceType() == 2 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_SAUSAGE.get());
            }
            if(this.getSliceType() == 3 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_MUSHROOM.get());
            }
            if(this.getSliceType() == 4 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_BACON.get());
            }
            if(this.getSliceType() == 5 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_PINEAPPLE.get());
            }
            if(this.getSliceType() == 6 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_OLIVE.get());
            }
            if(this.getSliceType() == 7 && m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
                this.m_19998_((ItemLike) RegistryHandler.TAMED_PEPPER.get());
            }
        }
    }

     /**
      * Releases toppings with a fixed upward velocity instead of aiming them. The sound, the
      * entity count and the extra setup depend on the slice type, as traced in each branch below.
      */
     public void spawnMinion() {
         // The target, position, level and effect collection are read once, so every topping
         // created in this call shares the same values even across the loops.
         LivingEntity target = this.m_5448_();
         BlockPos blockpos = this.m_20183_();
         Level world = this.m_20193_();
         Collection<MobEffectInstance> collection = this.m_21220_();

         if(this.getSliceType() == 1) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             PepperoniEntity topping = (PepperoniEntity) ModEntityTypes.Pepperoni.get().m_20615_(this.m_20193_());
             // This assert is checked only when assertions are enabled. Otherwise a null from
             // m_20615_ would surface as an exception on the next call to topping.
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             // A velocity of (0, 0.5, 0) starts each topping moving straight up from the slice's
             // block position with no sideways spread.
             topping.m_20334_(0, 0.5, 0);
             // When m_5647_ is non-null, the topping's m_20149_ is registered under the entry that
             // m_83489_ returns for that value's m_5758_, so it joins the same grouping as the
             // slice.
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             // Each effect is rebuilt with new MobEffectInstance(effectinstance), so every topping
             // gets its own instance rather than sharing the slice's objects. The isEmpty test
             // only skips a loop that would do nothing anyway.
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             // A null target is skipped, which leaves the topping's own targeting goals to pick
             // one.
             if(target != null) {
                 topping.m_6710_(target);
             }

             // The topping enters the level only after its position, velocity, grouping, effects
             // and target are all set.
             world.m_7967_(topping);
         } else if(this.getSliceType() == 2) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             SausageEntity topping = (SausageEntity) ModEntityTypes.Sausage.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             // Type 2 releases five sausages in total: one of size 3, one of size 2, then three of
             // size 1 in the loop below.
             topping.setSize(3);
             topping.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);

             SausageEntity topping2 = (SausageEntity) ModEntityTypes.Sausage.get().m_20615_(this.m_20193_());
             assert topping2 != null;
             topping2.m_20035_(blockpos, 0.0F, 0.0F);
             topping2.setSize(2);
             topping2.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping2.m_9236_().m_6188_().m_6546_(topping2.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping2.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping2.m_6710_(target);
             }

             world.m_7967_(topping2);

             // Each pass builds a new size-1 sausage with the same setup as the two before it, so
             // all five share the target and copied effects.
             for(int i = 0; i < 3; ++i) {
                 SausageEntity topping3 = (SausageEntity) ModEntityTypes.Sausage.get().m_20615_(this.m_20193_());
                 assert topping3 != null;
                 topping3.m_20035_(blockpos, 0.0F, 0.0F);
                 topping3.setSize(1);
                 topping3.m_20334_(0, 0.5, 0);
                 if (this.m_5647_() != null) {
                     topping3.m_9236_().m_6188_().m_6546_(topping3.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                 }
                 if(!collection.isEmpty()) {
                     for (MobEffectInstance effectinstance : collection) {
                         topping3.m_7292_(new MobEffectInstance(effectinstance));
                     }
                 }

                 if(target != null) {
                     topping3.m_6710_(target);
                 }

                 world.m_7967_(topping3);
             }
         } else if(this.getSliceType() == 3) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             MushroomEntity topping = (MushroomEntity) ModEntityTypes.Mushroom.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             // Type 3 makes one mushroom with setFake(false), then four more with setFake(true) in
             // the loop below, five in total.
             topping.setFake(false);
             topping.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);

             // The four fakes get the same target, grouping and effects as the real mushroom, so
             // they differ from it only in the setFake flag.
             for(int i = 0; i < 4; ++i) {
                 MushroomEntity fake = (MushroomEntity) ModEntityTypes.Mushroom.get().m_20615_(this.m_20193_());
                 assert fake != null;
                 fake.m_20035_(blockpos, 0.0F, 0.0F);
                 fake.setFake(true);
                 fake.m_20334_(0, 0.5, 0);
                 if (this.m_5647_() != null) {
                     fake.m_9236_().m_6188_().m_6546_(fake.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                 }
                 if(!collection.isEmpty()) {
                     for (MobEffectInstance effectinstance : collection) {
                         fake.m_7292_(new MobEffectInstance(effectinstance));
                     }
                 }

                 if(target != null) {
                     fake.m_6710_(target);
                 }

                 world.m_7967_(fake);
             }
         } else if(this.getSliceType() == 4) {
             // Bacon, pineapple, olive and pepper each follow the single-topping pattern of type
             // 1, with only the entity type changed.
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             BaconEntity topping = (BaconEntity) ModEntityTypes.Bacon.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 5) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             PineappleChunkEntity topping = (PineappleChunkEntity) ModEntityTypes.PineappleChunk.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 6) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             OliveEntity topping = (OliveEntity) ModEntityTypes.Olive.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 7) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             PepperEntity topping = (PepperEntity) ModEntityTypes.Pepper.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.m_20334_(0, 0.5, 0);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else {
             // Any slice type outside 1 to 7 reaches this branch, which plays a different sound
             // and releases three melty cheese entities.
             this.m_5496_(SoundEvents.f_11780_, 0.5F, 1.0F);

             for (int i = 0; i < 3; ++i) {
                 MeltyCheeseEntity topping = (MeltyCheeseEntity) ModEntityTypes.MeltyCheese.get().m_20615_(this.m_20193_());
                 assert topping != null;
                 topping.m_20035_(blockpos, 0.0F, 0.0F);
                 // Each cheese gets a random x and z component of -1 plus f_19796_.m_188503_(3),
                 // with y fixed at 0.5, so the three can scatter sideways.
                 topping.m_20334_(-1 + this.f_19796_.m_188503_(3), 0.5, -1 + this.f_19796_.m_188503_(3));
                 if (this.m_5647_() != null) {
                     topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                 }
                 // Cheese is given the slice as its owner through setOwner, but unlike the other
                 // toppings it gets no copied effects and no target.
                 topping.setOwner(this);

                 world.m_7967_(topping);
             }
         }

         // This resets the counter only if it has reached minionTime. When spawnMinion runs from
         // m_8119_ after a throw, the counter is already 0 and stays as it is.
         if (this.timeSinceThrownMinion >= this.minionTime) {
             this.timeSinceThrownMinion = 0;
         }
     }

     /**
      * Mirrors spawnMinion branch for branch. Every topping except cheese is launched with
      * shootFromRotation from the slice's m_146909_ and m_146908_ values instead of a fixed upward
      * velocity.
      */
     public void throwMinion() {
         LivingEntity target = this.m_5448_();
         BlockPos blockpos = this.m_20183_();
         Level world = this.m_20193_();
         Collection<MobEffectInstance> collection = this.m_21220_();

         if(this.getSliceType() == 1) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             PepperoniEntity topping = (PepperoniEntity) ModEntityTypes.Pepperoni.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             // The arguments are the slice as shooter, its two rotation values, then 0.0F, 1.5F
             // and 1.0F. The same call is used for every non-cheese topping in this method.
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 2) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             SausageEntity topping = (SausageEntity) ModEntityTypes.Sausage.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             // setSize is called before the launch, in the same 3, 2, 1, 1, 1 pattern as
             // spawnMinion, for five sausages per throw.
             topping.setSize(3);
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);

             SausageEntity topping2 = (SausageEntity) ModEntityTypes.Sausage.get().m_20615_(this.m_20193_());
             assert topping2 != null;
             topping2.m_20035_(blockpos, 0.0F, 0.0F);
             topping2.setSize(2);
             topping2.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping2.m_9236_().m_6188_().m_6546_(topping2.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping2.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping2.m_6710_(target);
             }

             world.m_7967_(topping2);

             // Three size-1 sausages, each launched with the same rotation arguments, so they
             // leave along the same heading.
             for(int i = 0; i < 3; ++i) {
                 SausageEntity topping3 = (SausageEntity) ModEntityTypes.Sausage.get().m_20615_(this.m_20193_());
                 assert topping3 != null;
                 topping3.m_20035_(blockpos, 0.0F, 0.0F);
                 topping3.setSize(1);
                 topping3.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
                 if (this.m_5647_() != null) {
                     topping3.m_9236_().m_6188_().m_6546_(topping3.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                 }
                 if(!collection.isEmpty()) {
                     for (MobEffectInstance effectinstance : collection) {
                         topping3.m_7292_(new MobEffectInstance(effectinstance));
                     }
                 }

                 if(target != null) {
                     topping3.m_6710_(target);
                 }

                 world.m_7967_(topping3);
             }
         } else if(this.getSliceType() == 3) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             MushroomEntity topping = (MushroomEntity) ModEntityTypes.Mushroom.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             // One real mushroom and, in the loop below, four with setFake(true), all launched
             // along the slice's current rotation.
             topping.setFake(false);
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);

             // Each fake is a separate entity carrying its own copied effects and the same target
             // as the real mushroom.
             for(int i = 0; i < 4; ++i) {
                 MushroomEntity fake = (MushroomEntity) ModEntityTypes.Mushroom.get().m_20615_(this.m_20193_());
                 assert fake != null;
                 fake.m_20035_(blockpos, 0.0F, 0.0F);
                 fake.setFake(true);
                 fake.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
                 if (this.m_5647_() != null) {
                     fake.m_9236_().m_6188_().m_6546_(fake.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                 }
                 if(!collection.isEmpty()) {
                     for (MobEffectInstance effectinstance : collection) {
                         fake.m_7292_(new MobEffectInstance(effectinstance));
                     }
                 }

                 if(target != null) {
                     fake.m_6710_(target);
                 }

                 world.m_7967_(fake);
             }
         } else if(this.getSliceType() == 4) {
             // Types 4 to 7 each launch a single topping, repeating the type 1 steps with a
             // different entity type.
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             BaconEntity topping = (BaconEntity) ModEntityTypes.Bacon.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 5) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             PineappleChunkEntity topping = (PineappleChunkEntity) ModEntityTypes.PineappleChunk.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 6) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             OliveEntity topping = (OliveEntity) ModEntityTypes.Olive.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else if(this.getSliceType() == 7) {
             this.m_5496_(FoodBossSoundEvents.ENTITY_FOOD_JUMP.get(), 0.5F, 1.0F);
             PepperEntity topping = (PepperEntity) ModEntityTypes.Pepper.get().m_20615_(this.m_20193_());
             assert topping != null;
             topping.m_20035_(blockpos, 0.0F, 0.0F);
             topping.shootFromRotation(this, this.m_146909_(), this.m_146908_(), 0.0F, 1.5F, 1.0F);
             if (this.m_5647_() != null) {
                 topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
             }
             if(!collection.isEmpty()) {
                 for (MobEffectInstance effectinstance : collection) {
                     topping.m_7292_(new MobEffectInstance(effectinstance));
                 }
             }

             if(target != null) {
                 topping.m_6710_(target);
             }

             world.m_7967_(topping);
         } else {
             // The cheese branch is the same as in spawnMinion: a random sideways velocity and no
             // shootFromRotation, so a cheese slice's throw is not aimed along its rotation.
             this.m_5496_(SoundEvents.f_11780_, 0.5F, 1.0F);

             for (int i = 0; i < 3; ++i) {
                 MeltyCheeseEntity topping = (MeltyCheeseEntity) ModEntityTypes.MeltyCheese.get().m_20615_(this.m_20193_());
                 assert topping != null;
                 topping.m_20035_(blockpos, 0.0F, 0.0F);
                 topping.m_20334_(-1 + this.f_19796_.m_188503_(3), 0.5, -1 + this.f_19796_.m_188503_(3));
                 if (this.m_5647_() != null) {
                     topping.m_9236_().m_6188_().m_6546_(topping.m_20149_(), m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
                 }
                 topping.setOwner(this);

                 world.m_7967_(topping);
             }
         }

        // When m_8119_ triggers a throw, the counter is at least 130 here, so it always resets to
        // 0 and the next throw needs a full 130 steps.
        if (this.timeSinceThrownMinion >= this.minionTime) {
            this.timeSinceThrownMinion = 0;
        }
     }

}
