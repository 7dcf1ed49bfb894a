/*
 * Tamable neutral chicken that fights on its own: it leaps and melee attacks, follows an owner,
 * picks players or config-listed mobs as random targets while untamed, and defends its owner. Both
 * offspring methods return null. The NeutralMob anger methods keep no state. On death it clears
 * the owner id and sets the m_7105_ flag to false before the parent's death handling runs.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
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
import net.minecraft.world.level.block.state.BlockState;

public class AngryChickenEntity extends TamableAnimal implements NeutralMob
{
  /**
   * Same config-list test as AbstractUnhealthyFood's predicate, used here by the priority 4 random
   * target goal.
   */
  public static final Predicate<LivingEntity> TARGET_ENTITIES = (entity) ->
  {
    if (entity instanceof PathfinderMob)
    {
      return FoodBossesConfig.unhealthyFoodsTarget
        .get().contains(entity.m_20078_()) ||
        FoodBossesConfig.unhealthyFoodsTarget
          .get().contains(EntityType.m_20613_(entity.m_6095_())
            .m_135827_());
    }
    return false;
  };

  @Nullable
  public AgeableMob createChild(AgeableMob ageableEntity)
  {
    return null;
  }

  @Override
  public AgeableMob m_142606_(ServerLevel world, AgeableMob mate)
  {
    return null;
  }

  public AngryChickenEntity(EntityType<? extends TamableAnimal> type, Level worldIn)
  {
    super(type, worldIn);
    this.m_7105_(false);
    this.m_274367_(1);
    this.f_21364_ = 0;
  }

  @Override
  protected void m_8099_()
  {
    // Super runs first, so any parent goals stay and these are added alongside them. Two target
    // entries share priority 1.
    super.m_8099_();

    this.f_21345_.m_25352_(1, new FloatGoal(this));
    this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
    this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1F, false));
    this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1, 5, 2, false));
    this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1));
    this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

    // Each NonTameRandomTargetGoal gets false and then a predicate: null for players,
    // TARGET_ENTITIES for other living entities.
    this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal<Player>(this, Player.class, false, null));
    this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
    this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
    // Retaliation skips attackers of the AbstractUnhealthyFood and AbstractToyEntity classes, and
    // the goal is then adjusted by m_26044_.
    this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
    this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<LivingEntity>(this, LivingEntity.class, false, TARGET_ENTITIES));
    this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<AngryChickenEntity>(this, true));
  }

  public static AttributeSupplier.Builder createAttributes()
  {
    // Starts from Monster's base builder and sets four attributes to 0.3, 3.0, 4.0 and 16.0.
    return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22277_, 16.0D);
  }

  @Override
  protected SoundEvent m_7515_()
  {
    return SoundEvents.f_11750_;
  }

  @Override
  public void m_8107_()
  {
    super.m_8107_();
  }

  @Override
  protected SoundEvent m_7975_(DamageSource damageSourceIn)
  {
    return SoundEvents.f_11753_;
  }

  @Override
  protected SoundEvent m_5592_()
  {
    return SoundEvents.f_11751_;
  }

  @Override
  protected void m_7355_(BlockPos pos, BlockState blockIn)
  {
    this.m_5496_(SoundEvents.f_11754_, 1.0F, 1.0F);
  }

  public boolean m_6785_(double distanceToClosestPlayer)
  {
    return false;
  }

  @Override
  public boolean m_8028_()
  {
    // Returns true only while m_21824_ is false.
    return !this.m_21824_();
  }

  @Override
  public boolean m_6573_(Player player)
  {
    return false;
  }

  @Override
  public void m_6667_(DamageSource cause)
  {
    // The owner id is cleared and the flag set false before super handles the death.
    this.m_21816_(null);
    this.m_7105_(false);
    super.m_6667_(cause);
  }

  @Override
  public int m_6784_()
  {
    // Fixed at 0, and the setter below ignores its input, so no anger time is ever stored.
    return 0;
  }

  @Override
  public void m_7870_(int time)
  {
  }

  @Nullable
  @Override
  public UUID m_6120_()
  {
    // Always null, because m_6925_ discards the id it is given.
    return null;
  }

  @Override
  public void m_6925_(@Nullable UUID target)
  {
  }

  @Override
  public void m_6825_()
  {
  }
}
