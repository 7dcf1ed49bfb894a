/*
 * Defines a wandering hot dog mob that fights from range by throwing condiment projectiles. A
 * ranged attack goal calls m_6504_ on its own timer. That method spawns the projectile on the
 * server and launches it along the head rotation, which m_8024_ keeps turned toward the current
 * target.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.entities.projectile.CondimentProjectileEntity;
import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class HotDogEntity extends AbstractUnhealthyFood implements RangedAttackMob
{
	public HotDogEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
	}
	
	@Override
	protected void m_8099_()
	{
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		// Arguments are a move speed factor of 1.0, a 40-tick interval between shots and a 90.0
		// attack radius.
		this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 40, 90.0F));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		// Does not retaliate against the two listed classes; unlike the sentry, the chained call
		// gets an empty class list.
		this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[] { AbstractUnhealthyFood.class, AbstractToyEntity.class})).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}
	
	public static AttributeSupplier.Builder createAttributes()
	{
		// 0.3 movement speed, zero melee damage, 4 max health and a 96-block follow range.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.3D)
				.m_22268_(Attributes.f_22281_, 0.0D)
				.m_22268_(Attributes.f_22276_, 4.0D)
				.m_22268_(Attributes.f_22277_, 96.0D);
	}
	
	@Override
	protected void m_8024_()
	{
		super.m_8024_();
		
		if (this.m_5448_() != null)
		{
			// Snaps the head to the target on each update, so the projectile, which is aimed by
			// rotation, heads roughly toward it.
			this.m_21563_().m_24960_(this.m_5448_(), 100.0F, 100.0F);
		}
	}
	
	@Override
	public boolean m_6126_()
	{
		return true;
	}
	
	@Override
	public void m_6504_(LivingEntity target, float distanceFactor)
	{
		Level world = this.m_9236_();
		// Spawned only on the server, two blocks above the feet, with its direction taken from
		// pitch and head yaw rather than from the target.
		if (!world.f_46443_) {
			CondimentProjectileEntity projectile = ModEntityTypes.CondimentProjectile.get().m_20615_(world);
			assert projectile != null;
			projectile.m_6034_(this.m_20185_(), this.m_20186_() + 2.0D, this.m_20189_());
			projectile.shootFromRotation(this, this.m_146909_(), this.f_20885_, 0.0F, 1.0F, 0.3F);
			world.m_7967_(projectile);
		}
	}
}
