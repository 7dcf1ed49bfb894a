/*
 * Base for healthy food mobs. It offers a config-driven target predicate and gives each subclass a
 * target goal that hunts AbstractUnhealthyFood instances.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.level.Level;

public class AbstractHealthyFood extends PathfinderMob
{
  /**
   * Accepts only PathfinderMob entities whose m_20078_ string, or whose type's registry key from
   * m_20613_, appears in healthyFoodsTarget; any other entity yields false.
   */
  public static final Predicate<LivingEntity> TARGET_ENTITIES = (entity) ->
  {
    if (entity instanceof PathfinderMob)
    {
      return FoodBossesConfig.healthyFoodsTarget
        .get().contains(entity.m_20078_()) ||
        FoodBossesConfig.healthyFoodsTarget
          .get().contains(EntityType.m_20613_(entity.m_6095_())
            .m_135827_());
    }
    return false;
  };

  protected AbstractHealthyFood(EntityType<? extends PathfinderMob> type, Level worldIn)
  {
    super(type, worldIn);
  }

  @Override
  protected void m_8099_()
  {
    // This is a priority 3 goal on f_21346_. The method does not call super, so this goal is the
    // only one added here.
    this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<AbstractUnhealthyFood>(this, AbstractUnhealthyFood.class, false, false));
  }
}
