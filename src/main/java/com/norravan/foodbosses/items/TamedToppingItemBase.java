/*
 * Implements one item class shared by several tamed toppings, where every behavior branches on
 * which RegistryHandler entry the stack's item equals. The tooltip method appends a description
 * key and a cooldown key for the matching topping. The use method plays a sound on every call.
 * When the level flag f_46443_ is false, it also spawns the matching entities one block above the
 * player, hands each the player and its m_20148_ value, and sets a cooldown on this item unless
 * m_7500_ is true. The cooldown numbers in the use method pair with the cooldown keys in the
 * tooltip method, so the two lists must change together.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.entities.BaconEntity;
import com.norravan.foodbosses.entities.MushroomEntity;
import com.norravan.foodbosses.entities.OliveEntity;
import com.norravan.foodbosses.entities.PepperEntity;
import com.norravan.foodbosses.entities.PepperoniEntity;
import com.norravan.foodbosses.entities.PineappleChunkEntity;
import com.norravan.foodbosses.entities.SausageEntity;
import com.norravan.foodbosses.entities.projectile.MeltyCheeseEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Every topping built from this class stacks to one and runs the same two overrides. Which topping
 * it acts as is decided only by comparing the stack's item against RegistryHandler entries, so a
 * new topping needs a branch in both methods.
 */
