/*
 * Toy monster base that shares the unhealthy foods' target predicate and sculk death check, and
 * also turns some mobs it hits into toy versions. m_214076_ first runs the parent hit, then checks
 * the target's id against four config lists in turn. When one matches, it builds that toy mob,
 * moves the target's place, flags, team and equipment onto it, adds it and removes the target when
 * f_46443_ is false, and returns false instead of the parent result.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class AbstractToyEntity extends Monster
{
  /**
   * Same test as AbstractUnhealthyFood's predicate: a PathfinderMob whose id or type key is listed
   * in unhealthyFoodsTarget.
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

  protected AbstractToyEntity(EntityType<? extends Monster> type, Level worldIn)
  {
    super(type, worldIn);
  }

  protected boolean m_8028_()
  {
    return FoodBossesConfig.unhealthyfoods_despawnpeaceful.get();
  }

  @Override
  public void m_8107_()
  {
    // The kill needs all four conditions: the config flag is on, the state from m_20075_ equals
    // the default state of Blocks.f_220855_, m_8028_ is true, and m_6072_ holds. Super runs
    // afterward in every case.
    if (FoodBossesConfig.unhealthyfoods_dieOnSculk.get() && this.m_20075_() == Blocks.f_220855_.m_49966_() && this.m_8028_() && m_6072_())
    {
      m_6074_();
    }

    super.m_8107_();
  }

  @Override
  public boolean m_214076_(ServerLevel serverLevel, LivingEntity target)
  {
    // The parent result is returned only when no conversion takes place.
    boolean flag = super.m_214076_(serverLevel, target);

    // Later matches overwrite earlier ones, so an id listed in several lists ends as the last
    // match (witch, then player, then iron golem, then villager). The sounds of the earlier
    // matches still play.
    Mob infectedEntity = null;

    if (target instanceof Mob)
    {
      if (FoodBossesConfig.mobsConvertTo_ToyVillager
        .get().contains(target.m_20078_()) ||
        FoodBossesConfig.mobsConvertTo_ToyVillager
          .get().contains(EntityType.m_20613_(target.m_6095_())
            .m_135827_()))
      {
        infectedEntity = ModEntityTypes.ToyVillager.get().m_20615_(this.m_9236_());
        this.m_5496_(FoodBossSoundEvents.ENTITY_TOY_INFECTVILLAGER.get(), 6F, 1F);
        // For a target whose m_6162_ is true, only the villager copy gets m_6863_(true), and that
        // setting is lost if a later list overwrites the villager.
        if (target.m_6162_())
        {
          assert infectedEntity != null;
          infectedEntity.m_6863_(true);
        }
      }
    }

    if (target instanceof Mob)
    {
      if (FoodBossesConfig.mobsConvertTo_ToyIronGolem
        .get().contains(target.m_20078_()) ||
        FoodBossesConfig.mobsConvertTo_ToyIronGolem
          .get().contains(EntityType.m_20613_(target.m_6095_())
            .m_135827_()))
      {
        infectedEntity = ModEntityTypes.ToyIronGolem.get().m_20615_(this.m_9236_());
        this.m_5496_(FoodBossSoundEvents.ENTITY_TOY_INFECTIRONGOLEM.get(), 6F, 1F);
      }
    }

    if (target instanceof Mob)
    {
      if (FoodBossesConfig.mobsConvertTo_ToySteve
        .get().contains(target.m_20078_()) ||
        FoodBossesConfig.mobsConvertTo_ToySteve
          .get().contains(EntityType.m_20613_(target.m_6095_())
            .m_135827_()))
      {
        // Targets whose m_6162_ is true are skipped here, which keeps any earlier match; the witch
        // branch below does the same.
        if (!target.m_6162_())
        {
          infectedEntity = ModEntityTypes.ToyPlayer.get().m_20615_(this.m_9236_());
          this.m_5496_(FoodBossSoundEvents.ENTITY_TOY_INFECTZOMBIE.get(), 6F, 1F);
        }
      }
    }

    if (target instanceof Mob)
    {
      if (FoodBossesConfig.mobsConvertTo_ToyWitch
        .get().contains(target.m_20078_()) ||
        FoodBossesConfig.mobsConvertTo_ToyWitch
          .get().contains(EntityType.m_20613_(target.m_6095_())
            .m_135827_()))
      {
        if (!target.m_6162_())
        {
          infectedEntity = ModEntityTypes.ToyWitch.get().m_20615_(this.m_9236_());
          this.m_5496_(FoodBossSoundEvents.ENTITY_TOY_INFECTWITCH.get(), 6F, 1F);
        }
      }
    }

    if (infectedEntity != null)
    {
      // Places the new mob at the target's coordinates with its two rotation values.
      infectedEntity.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), target.m_146908_(), target.m_146909_());
      infectedEntity.m_21530_();

      // Copies the two flags read through m_20068_ and m_21525_ from the target to the new mob.
      if (target.m_20068_()) infectedEntity.m_20242_(true);
      if (((Mob)target).m_21525_()) infectedEntity.m_21557_(true);

      // If this toy has a team from m_5647_, the new mob joins the scoreboard team of that name,
      // keyed by its m_20149_ string.
      if (this.m_5647_() != null)
      {
        ((Level) this.m_9236_()).m_6188_().m_6546_(infectedEntity.m_20149_(), ((Level) this.m_9236_()).m_6188_().m_83489_(this.m_5647_().m_5758_()));
      }
      // All six slots are copied to the new mob first, and the target's slots are then set to
      // ItemStack.f_41583_, so each item ends up on exactly one entity.
      infectedEntity.m_8061_(EquipmentSlot.MAINHAND, target.m_6844_(EquipmentSlot.MAINHAND));
      infectedEntity.m_8061_(EquipmentSlot.OFFHAND, target.m_6844_(EquipmentSlot.OFFHAND));
      infectedEntity.m_8061_(EquipmentSlot.HEAD, target.m_6844_(EquipmentSlot.HEAD));
      infectedEntity.m_8061_(EquipmentSlot.CHEST, target.m_6844_(EquipmentSlot.CHEST));
      infectedEntity.m_8061_(EquipmentSlot.LEGS, target.m_6844_(EquipmentSlot.LEGS));
      infectedEntity.m_8061_(EquipmentSlot.FEET, target.m_6844_(EquipmentSlot.FEET));

      target.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
      target.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
      target.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
      target.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
      target.m_8061_(EquipmentSlot.LEGS, ItemStack.f_41583_);
      target.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);

      // Adding the new mob and removing the target happen only when f_46443_ is false. Otherwise
      // the equipment is still moved and false is still returned.
      if (!this.m_9236_().f_46443_)
      {
        this.m_9236_().m_7967_(infectedEntity);
        target.m_146870_();
      }

      return false;
    }

    return flag;
  }
}
