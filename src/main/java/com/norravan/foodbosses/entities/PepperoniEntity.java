/*
 * Defines a tamable food mob that fights in melee. While untamed it targets players and
 * config-listed PathfinderMob types, and once tamed it defends its owner. It shares PepperEntity's
 * targeting predicate, goal layout and launch methods but has no fuse: m_8107_ only defers to the
 * superclass. The NeutralMob members are stubs that keep no anger state, and shoot and
 * shootFromRotation set the mob's own motion from a direction or from pitch and yaw angles.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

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

public class PepperoniEntity extends TamableAnimal implements NeutralMob, IMonsterTameable {

   /**
    * Matches only PathfinderMob instances whose m_20078_() value, or the m_135827_() part of whose
    * type key, appears in the configured unhealthyFoodsTarget list; anything else, players
    * included, gives false.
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
    * Both breeding hooks return null, so this mob never produces offspring.
    */
   @Nullable
   public AgeableMob createChild(AgeableMob ageableEntity) { return null; }

   public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) {
      return null;
   }

   public PepperoniEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
      super(type, worldIn);
      // Starts with the m_7105_ flag false, the same value m_6667_ restores on death.
      this.m_7105_(false);
      this.m_274367_(1.0F);
      this.f_21364_ = 0;
   }

   protected void m_8099_() {
      super.m_8099_();
      // Movement goals go in f_21345_, where lower numbers win, so floating comes first, then
      // leaping, melee, following the owner (start 5.0, stop 2.0) and wandering.
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
      this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
      this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 5.0F, 2.0F, false));
      this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
      this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
      // Untamed player targeting and owner defence share priority 1. Retaliation at 3 ignores
      // damage from AbstractUnhealthyFood and AbstractToyEntity, and the random hunt at 4 uses
      // TARGET_ENTITIES.
      this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal(this, Player.class, false, (Predicate<LivingEntity>)null));
      this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
      this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
      this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal(this, LivingEntity.class, false, TARGET_ENTITIES));
      this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal(this, true));
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Uses the same four attributes as PepperEntity, except that the second and third values are
      // 3 and 6.0 rather than 0 and 1.0.
      return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 3D).m_22268_(Attributes.f_22276_,6.0D).m_22268_(Attributes.f_22277_, 50.0D);
   }

   @Override
   protected int m_7302_(int air)
   {
      // Returns the air value unchanged, so this override never reduces it.
      return air;
   }

   @Override
   protected SoundEvent m_7515_()
   {
      // Gives the chant only while m_5448_() has a target; otherwise it returns null.
      if(this.m_5448_() != null){
         return FoodBossSoundEvents.ENTITY_FOOD_CHANT.get();
      }
      else {
         return null;
      }
   }

   public void m_8107_() {
      // Adds no behaviour of its own; the step is left wholly to the superclass.
      super.m_8107_();
   }

   public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      // The direction is set to unit length, gets random noise of 0.0075 × inaccuracy on each
      // axis, and is then scaled by velocity to become the motion.
      Vec3 vec3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy).m_82490_((double)velocity);
      this.m_20256_(vec3d);
      float f = (float)vec3d.m_165925_();
      // Yaw and pitch come from the motion vector, and 180/π converts them from radians to
      // degrees.
      this.m_146922_((float)(Mth.m_14136_(vec3d.f_82479_, vec3d.f_82481_) * (double)(180F / (float)Math.PI)));
      this.m_146926_((float)(Mth.m_14136_(vec3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
      this.m_146922_(this.f_19859_);
      this.m_146926_(this.f_19860_);
   }

   public void shootFromRotation(Entity shooter, float xRot, float yRot, float offset, float velocity, float inaccuracy) {
      // Builds a direction from pitch xRot and yaw yRot in degrees, with offset added to the pitch
      // for the vertical part only.
      float f = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      float f1 = -Mth.m_14031_((xRot + offset) * ((float)Math.PI / 180F));
      float f2 = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
      // Inherits the shooter's horizontal motion, and its vertical motion too unless m_20096_() is
      // true for the shooter.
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

   public boolean m_6785_(double distanceToClosestPlayer) {
      return false;
   }

   public boolean m_8028_() {
      return !this.m_21824_();
   }

   public boolean m_6573_(Player player) {
      return false;
   }

   public void m_6667_(DamageSource cause) {
      // Before the superclass death handling, clears what m_21816_ set and puts the m_7105_ flag
      // back to false.
      this.m_21816_(null);
      this.m_7105_(false);
      super.m_6667_(cause);
   }

   /** #NeutralMob */

   @Override
   public int m_6784_() { return 0; }

   /**
    * These NeutralMob members store nothing: the setters and m_6825_ are empty, while the getters
    * give 0 and null.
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
