/*
 * Turns a melee toy mob into a timed bomb: once its synced HEADS count reaches 12, it runs a
 * 100-tick fuse, fires blasts that spare blocks in the last ticks and then swaps itself for a
 * ToyVillageEntity. HEADS and STATE live in synced entity data, and each m_8119_ call moves
 * timeSinceIgnited by STATE. m_7327_ starts a 10-tick attackTimer and sends event byte 4, which
 * m_7822_ mirrors on the client.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.init.ModEntityTypes;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ToyIronGolemEntity extends AbstractToyEntity {
	/**
	 * STATE is the step added to timeSinceIgnited on each tick; m_8097_ starts HEADS at 0 and
	 * STATE at -1.
	 */
	private static final EntityDataAccessor<Integer> HEADS = SynchedEntityData.m_135353_(ToyIronGolemEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(ToyIronGolemEntity.class, EntityDataSerializers.f_135028_);
	private boolean isBreakDoorsTaskSet;
	private int attackTimer;
	/**
	 * Holds the counter value from before this tick's step, which is the lower end of the flash
	 * interpolation.
	 */
	private int lastActiveTime;
	private int timeSinceIgnited;
	/**
	 * Blasts begin at fuseTime - 5, and the flash divides by fuseTime - 2.
	 */
	private int fuseTime = 100;

	public ToyIronGolemEntity(EntityType<? extends AbstractToyEntity> type, Level worldIn) {
		super(type, worldIn);
		this.m_274367_(1.0F);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(3, new MoveThroughVillageGoal(this, 0.5D, false, 4, this::isBreakDoorsTaskSet));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.5D));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		// Strikes back at attackers unless they are AbstractUnhealthyFood or AbstractToyEntity,
		// with m_26044_ applied for AbstractToyEntity.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_(AbstractToyEntity.class));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 15.0D).m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(HEADS, 0);
		this.f_19804_.m_135372_(STATE, -1);
	}

	public boolean isBreakDoorsTaskSet() {
		return this.isBreakDoorsTaskSet;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Only HEADS is saved; STATE and timeSinceIgnited are not, so a reloaded golem with 12 or
		// more heads relights and starts its fuse from 0.
		compound.m_128405_("heads", this.getHeads());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setHeads(compound.m_128451_("heads"));
	}

	@Override
	public void m_8119_() {
		if (this.m_6084_()) {
			this.lastActiveTime = this.timeSinceIgnited;
			// with 12 heads the fuse is lit; when it burns out the golem turns into a toy village
			if (this.getHeads() >= 12)
				this.setExplodeState(1);

			int explodeState = this.getExplodeState();
			// With STATE -1 the counter falls by one a tick and is clamped at 0; with STATE 1 it
			// climbs, reaching 95 after 95 ticks at 12 heads.
			this.timeSinceIgnited += explodeState;
			if (this.timeSinceIgnited < 0)
				this.timeSinceIgnited = 0;

			// Runs when the level's f_46443_ is false, once per tick for counter values 95 through
			// 100, so a normal fuse fires six 3.0F blasts.
			if ((this.timeSinceIgnited >= fuseTime - 5) && !this.m_9236_().f_46443_) {
				this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, Level.ExplosionInteraction.NONE);
			}

			if (this.timeSinceIgnited >= this.fuseTime) {
				this.timeSinceIgnited = this.fuseTime;
				this.m_5496_(FoodBossSoundEvents.ENTITY_TOYVILLAGE_SPAWN.get(), 4.0F, 1.0F);
				if (!this.m_9236_().f_46443_) {
					// The village spawns at the golem's coordinates, and the golem is flagged with
					// f_20890_ and removed only after the village has been added.
					ToyVillageEntity toyVillage = ModEntityTypes.ToyVillage.get().m_20615_(this.m_9236_());
					assert toyVillage != null;
					toyVillage.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
					if (this.m_5647_() != null)
						this.m_9236_().m_6188_().m_6546_(toyVillage.m_20149_(), this.m_9236_().m_6188_().m_83489_(this.m_5647_().m_5758_()));
					this.m_9236_().m_7967_(toyVillage);
					this.f_20890_ = true;
					this.m_146870_();
				}
			}
		}
		super.m_8119_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.attackTimer > 0) {
			--this.attackTimer;
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Two damage types, matched with m_276093_, are refused; all others go to the superclass.
		if (source.m_276093_(DamageTypes.f_268671_))
			return false;
		else if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		else {
			return super.m_6469_(source, amount);
		}
	}

	private float getAttackDamage() {
		return (float) this.m_21133_(Attributes.f_22281_);
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		this.attackTimer = 10;
		// Byte 4 is the id that m_7822_ matches on the client to replay the timer and the sound.
		this.m_9236_().m_7605_(this, (byte) 4);
		float f = this.getAttackDamage();
		// Damage is half the attribute plus m_188503_((int) f) from f_19796_, e.g. 7.5 plus the
		// drawn value with the default of 15; when (int) f is 0 or less, f is used unchanged and
		// m_188503_ is skipped.
		float f1 = (int) f > 0 ? f / 2.0F + this.f_19796_.m_188503_((int) f) : f;
		boolean hurt = entityIn.m_6469_(this.m_269291_().m_269333_(this), f1);
		if (hurt) {
			// Only a landed hit adds 0.4 to the target's vertical m_20184_ and calls m_19970_; the
			// attack sound plays either way.
			entityIn.m_20256_(entityIn.m_20184_().m_82520_(0.0, 0.4F, 0.0));
			this.m_19970_(this, entityIn);
		}
		this.m_5496_(FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_ATTACK.get(), 1.0F, 1.0F);
		return hurt;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7822_(byte id) {
		if (id == 4) {
			this.attackTimer = 10;
			this.m_5496_(FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_ATTACK.get(), 1.0F, 1.0F);
		} else {
			super.m_7822_(id);
		}
	}

	@OnlyIn(Dist.CLIENT)
	public int getAttackTimer() {
		return this.attackTimer;
	}

	@OnlyIn(Dist.CLIENT)
	public float getExplodeFlashIntensity(float partialTicks) {
		// Interpolates from lastActiveTime to timeSinceIgnited by partialTicks, then divides by
		// 98: a counter of 49 gives 0.5, and the clamp at 100 gives just over 1.
		return Mth.m_14179_(partialTicks, (float) this.lastActiveTime, (float) this.timeSinceIgnited) / (float) (this.fuseTime - 2);
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_HURT.get();
	}

	protected SoundEvent m_5592_() {
		return FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_DEATH.get();
	}

	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(FoodBossSoundEvents.ENTITY_TOYIRONGOLEM_STEP.get(), 1.0F, 1.0F);
	}

	public int getHeads() {
		return this.f_19804_.m_135370_(HEADS);
	}

	public void setHeads(int heads) {
		this.f_19804_.m_135381_(HEADS, heads);
	}

	public int getExplodeState() {
		return this.f_19804_.m_135370_(STATE);
	}

	public void setExplodeState(int state) {
		this.f_19804_.m_135381_(STATE, state);
	}
}
