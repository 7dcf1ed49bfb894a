/*
 * Defines a hostile pepper-shaker food mob that fights in melee and may release a
 * PepperCloudEntity at its own position. m_8119_ checks f_20916_ on every tick and calls
 * spawnCloud, which builds the cloud only when the level's f_46443_ flag is false. Before adding
 * the cloud to the level, spawnCloud puts it on this mob's scoreboard team and gives it the
 * current target.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.level.Level;

public class PepperShakerEntity extends AbstractUnhealthyFood {
   
   public PepperShakerEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
      super(type, worldIn);
   }

   protected void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(1, new FloatGoal(this));
      // Priorities 3 and 4 are left free; the melee goal chases at 1.2 times the base speed.
      this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
      this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
      this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
      // Retaliation ignores damage from AbstractUnhealthyFood and AbstractToyEntity. Players come
      // next, then any LivingEntity that passes TARGET_ENTITIES, searched with an interval of 10.
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22277_, 50.0D);
   }

   @Override
   protected void m_8097_() {
      super.m_8097_();
   }

   @Override
   public void m_8119_() {
      // On a step where f_20916_ equals 10, spawns a cloud with a one-in-two chance (m_188503_(2)
      // gives 0 or 1), before the superclass tick runs.
      if (this.m_6084_() && this.f_20916_ == 10 && this.f_19796_.m_188503_(2) == 1) {
         this.spawnCloud();
      }

      super.m_8119_();
   }

   @Override
   protected SoundEvent m_7975_(DamageSource damageSourceIn) {
      return FoodBossSoundEvents.ENTITY_PEPPERSHAKER_HURT.get();
   }

   @Override
   protected SoundEvent m_5592_() {
      return FoodBossSoundEvents.ENTITY_PEPPERSHAKER_DEATH.get();
   }

   public void spawnCloud(){
      if(!m_9236_().f_46443_) {
         PepperCloudEntity hitbox_entity = ModEntityTypes.PepperCloud.get().m_20615_(m_9236_());
         assert hitbox_entity != null;
         hitbox_entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());

         // When this mob has a team, the cloud's m_20149_() name is added to the scoreboard team
         // that has the same name.
         if (m_5647_() != null) {
            m_9236_().m_6188_().m_6546_(hitbox_entity.m_20149_(), m_9236_().m_6188_().m_83489_(m_5647_().m_5758_()));
         }

         // The cloud starts with this mob's current target, if there is one.
         if (m_5448_() != null) {
            hitbox_entity.m_6710_(m_5448_());
         }

         // Added to the level only after its position, team and target are set.
         m_9236_().m_7967_(hitbox_entity);
      }
   }
}
