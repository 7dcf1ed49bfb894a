/*
 * Drives a slow cloud that attaches to the first eligible living entity it touches and finishes by
 * dealing a sneeze-typed hit and an explosion at that entity. m_7334_ chooses the victim and calls
 * m_20329_ with it. m_8119_ then follows the entity returned by m_20202_ and emits particles
 * around it. For a Player it finishes at once; for any other victim it runs a 52-call sneeze
 * sequence counted by sneezeTicks. explodeOnMob performs the final damage and blast and removes
 * the cloud, while an unattached cloud only emits particles and removes itself once f_19797_
 * passes 300 with nothing captured.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.damage_source.DamageTypesRegister;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PepperCloudEntity extends AbstractUnhealthyFood {

	/**
	 * The single victim; once set, later contacts are refused and the idle removal at the top of
	 * m_8119_ stops applying.
	 */
	Entity captured = null;
	/**
	 * Calls spent on a non-player victim: 1 starts, above 20 jitters, 52 or more ends.
	 */
	private int sneezeTicks;
	public PepperCloudEntity(EntityType<? extends AbstractUnhealthyFood> type, Level worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
	}
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 500)
				.m_22268_(Attributes.f_22279_, 0.15D)
				.m_22268_(Attributes.f_22281_, 0)
				.m_22268_(Attributes.f_22277_, 50);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
	}

	@Override
	public void m_8119_() {
		this.m_20331_(true);
		this.m_6842_(true);

		// Removal needs all three: f_19797_ above 300, no victim, and f_46443_ false.
		if(f_19797_>300 && captured==null && !m_9236_().f_46443_)
			m_146870_();
		if(!m_20159_()){

			for(int k = 0; k < 2; ++k)
			{
				// Each particle offset component is a fresh f_19796_ draw scaled by 0.02.
				double d0 = f_19796_.m_188583_() * 0.02;
				double d1 = f_19796_.m_188583_() * 0.02;
				double d2 = f_19796_.m_188583_() * 0.02;
				m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(1.0D), this.m_20187_(), this.m_20262_(1.0D), d0, d1, d2);
			}
		}
		else {

			// captured is refreshed from m_20202_ on every call; if that is null or m_6084_ is
			// false, the else branch removes the cloud without any explosion.
			if (m_20202_() != null && m_20202_().m_6084_()) {
				captured = m_20202_();
				for(int k = 0; k < 2; ++k)
				{
					double d0 = f_19796_.m_188583_() * 0.02;
					double d1 = f_19796_.m_188583_() * 0.02;
					double d2 = f_19796_.m_188583_() * 0.02;
					m_9236_().m_7106_(ParticleTypes.f_123755_, captured.m_20208_(1.0D), captured.m_20187_(), captured.m_20262_(1.0D), d0, d1, d2);
				}

				// Players get no warm-up, and explodeOnMob runs on the first call after capture.
				if (captured instanceof Player) {
					explodeOnMob(captured);
				} else {
					sneezeTicks++;
					// Runs once, giving the pre-sneeze sound and one m_24946_ offset of -1 plus a
					// draw from 3 on each axis.
					if(sneezeTicks==1)
					{
						captured.m_5496_(FoodBossSoundEvents.ENTITY_RANDOM_SNEEZEBEFORE.get(), 1, 1);
						if(captured instanceof Mob)
							((Mob)captured).m_21563_().m_24946_(-1+f_19796_.m_188503_(3),-1+f_19796_.m_188503_(3),-1+f_19796_.m_188503_(3));
					}
					// From the 21st call, velocity is set anew on each call when f_46443_ is
					// false; draws of 0, 1 or 2 give components of -0.2, 0 or 0.2.
					if (sneezeTicks > 20) {
						if (!m_9236_().f_46443_)
							captured.m_20334_((-1 + f_19796_.m_188503_(3)) * 0.2, (-1 + f_19796_.m_188503_(3)) * 0.2, (-1 + f_19796_.m_188503_(3)) * 0.2);
						if(captured instanceof Mob)
							((Mob)captured).m_21563_().m_24946_(-1+f_19796_.m_188503_(3),-1+f_19796_.m_188503_(3),-1+f_19796_.m_188503_(3));
					}
					// At 52 the jitter above and this both run in one call; on the f_46443_ side
					// explodeOnMob does nothing, so the count keeps rising.
					if (sneezeTicks >= 52) {
						explodeOnMob(captured);
					}
				}

			}
			else{
				if(!m_9236_().f_46443_)
					m_146870_();
			}
		}

		// The parent call comes after the capture logic, so it sees this call's updates.
		super.m_8119_();

	}

	@Override
	public void m_7334_(Entity entityIn) {
		// captured == null allows only one victim per cloud. Entity types listed in
		// mobs_ImmuneToSneezing, by id or by mod, are never caught.
		if (entityIn instanceof LivingEntity && !(entityIn instanceof AbstractToyEntity)
				&& !(entityIn instanceof AbstractUnhealthyFood)&& !(entityIn instanceof AbstractHealthyFood)
				&& !(((List) FoodBossesConfig.mobs_ImmuneToSneezing.get()).contains(entityIn.m_20078_()))
				&& !(((List) FoodBossesConfig.mobs_ImmuneToSneezing.get()).contains(EntityType.m_20613_(entityIn.m_6095_()).m_135827_()))
				&& entityIn.m_6084_() && captured==null){

			//can't sneeze player if they are in creative or spectating
			if(entityIn instanceof Player)
				if(((Player) entityIn).m_7500_() || entityIn.m_5833_())
					return;
			// Setting captured before m_20329_ makes every later contact fail the captured==null
			// test.
			captured=entityIn;
			m_20329_(captured);
		}
	}
	@Override
	public boolean m_7327_(Entity entityIn)
	{
		return false;
	}

	//only hurt by these two damage types
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if(source.m_276093_(DamageTypes.f_268724_) || source.m_276093_(DamageTypes.f_286979_))
			return super.m_6469_(source, amount);
		return false;
	}
	/**
	 * Only acts when f_46443_ is false: Float.MAX_VALUE damage of the SNEEZE type, then an
	 * explosion of strength 6.0f with ExplosionInteraction.NONE; the cloud is removed even when
	 * captured is null.
	 */
	private void explodeOnMob(Entity mob)
	{
		if (!m_9236_().f_46443_) {
			f_20890_ = true; //dead
			if(captured!=null)
			{
				mob.m_5496_(FoodBossSoundEvents.ENTITY_RANDOM_SNEEZEAFTER.get(), 1, 1);
				mob.m_6469_(m_269291_().m_269079_(DamageTypesRegister.SNEEZE), Float.MAX_VALUE);
				this.m_9236_().m_254849_(mob, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 6.0f, Level.ExplosionInteraction.NONE);
			}
			m_146870_();
		}
	}
}
