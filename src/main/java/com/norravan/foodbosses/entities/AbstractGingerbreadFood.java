/*
 * Gingerbread variant of the unhealthy food base whose m_8028_ answer comes from the
 * unhealthyfoods_despawnpeaceful config value.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractGingerbreadFood extends AbstractUnhealthyFood
{
  protected AbstractGingerbreadFood(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
  {
    super(type, worldIn);
  }

  /**
   * Returns the same config value that AbstractUnhealthyFood already returns.
   */
  @Override
  protected boolean m_8028_()
  {
    return FoodBossesConfig.unhealthyfoods_despawnpeaceful.get();
  }
}
