/*
 * Defines a fuse-driven mob that explodes 100 ticks after it starts ticking and shakes randomly
 * during the second half. ToyPlayerEntity spawns it and sets responsibleEntity, which becomes the
 * entity passed to the blast. It refuses all damage except two types and removes itself on death.
 */
package com.norravan.foodbosses.entities;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class ToyTNTEntity extends PathfinderMob {
	public double timeTicks;
	public double explodeTimer = 100.0D;
	/**
	 * Stays null until setResponsibleEntity is called; in that case null is passed as the
	 * explosion's entity.
	 */
	LivingEntity responsibleEntity = null;

	public ToyTNTEntity(EntityType<? extends PathfinderMob> type, Level worldIn) {
		super(type, worldIn);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22276_, 500.0D);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		this.timeTicks += 1.0D;
		// jitters sideways during the second half of the fuse
		if (this.timeTicks >= this.explodeTimer / 2.0D) {
			// Picks new sideways speeds in [-0.15, 0.15) from Math.random() on every tick while
			// keeping the vertical component.
			this.m_20334_((-0.5D + Math.random()) * 0.3D, this.m_20184_().m_7098_(), (-0.5D + Math.random()) * 0.3D);
		}
		if (this.timeTicks >= this.explodeTimer) {
			// Clamped so the count stays at explodeTimer; on the side where explode does nothing,
			// explode is called again on every later tick.
			this.timeTicks = this.explodeTimer;
			this.explode();
		}
	}

	public boolean m_6087_() {
		return false;
	}

	public HumanoidArm m_5737_() {
		return null;
	}

	public boolean m_7337_(Entity entity) {
		return false;
	}

	public boolean m_5829_() {
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Only damage of the f_268724_ or f_286979_ types reaches the superclass; everything else
		// returns false.
		if (source.m_276093_(DamageTypes.f_268724_) || source.m_276093_(DamageTypes.f_286979_)) {
			return super.m_6469_(source, amount);
		}
		return false;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	public void setResponsibleEntity(LivingEntity livingEntityIn) {
		this.responsibleEntity = livingEntityIn;
	}

	public void explode() {
		if (!this.m_9236_().f_46443_) {
			// Blocks are affected only when the Forge mob-griefing event allows it for this level
			// and entity; otherwise the 4.0F blast uses NONE.
			Level.ExplosionInteraction explosion$mode = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) ? Level.ExplosionInteraction.BLOCK : Level.ExplosionInteraction.NONE;
			this.f_20890_ = true;
			this.m_9236_().m_254849_(this.responsibleEntity, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4.0F, explosion$mode);
			this.m_146870_();
		}
	}

	@Override
	public void m_6667_(DamageSource cause) {
		super.m_6667_(cause);
		this.m_146870_();
	}
}
