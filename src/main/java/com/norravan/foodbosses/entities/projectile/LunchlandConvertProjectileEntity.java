/*
 * Flies on a fixed velocity, and on contact with a solid block swaps that block and the connected
 * blocks around it between four vanilla blocks and four registry food blocks, in whichever
 * direction isConvertOrRevert selects. The three acceleration fields stay zero until
 * shootFromRotation fills them from the launch vector, and every update passes them back to
 * m_20334_. When the state at m_20183_() fails m_60795_(), the server side converts that block,
 * seeds blockPosList and runs size×5 spreading passes. It then removes itself. getConvertedBlock
 * decides every single swap, and changeBlock appends a position only when a swap happened.
 */
package com.norravan.foodbosses.entities.projectile;

import com.norravan.foodbosses.util.ConvertedFoodBlock;
import com.norravan.foodbosses.util.RegistryHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LunchlandConvertProjectileEntity extends PathfinderMob
{
	/**
	 * Motion captured at the end of shootFromRotation and re-applied unchanged on every update, so
	 * the path is a straight line at constant speed.
	 */
	public double accelerationX;
	public double accelerationY;
	public double accelerationZ;
	/**
	 * Sets how far the spread reaches: each unit of size adds five passes, so the default 1 gives
	 * 5 and 0 converts only the contact block.
	 */
	public int size = 1;

    public LunchlandConvertProjectileEntity(EntityType<? extends PathfinderMob> type, Level worldIn)
    {
        super(type, worldIn);
    }
    
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				      .m_22268_(Attributes.f_22279_, 0.0D)
				      .m_22268_(Attributes.f_22281_, 0.0D)
				      .m_22268_(Attributes.f_22276_, 500.0D)
				      .m_22268_(Attributes.f_22277_, 0.0D);
	}
	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void m_8119_()
	{
		m_20331_(true);
		m_20242_(true);

		f_19794_ = true;
		m_20334_(accelerationX, accelerationY, accelerationZ);
		
		// The lifetime cap of 600 and the removal after contact are both checked only where
		// f_46443_ is false, the same guard that protects the block writes.
		if (f_19797_ >= 600 && !m_9236_().f_46443_) {
			m_146870_();
		}
		
		if (!m_9236_().m_8055_(m_20183_()).m_60795_())
		{
			if(!m_9236_().f_46443_)
			{
				// A null result means the contact block has no mapping in the current direction,
				// so it is left as it is. The position is still seeded below, so its neighbours
				// can convert.
				if(getConvertedBlock(willConvertOrRevertBlocks(), m_20183_()) != null)
				{
					m_9236_().m_46597_(m_20183_(), getConvertedBlock(willConvertOrRevertBlocks(), m_20183_()));
				}
				// spread the conversion outwards from the impact point
				blockPosList.add(new BlockPos(m_20183_()));
				// Each pass pushes the frontier one block further along every axis. With size 2
				// there are 10 passes, so a block reachable through a chain of up to 10 connected
				// convertible blocks can change.
				for(int i = 0; i < size*5; i++)
				{
					changeBlockList(willConvertOrRevertBlocks());
				}
			}
			
			if(!m_9236_().f_46443_) {
				m_146870_();
			}
		}

		super.m_8119_();
	}
	
	/**
	 * Shared between changeBlockList, increaseBlockList and changeBlock, and never cleared. Every
	 * position converted during this entity's life stays in it and is read again on later passes.
	 */
	private final List<BlockPos> blockPosList = new ArrayList<>();
	private int howManyLeftToIncrease;
	
	public void changeBlockList(boolean shouldConvertOrRevert)
	{
		// The size is snapshotted first so that positions appended during this pass wait until the
		// next one. For example, a list of [p] with two converted neighbours grows to three
		// entries, but this pass visits only p. Earlier entries are revisited on every pass, but
		// their converted neighbours no longer match a source state, so in convert mode they are
		// not added twice.
		howManyLeftToIncrease = blockPosList.size();
		
		if (!blockPosList.isEmpty())
		{
			for (int i = 0; i < howManyLeftToIncrease; i++)
			{
				increaseBlockList(blockPosList.get(i), shouldConvertOrRevert);
			}
		}
	}
	
    /**
     * Visits only the six face-adjacent neighbours, never diagonals, so the spread follows
     * face-connected blocks.
     */
    public void increaseBlockList(BlockPos blockPos, boolean shouldConvertOrRevert)
    {
		changeBlock(blockPos.m_7918_(1, 0, 0), shouldConvertOrRevert);
		changeBlock(blockPos.m_7918_(-1, 0, 0), shouldConvertOrRevert);

		changeBlock(blockPos.m_7918_(0, 1, 0), shouldConvertOrRevert);
		changeBlock(blockPos.m_7918_(0, -1, 0), shouldConvertOrRevert);

		changeBlock(blockPos.m_7918_(0, 0, 1), shouldConvertOrRevert);
		changeBlock(blockPos.m_7918_(0, 0, -1), shouldConvertOrRevert);
    }
    
    /**
     * Appending only after a real swap keeps unconvertible blocks, such as stone, from carrying
     * the spread any further.
     */
    public void changeBlock(BlockPos pos, boolean shouldConvertOrRevert)
    {
    	if (getConvertedBlock(shouldConvertOrRevert, pos) != null)
   	 	{
    		m_9236_().m_46597_(pos, getConvertedBlock(shouldConvertOrRevert, pos));
	    	blockPosList.add(new BlockPos(pos));
	    }
    }
    
    /**
     * States are compared with == against default states, so a block in any non-default state is
     * never matched. Convert mode maps the four vanilla blocks to the registry blocks. Revert mode
     * maps them back, but only for ConvertedFoodBlock instances whose default state has PERSISTENT
     * false. Any other block returns null.
     */
    public BlockState getConvertedBlock(boolean shouldConvertOrRevert, BlockPos getBlockPos)
    {
    	if (shouldConvertOrRevert) {
			if(m_9236_().m_8055_(getBlockPos) == Blocks.f_50440_.m_49966_()) {
				return RegistryHandler.CAKE_GROUND.get().m_49966_();
			} else if (m_9236_().m_8055_(getBlockPos) == Blocks.f_50493_.m_49966_()) {
				return RegistryHandler.DIRTCAKE.get().m_49966_();
			} else if (m_9236_().m_8055_(getBlockPos) == Blocks.f_50652_.m_49966_()) {
				return RegistryHandler.CRUMBLED_COOKIE.get().m_49966_();
			} else if (m_9236_().m_8055_(getBlockPos) == Blocks.f_50705_.m_49966_()) {
				return RegistryHandler.GINGERBREAD_PLANKS.get().m_49966_();
			}
		} else if(m_9236_().m_8055_(getBlockPos).m_60734_() instanceof ConvertedFoodBlock && !m_9236_().m_8055_(getBlockPos).m_60734_().m_49966_().m_61143_(ConvertedFoodBlock.PERSISTENT)) {
			if(m_9236_().m_8055_(getBlockPos) == RegistryHandler.CAKE_GROUND.get().m_49966_()) {
				return Blocks.f_50440_.m_49966_();
			} else if (m_9236_().m_8055_(getBlockPos) == RegistryHandler.DIRTCAKE.get().m_49966_()) {
				return Blocks.f_50493_.m_49966_();
			} else if (m_9236_().m_8055_(getBlockPos) == RegistryHandler.CRUMBLED_COOKIE.get().m_49966_()) {
				return Blocks.f_50652_.m_49966_();
			} else if (m_9236_().m_8055_(getBlockPos) == RegistryHandler.GINGERBREAD_PLANKS.get().m_49966_()) {
				return Blocks.f_50705_.m_49966_();
			}
		}
    	return null;
    }
    
    /**
     * true maps vanilla blocks to food blocks and false maps them back. It is read through
     * willConvertOrRevertBlocks on every update, so it should be set before the entity is added.
     */
    public boolean isConvertOrRevert = true;
	
	/**
	 * The direction goes through m_82541_, gets random jitter of up to 0.0075×inaccuracy per axis
	 * from f_19796_, and is multiplied by velocity through m_82490_. An inaccuracy of 0 gives no
	 * jitter. The rotations are first set from the vector, then overwritten with f_19859_ and
	 * f_19860_.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
      Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_((double)(f_19796_.m_188583_() * 0.0075F * inaccuracy), (double)(f_19796_.m_188583_() * 0.0075F * inaccuracy), (double)(f_19796_.m_188583_() * 0.0075F * inaccuracy)).m_82490_((double)velocity);
      m_20256_(vector3d);
      float horizontalDistance = (float)vector3d.m_165925_();
      m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
      m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)horizontalDistance) * (double)(180F / (float)Math.PI)));
      m_146922_(f_19859_);
      m_146926_(f_19860_);
	}
	
	/**
	 * The angles are turned into radians with PI/180, and offset is added only to the vertical
	 * angle. The shooter's motion is added on top, without its vertical part when
	 * shooter.m_20096_() is true. The sum is saved as the acceleration fields.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float offset, float velocity, float inaccuracy) {
      float x = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      float y = -Mth.m_14031_((xRot + offset) * ((float)Math.PI / 180F));
      float z = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
      
      shoot((double)x, (double)y, (double)z, velocity, inaccuracy);
      
      Vec3 vector3d = shooter.m_20184_();
      m_20256_(m_20184_().m_82520_(vector3d.f_82479_, shooter.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
      
      accelerationX = (double) m_20184_().f_82479_;
      accelerationY = (double) m_20184_().f_82480_;
      accelerationZ = (double) m_20184_().f_82481_;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
	public boolean willConvertOrRevertBlocks() {
		return isConvertOrRevert;
	}
	
	public void setConvertOrRevert(boolean convertOrRevert) {
		isConvertOrRevert = convertOrRevert;
	}
	
	@Override
	public void m_6667_(DamageSource cause)
	{
		super.m_6667_(cause);
		m_146870_();
	}
	
    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        return null;
    }

    protected SoundEvent m_5592_()
    {
        return null;
    }
    
    /**
     * Every damage source except the two listed DamageTypes is refused with false, so only those
     * can reduce its 500 health.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
    	if(!source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286979_)) {
			return false;
		} else {
			return super.m_6469_(source, amount);
		}
	}
}
