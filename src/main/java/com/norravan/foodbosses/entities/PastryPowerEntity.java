/*
 * Keeps an entity fixed in place while it periodically summons one of three mob types toward its
 * current m_5448_() target and spreads a food-block conversion outward from the block beneath it.
 * Each call of m_8119_ advances two counters. cookMobTick drives the summon cycle, and
 * infectBlocksTick, gated by FoodBossesConfig.pastrypower_ticks, triggers one growth step in which
 * getConvertedBlock maps a block state and changeBlockList expands a frontier held in
 * blockPosList. Every changed position is also logged in blockPosToRepair, which repairDamageDone
 * walks in revert mode when m_6667_ runs. Both position lists are written to and read from the
 * entity's CompoundTag, so the spread and its undo survive saving.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.ConvertedFoodBlock;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PastryPowerEntity extends AbstractUnhealthyFood {

	/**
	 * Counts calls since the last growth step and resets to 0 each time the configured interval is
	 * exceeded, whether or not a block changed.
	 */
	public int infectBlocksTick;
	/**
	 * Position in a 260-call summon cycle, advanced only while m_5448_() is non-null.
	 */
	public int cookMobTick;
	public int size = 1;
	/**
	 * Direction of block changes: true maps vanilla blocks to food blocks, false maps
	 * non-persistent food blocks back.
	 */
	public boolean isConvertOrRevert = true;
	/**
	 * Frontier of the spread, holding the positions to expand on the next growth step; entries
	 * whose block has become a ConvertedFoodBlock are dropped after they are expanded.
	 */
	private final List<BlockPos> blockPosList = new ArrayList<>();
	/**
	 * Every position changed or used as a spread origin, kept for the undo; nothing in this class
	 * removes entries, and the spot below is added on every step, so duplicates occur.
	 */
	private final List<BlockPos> blockPosToRepair = new ArrayList<>();
	private int howManyLeftToIncrease;
	private int howManyLeftToFix;
	public PastryPowerEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
	}

	protected void m_8099_() {
		super.m_8099_();
		f_21345_.m_25352_(1, new MeleeAttackGoal(this,0,false));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 100)
				.m_22268_(Attributes.f_22279_, 0)
				.m_22268_(Attributes.f_22281_, 0)
				.m_22268_(Attributes.f_22277_, 50);
	}

	/**
	 * Either listed damage type returns false without reaching the parent, so it has no effect;
	 * every other source goes through the parent.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// immune to these two damage types
		if (!source.m_276093_(DamageTypes.f_268671_))
		{
			if (!source.m_276093_(DamageTypes.f_268612_))
			{
				return super.m_6469_(source, amount);
			}
		}
		return false;
	}

	@Override
	public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource damageSource) { return super.m_142535_(fallDistance, damageMultiplier, damageSource); }

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public void m_8119_() {
		this.m_20334_(0, 0, 0);
		// can't move!
		this.f_19794_ = true;
		
		super.m_8119_();

		if(f_19797_==1)
			this.m_5496_(FoodBossSoundEvents.ENTITY_PASTRYPOWER_SPAWN.get(), 6, 1);

		if (this.m_6084_())
		{
			if (this.m_5448_() != null)
			{
				// Worked cycle: a sound at 180, a spawn at 200, a reset at 260, so one mob appears
				// per 260 consecutive calls while a target stays set.
				cookMobTick++;
				if (cookMobTick == 180)
					this.m_5496_(SoundEvents.f_12210_.get(), 2, 0.5f);

				if (cookMobTick == 200)
				{
					this.m_5496_(SoundEvents.f_12056_, 1, 1);
					// Sounds play on both sides, but the mob is only created when f_46443_ is
					// false.
					if (!this.m_9236_().f_46443_)
					{
						Mob entity = null;
						// Each test takes a fresh draw, so the second branch does not reuse the
						// first value; the last type is used only when both tests miss.
						if (f_19796_.m_188503_(2) == 0)
						{
							entity = EntityType.f_20501_.m_20615_(this.m_9236_());
						}
						else if (f_19796_.m_188503_(2) == 1)
						{
							entity = EntityType.f_20458_.m_20615_(this.m_9236_());
						}
						else
						{
							entity = EntityType.f_20562_.m_20615_(this.m_9236_());
						}
						assert entity != null;
						entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
						entity.m_6710_(this.m_5448_());
						// When this entity has an m_5647_() entry, the spawned mob is registered
						// under the same one by its m_20149_() string.
						if (this.m_5647_() != null)
							entity.m_9236_().m_6188_().m_6546_(entity.m_20149_(),
									this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
						this.m_9236_().m_7967_(entity);
					}
				}
				if(cookMobTick >= 260)
					cookMobTick = 0;
			}
			else
			{
				// Losing the target restarts the cycle, so a later target waits a full 200 calls
				// for the next spawn.
				cookMobTick = 0;
			}


			// Makes the pastry power Convert and changes blocks
			infectBlocksTick++;
			// A configured value of 0 or less disables spreading; with 20 the step fires on the
			// 21st call and the counter restarts.
			if (FoodBossesConfig.pastrypower_ticks.get() > 0 && infectBlocksTick > FoodBossesConfig.pastrypower_ticks.get())
			{
				if ((this.m_9236_().m_8055_(m_20183_().m_7918_(0, -1, 0)).m_60734_() != Blocks.f_50016_))
				{
					if (!this.m_9236_().f_46443_)
					{
						if (getConvertedBlock(willConvertOrRevertBlocks(), m_20183_().m_7918_(0, -1, 0)) != null)
							this.m_9236_().m_46597_(m_20183_().m_7918_(0, -1, 0), getConvertedBlock(willConvertOrRevertBlocks(), m_20183_().m_7918_(0, -1, 0)));
						// The position below is queued even when getConvertedBlock returned null,
						// so it still seeds the frontier; changeBlockList drops it again if it is
						// already a ConvertedFoodBlock.
						blockPosList.add(new BlockPos(m_20183_().m_7918_(0, -1, 0)));
						blockPosToRepair.add(new BlockPos(m_20183_().m_7918_(0, -1, 0)));
						changeBlockList(willConvertOrRevertBlocks());
					}
				}
				infectBlocksTick = 0;
			}
		}
	}
	/**
	 * One growth ring: the first loop expands only the entries present at the start, because new
	 * ones appended by changeBlock wait for the next step; the second loop removes those same
	 * originals once their block is a ConvertedFoodBlock.
	 */
	public void changeBlockList(boolean shouldConvertOrRevert)
	{
		howManyLeftToIncrease = blockPosList.size();
		if(!blockPosList.isEmpty()) {
			for(int i = 0; i < howManyLeftToIncrease; i++)
			{
				increaseBlockList(blockPosList.get(i), shouldConvertOrRevert);
			}
			for (int i = 0; i < howManyLeftToIncrease; i++)
			{
				if(m_9236_().m_8055_(blockPosList.get(i)).m_60734_() instanceof ConvertedFoodBlock)
				{
					// Removal shifts later entries down, so i steps back and the bound shrinks;
					// with originals a, b, c followed by new d, e, removing a, b and c leaves
					// exactly d and e.
					blockPosList.remove(i);
					howManyLeftToIncrease--;
					i--;
				}
			}
		}
	}
	/**
	 * The count is read first because changeBlock appends to blockPosToRepair during the loop;
	 * those new entries are not visited, and only the six neighbours of each logged position are
	 * reverted.
	 */
	public void repairDamageDone()
	{
		howManyLeftToFix = blockPosToRepair.size();
		if(!blockPosToRepair.isEmpty())
			for(int i = 0; i < howManyLeftToFix; i++)
			{
				fixBlockList(blockPosToRepair.get(i), false);
			}
	}
	/**
	 * X and z steps stop 50 blocks from this entity's current position, and vertical steps are
	 * unbounded; for an entity at x=0, a position at x=50 still converts x=49 but not x=51.
	 */
	public void increaseBlockList(BlockPos blockPos, boolean shouldConvertOrRevert)
	{
		if(blockPos.m_123341_() < m_20185_() + 50)
			changeBlock(blockPos.m_7918_(1, 0, 0), shouldConvertOrRevert);

		if(blockPos.m_123341_() > m_20185_() - 50)
			changeBlock(blockPos.m_7918_(-1, 0, 0), shouldConvertOrRevert);

		if(blockPos.m_123343_() < m_20189_() + 50)
			changeBlock(blockPos.m_7918_(0, 0, 1), shouldConvertOrRevert);

		if(blockPos.m_123343_() > m_20189_() - 50)
			changeBlock(blockPos.m_7918_(0, 0, -1), shouldConvertOrRevert);
		changeBlock(blockPos.m_7918_(0, 1, 0), shouldConvertOrRevert);

		changeBlock(blockPos.m_7918_(0, -1, 0), shouldConvertOrRevert);
	}
	/**
	 * Unlike increaseBlockList, this applies to all six neighbours with no distance limit.
	 */
	public void fixBlockList(BlockPos blockPos, boolean shouldConvertOrRevert)
	{
			changeBlock(blockPos.m_7918_(1, 0, 0), shouldConvertOrRevert);
			changeBlock(blockPos.m_7918_(-1, 0, 0), shouldConvertOrRevert);
			changeBlock(blockPos.m_7918_(0, 0, 1), shouldConvertOrRevert);
			changeBlock(blockPos.m_7918_(0, 0, -1), shouldConvertOrRevert);
			changeBlock(blockPos.m_7918_(0, 1, 0), shouldConvertOrRevert);
			changeBlock(blockPos.m_7918_(0, -1, 0), shouldConvertOrRevert);
	}

	/**
	 * Only mapped states are changed and logged, so an already converted neighbour is neither set
	 * nor recorded again during a conversion.
	 */
	public void changeBlock(BlockPos pos, boolean shouldConvertOrRevert)
	{
		if (getConvertedBlock(shouldConvertOrRevert, pos) != null) {
			this.m_9236_().m_46597_(pos, getConvertedBlock(shouldConvertOrRevert, pos));
			blockPosList.add(new BlockPos(pos));
			blockPosToRepair.add(new BlockPos(pos));
		}
	}

	/**
	 * Matches compare whole block states with each block's default state, so a source block in any
	 * non-default state is not mapped.
	 */
	public BlockState getConvertedBlock(boolean shouldConvertOrRevert, BlockPos getBlockPos)
	{
		if(shouldConvertOrRevert) {
			if (this.m_9236_().m_8055_(getBlockPos) == Blocks.f_50440_.m_49966_()) {
				return RegistryHandler.CAKE_GROUND.get().m_49966_();
			} else if (this.m_9236_().m_8055_(getBlockPos) == Blocks.f_50493_.m_49966_()) {
				return RegistryHandler.DIRTCAKE.get().m_49966_();
			} else if (this.m_9236_().m_8055_(getBlockPos) == Blocks.f_50652_.m_49966_()) {
				return RegistryHandler.CRUMBLED_COOKIE.get().m_49966_();
			} else if (this.m_9236_().m_8055_(getBlockPos) == Blocks.f_50705_.m_49966_()) {
				return RegistryHandler.GINGERBREAD_PLANKS.get().m_49966_();
			}
		}
		else
		{
			// PERSISTENT is read from the block's default state; since the comparisons below also
			// need the placed state to equal that default, only default-state, non-persistent food
			// blocks revert.
			if(this.m_9236_().m_8055_(getBlockPos).m_60734_() instanceof ConvertedFoodBlock && !this.m_9236_().m_8055_(getBlockPos).m_60734_().m_49966_().m_61143_(ConvertedFoodBlock.PERSISTENT)) {
				if (this.m_9236_().m_8055_(getBlockPos) == RegistryHandler.CAKE_GROUND.get().m_49966_()) {
					return Blocks.f_50440_.m_49966_();
				} else if (this.m_9236_().m_8055_(getBlockPos) == RegistryHandler.DIRTCAKE.get().m_49966_()) {
					return Blocks.f_50493_.m_49966_();
				} else if (this.m_9236_().m_8055_(getBlockPos) == RegistryHandler.CRUMBLED_COOKIE.get().m_49966_()) {
					return Blocks.f_50652_.m_49966_();
				} else if (this.m_9236_().m_8055_(getBlockPos) == RegistryHandler.GINGERBREAD_PLANKS.get().m_49966_()) {
					return Blocks.f_50705_.m_49966_();
				}
			}
		}
		return null;
	}

	@Override
	public boolean m_7327_(Entity entityIn)
	{
		return false;
	}
	protected void m_6138_() { }


	public boolean willConvertOrRevertBlocks() {
		return isConvertOrRevert;
	}
	public void setConvertOrRevert(boolean convertOrRevert) {
		isConvertOrRevert = convertOrRevert;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundEvents.f_12600_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12600_;
	}

	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);
		// The undo only runs when f_46443_ is false, the same condition under which the blocks
		// were changed.
		if(!m_9236_().f_46443_)
			repairDamageDone();

	}

	@Override
	protected boolean m_8028_() {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Each list is written under its own key only when non-empty, as a ListTag of position
		// compounds built by NbtUtils.
		if(!this.blockPosList.isEmpty())
		{
			ListTag blockList = new ListTag();

			for(int i = 0; i < this.blockPosList.size(); ++i)
			{
				CompoundTag blockTag = NbtUtils.m_129224_(this.blockPosList.get(i));
				blockList.add(blockTag);
			}
			compound.m_128365_("ConvertedBlocks", blockList);
		}
		if(!this.blockPosToRepair.isEmpty())
		{
			ListTag blockList = new ListTag();

			for(int i = 0; i < this.blockPosToRepair.size(); ++i)
			{
				CompoundTag blockTag = NbtUtils.m_129224_(this.blockPosToRepair.get(i));
				blockList.add(blockTag);
			}
			compound.m_128365_("BlocksToRepair", blockList);
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);

		// Type 10 requests compound elements, matching the position tags written in m_7380_.
		ListTag blockList = compound.m_128437_("ConvertedBlocks", 10);

		for(int i = 0; i < blockList.size(); ++i)
		{
			CompoundTag blockTag = blockList.m_128728_(i);
			// Inserting by index places loaded positions ahead of any already in the list.
			this.blockPosList.add(i, new BlockPos(NbtUtils.m_129239_(blockTag)));
		}

		ListTag repairList = compound.m_128437_("BlocksToRepair", 10);

		for(int i = 0; i < repairList.size(); ++i)
		{
			CompoundTag blockTag = repairList.m_128728_(i);
			this.blockPosToRepair.add(i, new BlockPos(NbtUtils.m_129239_(blockTag)));
		}
	}

}
