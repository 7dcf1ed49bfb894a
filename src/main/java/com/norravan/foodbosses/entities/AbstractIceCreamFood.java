/*
 * Ice cream unhealthy food that can be tied to an owning Mob (the bowl) and carries a synced flag
 * for whether it spawned from the ground. setOwner stores the bowl in a field that the inner
 * FollowIceCreamBowlGoal reads on every check. The flag lives in the entity data f_19804_, where
 * m_8097_ defines it; setSpawnedFromGround and isSpawnedFromGround read and write that entry.
 */
package com.norravan.foodbosses.entities;

import java.util.EnumSet;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class AbstractIceCreamFood extends AbstractUnhealthyFood
{
  /**
   * Stays null until setOwner is called, and the follow goal treats null as having no bowl.
   */
  Mob iceCreamBowl;

  /**
   * Boolean entry registered against this class; its starting value of false is set in m_8097_.
   */
  private static final EntityDataAccessor<Boolean> IS_SPAWN_FROM_GROUND = SynchedEntityData.m_135353_(AbstractIceCreamFood.class, EntityDataSerializers.f_135035_);

  protected AbstractIceCreamFood(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn)
  {
    super(type, worldIn);
  }

  @Override
  protected boolean m_8028_()
  {
    // Unlike the parent, this ignores the despawn config and always returns false, so the sculk
    // check in AbstractUnhealthyFood never kills an ice cream.
    return false;
  }

  public void setOwner(Mob iceCreamBowlIn)
  {
    iceCreamBowl = iceCreamBowlIn;
  }

  public void setSpawnedFromGround(boolean spawnedFromGround)
  {
    this.f_19804_.m_135381_(IS_SPAWN_FROM_GROUND, spawnedFromGround);
  }

  public boolean isSpawnedFromGround()
  {
    return this.f_19804_.m_135370_(IS_SPAWN_FROM_GROUND);
  }

  protected void m_8097_()
  {
    super.m_8097_();
    // Super runs first so the parent's data entries exist, then the flag is defined as false.
    this.f_19804_.m_135372_(IS_SPAWN_FROM_GROUND, false);
  }

  /**
   * Uses MOVE and LOOK flags. With minDist 3 and maxDist 8, it may start once the bowl is 3 away
   * (squared 9), but it only continues while the bowl is more than 8 away (squared 64).
   */
  class FollowIceCreamBowlGoal extends Goal
  {
    private final PathNavigation navigator;

    private final AbstractIceCreamFood iceCream;
    private final double followSpeed;
    private final float maxDist;
    private final float minDist;

    public FollowIceCreamBowlGoal(AbstractIceCreamFood iceCreamIn, double speed, float minDist,
                                  float maxDist)
    {
      this.iceCream = iceCreamIn;
      this.followSpeed = speed;
      this.navigator = iceCreamIn.m_21573_();
      this.minDist = minDist;
      this.maxDist = maxDist;
      this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_()
    {
      // Starts only when a bowl is set, m_5448_ is null, the squared distance from m_20280_ is at
      // least minDist squared, and the bowl's m_6084_ is true.
      return (iceCream.iceCreamBowl != null && iceCream.m_5448_() == null && !(iceCream.m_20280_(iceCream.iceCreamBowl) < (this.minDist * this.minDist))) &&
        (iceCream.iceCreamBowl.m_6084_());
    }

    @Override
    public boolean m_8045_()
    {
      // Ends as soon as the navigator's m_26571_ is true, before the bowl and distance checks run.
      if (this.navigator.m_26571_())
      {
        return false;
      }
      if (iceCream.iceCreamBowl == null)
      {
        return false;
      }
      else
      {
        return !(iceCream.m_20280_(iceCream.iceCreamBowl) <= (this.maxDist * this.maxDist));
      }
    }

    @Override
    public void m_8041_()
    {
      this.navigator.m_26573_();
    }

    @Override
    public void m_8037_()
    {
      if (iceCream.iceCreamBowl != null)
      {
        // Every tick it turns its look toward the bowl with 10.0 and m_8132_ as the turn
        // arguments, then paths again to the bowl at followSpeed.
        iceCream.m_21563_().m_24960_(iceCream.iceCreamBowl, 10.0F, iceCream.m_8132_());

        navigator.m_5624_(iceCream.iceCreamBowl, followSpeed);

      }
    }
  }
}
