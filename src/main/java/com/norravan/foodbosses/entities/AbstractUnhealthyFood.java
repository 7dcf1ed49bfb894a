/*
 * Base for unhealthy food monsters. It has a config-driven target predicate, a goal targeting
 * AbstractHealthyFood, a despawn answer taken from config, and a per-tick check that kills the mob
 * on the configured sculk block.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class AbstractUnhealthyFood extends Monster
{
  /**
   * Accepts only PathfinderMob entities whose m_20078_ string or type registry key is listed in
   * unhealthyFoodsTarget.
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

  protected AbstractUnhealthyFood(EntityType<? extends Monster> type, Level worldIn)
  {
    super(type, worldIn);
  }

  @Override
  protected void m_8099_()
  {
    // This is priority 4 on f_21346_, and super is not called, so no parent target goals are added
    // here.
    this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<AbstractHealthyFood>(this, AbstractHealthyFood.class, false, false));
  }

  @Override
  protected int m_7302_(int air)
  {
    // Returns its input unchanged, so the value passed in is kept as it is.
    return air;
  }

  protected boolean m_8028_()
  {
    return FoodBossesConfig.unhealthyfoods_despawnpeaceful.get();
  }

  @Override
  public void m_8107_()
  {
    // All four conditions must hold. Because m_8028_ is overridable, subclasses that return false,
    // such as AbstractIceCreamFood, never die this way.
    if (FoodBossesConfig.unhealthyfoods_dieOnSculk.get() && this.m_20075_() == Blocks.f_220855_.m_49966_() && this.m_8028_() && m_6072_())
    {
      m_6074_();
    }
    super.m_8107_();
  }
}
