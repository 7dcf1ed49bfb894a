/*
 * Defines a toy mob that fights in melee and, while its m_21205_ item is
 * RegistryHandler.TOY_TNT_ITEM and m_5448_ is non-null, lobs a ToyTNTEntity upward about every 100
 * ticks. The synced ATTACKING flag links the two parts: ThrowToyTNTGoal sets and clears it, and
 * m_8119_ counts TNTattackTicks up while it is true and resets the count to 0 while it is false.
 * The goal's tick throws when the count reaches TNTattackTimer and then zeroes it.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;
import com.norravan.foodbosses.util.RegistryHandler;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ToyPlayerEntity extends AbstractToyEntity {
	private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(ToyPlayerEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Counts ticks spent with ATTACKING true since the last throw or reset; it is kept as a double
	 * and compared against TNTattackTimer.
	 */
	public double TNTattackTicks;
	public double TNTattackTimer = 100.0D;

	public ToyPlayerEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new ThrowToyTNTGoal());
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25F).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ATTACKING, false);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		else if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		else {
			return super.m_6469_(source, amount);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs after the superclass tick; any tick with ATTACKING false resets the count, so a
		// target lost for one tick restarts the 100-tick wait.
		if (this.getAttackingState())
			this.TNTattackTicks += 1.0D;
		else
			this.TNTattackTicks = 0.0D;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return FoodBossSoundEvents.ENTITY_TOYSTEVE_HURT.get();
	}

	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_TOYSTEVE_DEATH.get();
	}

	public boolean getAttackingState() {
		return this.f_19804_.m_135370_(ATTACKING);
	}

	public void setAttackingState(boolean state) {
		this.f_19804_.m_135381_(ATTACKING, state);
	}

	/**
	 * The inner goal reads and writes the outer entity's ATTACKING flag and TNTattackTicks and
	 * holds no fields of its own.
	 */
	class ThrowToyTNTGoal extends Goal {
		public boolean m_8036_() {
			// The goal can begin only when the item matches and m_5448_() is non-null; once
			// running, it continues on the ATTACKING flag alone, not on the item.
			return ToyPlayerEntity.this.m_21205_().m_41720_() == RegistryHandler.TOY_TNT_ITEM.get() && ToyPlayerEntity.this.m_5448_() != null;
		}
		public boolean m_8045_() {
			return ToyPlayerEntity.this.getAttackingState();
		}
		@Override
		public void m_8056_() {

			ToyPlayerEntity.this.setAttackingState(true);
		}
		@Override
		public void m_8041_() {

			ToyPlayerEntity.this.setAttackingState(false);
		}
		public void m_8037_() {
			// Rewriting the flag from m_5448_() on every tick is what ends the goal when the
			// target disappears, because m_8045_ then reads false.
			ToyPlayerEntity.this.setAttackingState(ToyPlayerEntity.this.m_5448_() != null);
			// With TNTattackTimer at 100, the throw happens on the first goal tick that finds the
			// count at 100 or more.
			if (ToyPlayerEntity.this.TNTattackTicks >= ToyPlayerEntity.this.TNTattackTimer) {
				if (!ToyPlayerEntity.this.m_9236_().f_46443_) {
					ToyTNTEntity toyTNT = ModEntityTypes.ToyTNT.get().m_20615_(ToyPlayerEntity.this.m_9236_());
					assert toyTNT != null;
					// The TNT starts one block above this mob with zero rotation and an upward
					// motion of 0.3, and it records this mob as the entity named on its later
					// blast.
					toyTNT.m_7678_(ToyPlayerEntity.this.m_20185_(), ToyPlayerEntity.this.m_20186_() + 1.0D, ToyPlayerEntity.this.m_20189_(), 0.0F, 0.0F);
					toyTNT.setResponsibleEntity(ToyPlayerEntity.this);
					toyTNT.m_20334_(0.0D, 0.3D, 0.0D);
					ToyPlayerEntity.this.m_5496_(FoodBossSoundEvents.ENTITY_TOYTNT_IGNITED.get(), 1.0F, 1.0F);
					ToyPlayerEntity.this.m_9236_().m_7967_(toyTNT);
				}
				// The reset sits outside the f_46443_ check, so both sides restart the count after
				// a throw.
				ToyPlayerEntity.this.TNTattackTicks = 0;
			}
		}
	}
}