public class TamedToppingItemBase extends Item {
    /**
     * One Random per item instance, shared by every use of it; it drives the sound pitch on each
     * use and the sideways spread of the cheese.
     */
    Random rand = new Random();
	public TamedToppingItemBase(){

        // Default Properties with no extra settings; the stack limit comes from the
        // getMaxStackSize override below instead.
        super(new Properties());
     
	}
    /**
     * Runs only on the client. After the base lines, each matching topping branch appends two
     * translation keys, a description and then a cooldown. An item matching no branch shows only
     * the base lines. The cooldown key here must agree with the number passed in m_7203_:
     * 15_second_cooldown goes with 300 and 30_second_cooldown with 600.
     */
    @OnlyIn(Dist.CLIENT)
	public void m_7373_(ItemStack stack,  @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn)
    {
        // Called first so the base lines come before the topping lines.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
		if(stack.m_41720_() == RegistryHandler.TAMED_PEPPERONI.get()) {
        tooltip.add(Component.m_237115_("tooltip.foodbosses.pepperoni"));
        tooltip.add(Component.m_237115_("tooltip.foodbosses.15_second_cooldown"));
		}
		
		if(stack.m_41720_() == RegistryHandler.TAMED_PEPPER.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.pepper"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.30_second_cooldown"));
		}
        
		if(stack.m_41720_() == RegistryHandler.TAMED_BACON.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.bacon"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.15_second_cooldown"));
		}

		if(stack.m_41720_() == RegistryHandler.TAMED_OLIVE.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.olive"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.15_second_cooldown"));
		}

		if(stack.m_41720_() == RegistryHandler.TAMED_MUSHROOM.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.mushroom"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.30_second_cooldown"));
		}

		if(stack.m_41720_() == RegistryHandler.TAMED_SAUSAGE.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.sausage"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.15_second_cooldown"));
		}

		if(stack.m_41720_() == RegistryHandler.TAMED_PINEAPPLE.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.pineapple"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.15_second_cooldown"));
		}

		if(stack.m_41720_() == RegistryHandler.TAMED_CHEESE.get()) {
			tooltip.add(Component.m_237115_("tooltip.foodbosses.cheese"));
			tooltip.add(Component.m_237115_("tooltip.foodbosses.30_second_cooldown"));
		}

    }
    /**
     * Returns 1 whatever the stack holds, so each tamed topping takes its own slot.
     */
    public int getMaxStackSize(ItemStack stack){
        return 1;
    }
    /**
     * Handles a use of the held item. The sound and the stat at the end run whatever f_46443_
     * holds, while spawning and the cooldown happen only inside the block where it is false.
     * Nothing here changes the stack's count, so a use never consumes the item.
     */
    public InteractionResultHolder<ItemStack> m_7203_(
          Level worldIn, Player playerIn, InteractionHand handIn) {
          ItemStack itemstack = playerIn.m_21120_(handIn);
          // Pitch is 1 divided by a value in [0.8, 1.2), giving roughly 0.83 to 1.25. For example,
          // nextFloat 0.5 gives 0.5 * 0.4 + 0.8 = 1.0 and a pitch of 1.0.
          worldIn.m_6263_((Player)null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 1.0F / (rand.nextFloat() * 0.4F + 0.8F));
          if (!worldIn.f_46443_) {
            if(itemstack.m_41720_() == RegistryHandler.TAMED_PEPPERONI.get()) {
                // Each branch follows the same order: create from the registered type, place, call
                // m_7105_(true), pass the player and its m_20148_ value, aim from the player's
                // rotation, and only then add to the level, so the entity enters the world already
                // set up.
                PepperoniEntity entity = (PepperoniEntity) ((EntityType) ModEntityTypes.Pepperoni.get()).m_20615_(playerIn.m_20193_());
                // An assert is checked only when the JVM runs with assertions enabled; otherwise a
                // null from m_20615_ would surface as a NullPointerException on the next line.
                assert entity != null;
                // The +1.0D puts the spawn point one block above the player's position.
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                worldIn.m_7967_(entity);
                
                // The cooldown is applied only when m_7500_ returns false. Here 300 pairs with the
                // pepperoni's 15-second tooltip key.
                if(!playerIn.m_7500_()) {
                    playerIn.m_36335_().m_41524_(this, 300);
                }
            }
            if(itemstack.m_41720_() == RegistryHandler.TAMED_PEPPER.get()) {
                PepperEntity entity = (PepperEntity) ((EntityType) ModEntityTypes.Pepper.get()).m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                worldIn.m_7967_(entity);
                if(!playerIn.m_7500_()) {
                    // Here 600 pairs with the pepper's 30-second tooltip key.
                    playerIn.m_36335_().m_41524_(this, 600);
                }
            }
            if(itemstack.m_41720_() == RegistryHandler.TAMED_BACON.get()) {
                BaconEntity entity = (BaconEntity) ((EntityType) ModEntityTypes.Bacon.get()).m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                worldIn.m_7967_(entity);
                if(!playerIn.m_7500_()) {
                    playerIn.m_36335_().m_41524_(this, 300);
                }
            }
            if(itemstack.m_41720_() == RegistryHandler.TAMED_OLIVE.get()) {
                OliveEntity entity = (OliveEntity) ((EntityType) ModEntityTypes.Olive.get()).m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                worldIn.m_7967_(entity);
                if(!playerIn.m_7500_()) {
                    playerIn.m_36335_().m_41524_(this, 300);
                }
            }
            if(itemstack.m_41720_() == RegistryHandler.TAMED_MUSHROOM.get()) {
                MushroomEntity entity = (MushroomEntity) ((EntityType) ModEntityTypes.Mushroom.get()).m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                // Mushroom use spawns five entities: this one with setFake(false) and four from
                // the loop with setFake(true), all from the same point and rotation. They pass
                // 4.0F as the last shootFromRotation argument, where the single-entity toppings
                // pass 1.0F.
                entity.setFake(false);
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 4.0F);
                worldIn.m_7967_(entity);
                for(int i = 0; i < 4; ++i){
                    MushroomEntity fake = (MushroomEntity) ((EntityType) ModEntityTypes.Mushroom.get()).m_20615_(playerIn.m_20193_());
                    assert fake != null;
                    fake.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                    fake.setFake(true);
                    fake.m_7105_(true);
                    fake.m_21828_(playerIn);
                    fake.m_21816_(playerIn.m_20148_());
                    fake.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 4.0F);
                    worldIn.m_7967_(fake);
                }
                
                if(!playerIn.m_7500_()) {
                    playerIn.m_36335_().m_41524_(this, 600);
                }
            }
            
            if(itemstack.m_41720_() == RegistryHandler.TAMED_SAUSAGE.get()) {
                SausageEntity entity = (SausageEntity) ((EntityType) ModEntityTypes.Sausage.get()).m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                // Sausage use spawns five entities in total: one of size 3, one of size 2 and
                // three of size 1. All are launched from the same point with 4.0F as the last
                // argument.
                entity.setSize(3);
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 4.0F);
                worldIn.m_7967_(entity);
                
                SausageEntity entity2 = (SausageEntity) ((EntityType) ModEntityTypes.Sausage.get()).m_20615_(playerIn.m_20193_());
                assert entity2 != null;
                entity2.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                entity2.setSize(2);
                entity2.m_7105_(true);
                entity2.m_21828_(playerIn);
                entity2.m_21816_(playerIn.m_20148_());
                entity2.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 4.0F);
                worldIn.m_7967_(entity2);
                
                for(int i = 0; i < 3; ++i){
                    SausageEntity entity3 = (SausageEntity) ((EntityType) ModEntityTypes.Sausage.get()).m_20615_(playerIn.m_20193_());
                    assert entity3 != null;
                    entity3.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                    entity3.setSize(1);
                    entity3.m_7105_(true);
                    entity3.m_21828_(playerIn);
                    entity3.m_21816_(playerIn.m_20148_());
                    entity3.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 4.0F);
                    worldIn.m_7967_(entity3);
                }
                if(!playerIn.m_7500_()) {
                    // Sausage keeps 300 despite spawning five entities, matching its 15-second
                    // tooltip key.
                    playerIn.m_36335_().m_41524_(this, 300);
                }
            }

            if(itemstack.m_41720_() == RegistryHandler.TAMED_PINEAPPLE.get()) {
                PineappleChunkEntity entity = (PineappleChunkEntity) ((EntityType) ModEntityTypes.PineappleChunk.get()).m_20615_(playerIn.m_20193_());
                assert entity != null;
                entity.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1.0D, playerIn.m_20189_());
                entity.m_7105_(true);
                entity.m_21828_(playerIn);
                entity.m_21816_(playerIn.m_20148_());
                entity.shootFromRotation(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 1.5F, 1.0F);
                worldIn.m_7967_(entity);
                if(!playerIn.m_7500_()) {
                    playerIn.m_36335_().m_41524_(this, 300);
                }
            }

            if(itemstack.m_41720_() == RegistryHandler.TAMED_CHEESE.get()) {
                for(int i = 0; i < 3; ++i) {
                    // Cheese builds three entities from worldIn directly and never calls
                    // shootFromRotation. Each gets the player through setOwner instead of the
                    // m_21828_ and m_21816_ pair used above.
                    MeltyCheeseEntity topping = (MeltyCheeseEntity) ((EntityType) ModEntityTypes.MeltyCheese.get()).m_20615_(worldIn);
                    assert topping != null;
                    topping.m_6034_(playerIn.m_20185_(), playerIn.m_20186_() + 1D, playerIn.m_20189_());
                    // The first and third arguments are each -1 + nextInt(3), so each is -1, 0 or
                    // 1, with 0.5 fixed in the middle. Draws of 0 and 2 give (-1, 0.5, 1). With
                    // only nine combinations, two of the three entities can get identical values.
                    topping.m_20334_(-1 + (double)rand.nextInt(3), 0.5D, -1 + (double)rand.nextInt(3));
                    topping.setOwner(playerIn);
                    worldIn.m_7967_(topping); 
                }
                if(!playerIn.m_7500_()) {
                    // Here 600 matches the cheese's 30-second tooltip key.
                    playerIn.m_36335_().m_41524_(this, 600);
                }
            }
          
          }
          // Recorded on every call, on either side of the f_46443_ check, including uses where no
          // topping branch matched.
          playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
          // Wraps the unchanged held stack; the second argument is whatever worldIn.m_5776_()
          // returns for this level.
          return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
      }

    }
