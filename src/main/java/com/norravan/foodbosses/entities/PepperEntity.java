/*
 * Defines a tamable food mob that picks fights and explodes after a fuse. Two synced values, STATE
 * and IGNITED, get their defaults in m_8097_ and are read on each step by m_8107_. That method
 * adds STATE to timeSinceIgnited and calls explode once the counter reaches fuseTime, and
 * getPepperFlashIntensity turns the same counter into a fraction for rendering. While untamed it
 * targets players and any config-listed PathfinderMob, and PepperSwellGoal sits at priority 2 of
 * its movement goals. shoot and shootFromRotation launch the mob itself by setting its motion from
 * a direction and a speed.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.entities.ai.goal.PepperSwellGoal;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class PepperEntity extends TamableAnimal implements NeutralMob, IMonsterTameable {

   /**
    * Accepts only PathfinderMob instances, and only when the configured unhealthyFoodsTarget list
    * contains either the entity's m_20078_() value or the m_135827_() part of its type key, so one
    * list can match on either key; every other entity, players included, yields false.
    */
   public static final Predicate<LivingEntity> TARGET_ENTITIES = (entity) -> {
      if(entity instanceof PathfinderMob){
         if(FoodBossesConfig.unhealthyFoodsTarget.get().contains(entity.m_20078_())){
            return true;
         }
         else if(FoodBossesConfig.unhealthyFoodsTarget.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_())){
            return true;
         }
         else {
            return false;
         }
      }

      return false;
   };

   /**
    * Synced fuse direction. It is -1 by default and forced to 1 while IGNITED is true; m_8107_
    * adds it to timeSinceIgnited on every step, so positive values burn the fuse and negative
    * values wind it back.
    */
   private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(PepperEntity.class, EntityDataSerializers.f_135028_);
   private static final EntityDataAccessor<Boolean> IGNITED = SynchedEntityData.m_135353_(PepperEntity.class, EntityDataSerializers.f_135035_);
   /**
    * Value of timeSinceIgnited from the previous step, kept so getPepperFlashIntensity can blend
    * the last two counts with partialTicks.
    */
   private int lastActiveTime;
   /**
    * Fuse counter, which m_8107_ keeps between 0 and fuseTime.
    */
   private int timeSinceIgnited;
   /**
    * Steps of positive STATE needed before explode runs: starting from zero with STATE at 1, that
    * takes 30 steps.
    */
   private int fuseTime = 30;
   /**
    * Explosion strength, passed to the level as the float 2.0.
    */
   private int explosionRadius = 2;

   /**
    * Both breeding hooks return null, so no offspring are ever produced.
    */
   @Nullable
   public AgeableMob createChild(AgeableMob ageableEntity) { return null; }

   public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
      return null;
   }

   public PepperEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
      super(type, worldIn);
      // Starts with the m_7105_ flag false, the same value m_6667_ restores on death.
      this.m_7105_(false);
      this.m_274367_(1.0F);
      this.f_21364_ = 0;
   }

   protected void m_8099_() {
      super.m_8099_();
      // Movement goals go in f_21345_, where lower numbers take precedence: floating and the swell
      // goal outrank leaping, melee, following the owner and wandering.
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      this.f_21345_.m_25352_(2, new PepperSwellGoal(this));
      this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4F));
      this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
      this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.0D, 5.0F, 2.0F, false));
      this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
      this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
      // Target goals go in f_21346_. Unfiltered player targeting and owner defence both sit at
      // priority 1. Retaliation at 3 ignores damage from AbstractUnhealthyFood and
      // AbstractToyEntity, and TARGET_ENTITIES filters the random hunt at 4.
      this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal(this, Player.class, false, (Predicate<LivingEntity>)null));
      this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
      this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
      this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal(this, LivingEntity.class, false, TARGET_ENTITIES));
      this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal(this, true));
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 0D).m_22268_(Attributes.f_22276_,1.0D).m_22268_(Attributes.f_22277_, 50.0D);
   }

   @Override
   protected int m_7302_(int air)
   {
      // Returns the given air value unchanged, so this override never lowers it.
      return air;
   }

   @Override
   protected void m_8097_() {
      super.m_8097_();
      // Both synced values must be defined here, after super, because getPepperState and
      // hasIgnited read them from the first step on. STATE starts at -1 so that a fresh entity's
      // fuse does not advance.
      this.f_19804_.m_135372_(STATE, -1);
      this.f_19804_.m_135372_(IGNITED, false);
   }

   @Override
   protected SoundEvent m_7515_()
   {
      // Picks the chant only while m_5448_() returns a target, and null otherwise.
      if(this.m_5448_() != null){
         return FoodBossSoundEvents.ENTITY_FOOD_CHANT.get();
      }
      else {
         return null;
      }
   }

   public void m_8107_() {
      // The fuse logic runs only while m_6084_() holds, and always before the superclass step.
      if (this.m_6084_()) {
         // Saved before this step's change so that interpolation still has the old count.
         this.lastActiveTime = this.timeSinceIgnited;
         if (this.hasIgnited()) {
            this.setPepperState(1);
         }

         int state = this.getPepperState();
         // Hisses only on the step that leaves zero. For example, state 1 with the counter at 0
         // plays the sound once; the counter then becomes 1 and later steps stay quiet.
         if (state > 0 && this.timeSinceIgnited == 0) {
            this.m_5496_(FoodBossSoundEvents.ENTITY_PEPPER_HISS.get(), 1.0F, 1.0F);
         }

         this.timeSinceIgnited += state;
         // A negative state would push the counter below zero, so it is clamped; a later positive
         // state then starts the fuse again from 0.
         if (this.timeSinceIgnited < 0) {
            this.timeSinceIgnited = 0;
         }

         // Clamped to fuseTime so getPepperFlashIntensity never sees more than 30, then the mob
         // explodes; at state 1 it takes 30 steps to get here.
         if (this.timeSinceIgnited >= this.fuseTime) {
            this.timeSinceIgnited = this.fuseTime;
            this.explode();
         }
      }

      super.m_8107_();
   }

   public int getPepperState() {
      return this.f_19804_.m_135370_(STATE);
   }

   public void setPepperState(int state) {
      this.f_19804_.m_135381_(STATE, state);
   }

   public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      // Brings the direction to unit length, adds a random offset on each axis scaled by 0.0075 ×
      // inaccuracy, then scales by velocity, so velocity sets the speed and an inaccuracy of 0
      // keeps the exact heading.
      Vec3 vec3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy).m_82490_((double)velocity);
      this.m_20256_(vec3d);
      float f = (float)vec3d.m_165925_();
      // Multiplying by 180/π turns the angle results from radians into degrees; f is the
      // horizontal length used for the pitch.
      this.m_146922_((float)(Mth.m_14136_(vec3d.f_82479_, vec3d.f_82481_) * (double)(180F / (float)Math.PI)));
      this.m_146926_((float)(Mth.m_14136_(vec3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
      this.m_146922_(this.f_19859_);
      this.m_146926_(this.f_19860_);
   }

   public void shootFromRotation(Entity shooter, float xRot, float yRot, float offset, float velocity, float inaccuracy) {
      // Turns pitch xRot and yaw yRot, given in degrees, into a direction vector; offset is added
      // to the pitch only for the vertical component.
      float f = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      float f1 = -Mth.m_14031_((xRot + offset) * ((float)Math.PI / 180F));
      float f2 = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
      // Adds the shooter's own motion so the launch is relative to it, dropping the shooter's
      // vertical motion when m_20096_() is true.
      Vec3 vec3d = shooter.m_20184_();
      this.m_20256_(this.m_20184_().m_82520_(vec3d.f_82479_, shooter.m_20096_() ? 0.0D : vec3d.f_82480_, vec3d.f_82481_));
   }

   @Override
   protected SoundEvent m_7975_(DamageSource damageSourceIn) {
      return SoundEvents.f_11915_;
   }

   @Override
   protected SoundEvent m_5592_() {
      return SoundEvents.f_11910_;
   }

   @OnlyIn(Dist.CLIENT)
   public float getPepperFlashIntensity(float partialTicks) {
      // Gives the fuse fraction used for rendering: the count blended by partialTicks, divided by
      // fuseTime - 2 = 28. A count of 14 gives 0.5, 28 gives 1.0, and 30 gives about 1.07.
      return Mth.m_14179_(partialTicks, this.lastActiveTime, this.timeSinceIgnited) / (float)(this.fuseTime - 2);
   }

   public boolean hasIgnited() {
      return this.f_19804_.m_135370_(IGNITED);
   }

   private void explode() {
      // Runs only when the level's f_46443_ flag is false.
      if (!this.m_9236_().f_46443_) {
         // The mob-griefing event decides whether the blast affects blocks (BLOCK) or not (NONE),
         // and the same check is passed again as the boolean argument of the explosion call.
         Level.ExplosionInteraction explosion$mode = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) ? Level.ExplosionInteraction.BLOCK : Level.ExplosionInteraction.NONE;
         this.f_20890_ = true;
         this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), (float)this.explosionRadius, ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this), explosion$mode);
         this.m_146870_();
      }
   }

   public boolean m_6785_(double distanceToClosestPlayer) {
      return false;
   }

   public boolean m_8028_() {
      return !this.m_21824_();
   }

   public boolean m_6573_(Player player) {
      return false;
   }

   /**
    * Before the superclass handles the death, clears the value set through m_21816_ and resets the
    * m_7105_ flag to false.
    */
   public void m_6667_(DamageSource cause) {
      this.m_21816_(null);
      this.m_7105_(false);
      super.m_6667_(cause);
   }

   /** #NeutralMob */

   @Override
   public int m_6784_() { return 0; }

   /**
    * The NeutralMob members are stubs: the time and UUID setters and m_6825_ do nothing, and the
    * getters return 0 and null, so no anger state is kept.
    */
   @Override
   public void m_7870_(int time) {}

   @Nullable
   @Override
   public UUID m_6120_() { return null; }

   @Override
   public void m_6925_(@Nullable UUID target) {}

   @Override
   public void m_6825_() {}
}
