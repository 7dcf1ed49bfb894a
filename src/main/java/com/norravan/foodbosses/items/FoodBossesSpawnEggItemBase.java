/*
 * Implements a spawn egg that, when used on a block, works out which mob to create by comparing
 * the held item against a long list of RegistryHandler entries. Most branches only build the mob,
 * and a shared block at the end positions it, names it, initialises it and adds it to the world
 * when world.field_72995_K is false. Scoop eggs also set a numeric scoop type, and the hamburger
 * egg sets a flag. The gingerbread king branch spawns and orients its mob itself and leaves entity
 * null, so the shared block skips it. The tooltip gets a two-line warning for the eggs picked out
 * by shouldAddWIPWarning.
 */
package com.norravan.foodbosses.items;

import com.norravan.foodbosses.FoodBosses;
import com.norravan.foodbosses.entities.GingerbreadKingEntity;
import com.norravan.foodbosses.entities.HamburgerEntity;
import com.norravan.foodbosses.entities.IceCreamScoopEntity;
import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * One item class serves every spawn egg; which mob a use produces is decided only by comparing the
 * used item against RegistryHandler entries, so a new egg needs its own branch below.
 */
public class FoodBossesSpawnEggItemBase extends Item {

	
	/**
	 * Every egg shares these properties, so all of them appear in FoodBosses.FOODBOSSES_GROUP.
	 */
	public FoodBossesSpawnEggItemBase() {
		super(new Item.Properties().func_200916_a(FoodBosses.FOODBOSSES_GROUP));
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// The base lines are added first, so the warning always appears below them.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		if(shouldAddWIPWarning(stack)) {
			tooltip.add(new StringTextComponent("\u00A7cwarning: this mob is currently work-in-progress."));
			tooltip.add(new StringTextComponent("\u00A7cnot recommended for mob battles, gameplay, etc"));
		}
	}
	
	/**
	 * Returns CONSUME on every path, even when the held item matches none of the eggs. The arm
	 * swing and the item-count check run both when a mob is spawned and when none is.
	 */
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos blockpos = context.func_195995_a();
		Direction direction = context.func_196000_l();
		PlayerEntity player = context.func_195999_j();
		BlockState blockstate = world.func_180495_p(blockpos);
		ItemStack itemstack = context.func_195996_i();
			MobEntity entity = null;

			BlockPos blockpos1;
			// If the clicked block passes the check, the mob spawns at that same position.
			// Otherwise it spawns one step away in the direction of the clicked face.
			if (blockstate.func_196952_d(world, blockpos).func_197766_b()) {
				blockpos1 = blockpos;
			} else {
				blockpos1 = blockpos.func_177972_a(direction);
			}
			
			// The player is dereferenced later for the swing and the item-count check.
			assert player != null;
			
			// These are separate ifs, not else-ifs, so every test runs. If two entries were the
			// same item, the later branch would overwrite entity.
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_TOYVILLAGER.get()) {
				entity = ModEntityTypes.ToyVillager.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_TOYPLAYER.get()) {
				entity = ModEntityTypes.ToyPlayer.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_TOYTANK.get()) {
				entity = ModEntityTypes.ToyTank.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_TOYIRONGOLEM.get()) {
				entity = ModEntityTypes.ToyIronGolem.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_TOYWITCH.get()) {
				entity = ModEntityTypes.ToyWitch.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_TOYVILLAGE.get()) {
				entity = ModEntityTypes.ToyVillage.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_PIZZA.get()) {
				entity = ModEntityTypes.Pizza.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_PEPPERONI.get()) {
				entity = ModEntityTypes.Pepperoni.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_PEPPER.get()) {
				entity = ModEntityTypes.Pepper.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_BACON.get()) {
				entity = ModEntityTypes.Bacon.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_MUSHROOM.get()) {
				entity = ModEntityTypes.Mushroom.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_OLIVE.get()) {
				entity = ModEntityTypes.Olive.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SAUSAGE.get()) {
				entity = ModEntityTypes.Sausage.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_PINEAPPLECHUNK.get()) {
				entity = ModEntityTypes.PineappleChunk.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_ICECREAMBOWL.get()) {
				entity = ModEntityTypes.FakeVillager.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_ICECREAMCONE.get()) {
				entity = ModEntityTypes.IceCreamCone.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_WHIPPEDCREAM.get()) {
				entity = ModEntityTypes.WhippedCream.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_ICECREAMSANDWICH.get()) {
				entity = ModEntityTypes.IceCreamSandwich.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_ICECREAMGOLEM.get()) {
				entity = ModEntityTypes.IceCreamGolem.get().func_200721_a(world);
			}
			// All scoop eggs create the same IceCreamScoop type and differ only in the number
			// passed to setScoopType, from 1 for this egg up to 9 for the dice egg. The cast is
			// needed because entity is declared as MobEntity.
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_STRAWBERRY.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(1);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_CHOCOLATE.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(2);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_VANILLA.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(3);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_MINT.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(4);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_COOKIEDOUGH.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(5);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_STARRED.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(6);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_SMORE.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(7);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_CHOCOLATECHIPCOOKIEDOUGH.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(8);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SCOOP_DICE.get()) {
				entity = ModEntityTypes.IceCreamScoop.get().func_200721_a(world);
				assert entity != null;
				((IceCreamScoopEntity) entity).setScoopType(9);
			}
			// The hamburger egg is the only branch here that sets setSpawnedWithIngredients before
			// spawning.
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_HAMBURGER.get()) {
				entity = ModEntityTypes.Hamburger.get().func_200721_a(world);
				assert entity != null;
				((HamburgerEntity) entity).setSpawnedWithIngredients(true);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_HOTDOG.get()) {
				entity = ModEntityTypes.HotDog.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_GELATIN.get()) {
				entity = ModEntityTypes.Gelatin.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_CHOCOLATEMILK.get()) {
				entity = ModEntityTypes.ChocolateMilk.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_MARSHMALLOW.get()) {
				entity = ModEntityTypes.Marshmallow.get().func_200721_a(world);
			}
			// This branch does its own placement, naming, initialisation and world add, repeating
			// the shared block below, and then sets a facing. It never assigns entity, so the
			// shared block does not spawn the mob a second time. The field_72995_K test keeps the
			// client from running it, which the ServerWorld cast depends on.
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_GINGERBREADKING.get() && !world.field_72995_K) {
					GingerbreadKingEntity gingerbreadKing = ModEntityTypes.GingerbreadKing.get().func_200721_a(world);
					assert gingerbreadKing != null;
					gingerbreadKing.func_174828_a(blockpos1, 0.0f, 0.0f);
					gingerbreadKing.func_70642_aH();
					if (itemstack.func_82837_s()) {
			            gingerbreadKing.func_200203_b(itemstack.func_200301_q());
					}
					gingerbreadKing.func_213386_a((ServerWorld)world, world.func_175649_E(blockpos1), SpawnReason.SPAWN_EGG, null, null);
					// The raw angle is shifted by 225 before it is bucketed into 90-degree ranges.
					// For example, 100 becomes 325; 325/90 truncates to 3, 3 % 4 is 3, and adding
					// 1 gives facing 4. An angle of -225 gives a sum of 0 and facing 1.
					float angle = (float) gingerbreadKing.getAngleBetweenEntities(gingerbreadKing, player);
					angle += 225;
					// map the angle toward the player onto one of four facings (1-4)
					int rotation = ((int)(angle/90) % 4)+1;
					gingerbreadKing.setDirection(rotation);
					// context.func_195991_k() returns the same world held in world, so this adds
					// the king to the world the egg was used in.
					context.func_195991_k().func_217376_c(gingerbreadKing);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_POPCORNKERNEL.get()) {
				entity = ModEntityTypes.PopcornKernel.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_POPCORN.get()) {
				entity = ModEntityTypes.Popcorn.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_BURNTPOPCORN.get()) {
				entity = ModEntityTypes.BurntPopcorn.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_BUTTEREDPOPCORN.get()) {
				entity = ModEntityTypes.ButteredPopcorn.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_POPCORNBAG.get()) {
				entity = ModEntityTypes.PopcornBag.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_SALTSHAKER.get()) {
				entity = ModEntityTypes.SaltShaker.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_PEPPERSHAKER.get()) {
				entity = ModEntityTypes.PepperShaker.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_CHERRY.get()) {
				entity = ModEntityTypes.Cherries.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_FRENCHFRYBOX.get()) {
				entity = ModEntityTypes.FrenchFryBox.get().func_200721_a(world);
			}
			if (itemstack.func_77973_b() == RegistryHandler.SPAWN_FRENCHFRY.get()) {
				entity = ModEntityTypes.FrenchFry.get().func_200721_a(world);
			}
			
			// The swing happens before the spawn and runs on both client and server.
			player.func_184609_a(context.func_221531_n());
			
			// entity stays null when no branch matched and after the gingerbread king branch.
			if(entity != null) {
				// Only the side where field_72995_K is false creates the real mob. The other side
				// only swings and returns.
				if (!world.field_72995_K) {
					
					
					// Places the mob at blockpos1 with both angles set to 0 before initialisation,
					// so initialisation sees the final position.
					entity.func_174828_a(blockpos1, 0.0f, 0.0f);
					entity.func_70642_aH();
					// If the stack has a custom name, it is copied onto the mob.
					if (itemstack.func_82837_s()) {
			            entity.func_200203_b(itemstack.func_200301_q());
					}
			            
					// Initialisation receives the local difficulty at blockpos1 and
					// SpawnReason.SPAWN_EGG, with null for both extra arguments. The ServerWorld
					// cast relies on the enclosing field_72995_K check.
					entity.func_213386_a((ServerWorld)world, world.func_175649_E(blockpos1), SpawnReason.SPAWN_EGG, null, null);
					
					world.func_217376_c(entity);
				}
			}
			// One item is taken from the stack unless the player's field_75098_d flag is set. This
			// happens whether or not a mob was created.
			if (!player.field_71075_bZ.field_75098_d) {
            	itemstack.func_190918_g(1);
            }
			return ActionResultType.CONSUME;
	}
	
	/**
	 * True for the toy village and gingerbread king eggs and false for every other stack. The
	 * tooltip method is its only caller shown here.
	 */
	public boolean shouldAddWIPWarning(ItemStack stack) {
		return (stack.func_77973_b() == RegistryHandler.SPAWN_TOYVILLAGE.get() || stack.func_77973_b() == RegistryHandler.SPAWN_GINGERBREADKING.get());
	}
	
}
