/*
 * Defines a tameable mob that fights for its owner or, when untamed, picks players and mobs that
 * pass TARGET_ENTITIES, and carries one synchronized integer size. The goal setup ranks movement
 * and targeting goals by priority, and the TARGET_ENTITIES predicate feeds the lowest-priority
 * random target goal. Size is registered with a default of 3, written to and read from the "Size"
 * tag, and reached through getSize and setSize. shoot and shootFromRotation set this entity's
 * motion from a direction or from pitch and yaw, while several interface methods return 0 or null
 * or do nothing.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SausageEntity extends TamableAnimal implements NeutralMob, IMonsterTameable {
	// Targets mobs whose encode id or registry namespace is listed in the config
	public static final Predicate<LivingEntity> TARGET_ENTITIES = (entity) -> {
		// Only PathfinderMob instances can match; any other living entity falls through to false.
		if(entity instanceof PathfinderMob) {
			if(FoodBossesConfig.unhealthyFoodsTarget.get().contains(entity.m_20078_())
					|| FoodBossesConfig.unhealthyFoodsTarget.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_())) {
				return true;
			}
		}
		return false;
	};
	
	/**
	 * Synchronized integer behind getSize and setSize; it needs the default given in the
	 * data-definition method below before anything reads it.
	 */
	private static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.m_135353_(SausageEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Both child factories return null, so neither one produces offspring for this entity.
	 */
	@Nullable
	public AgeableMob createChild(AgeableMob ageableEntity) {
		return null;
	}

	public AgeableMob m_142606_(ServerLevel level, AgeableMob ageable) {
		return null;
	}
	
	public SausageEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
		super(type, worldIn);
		
		this.m_7105_(false);
		this.m_274367_(1);
		this.f_21364_ = 0;
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take precedence among goals that share control flags, so floating outranks
		// combat, combat outranks following the owner, and strolling and looking around come last.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 5.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        
        // Two goals share target priority 1: while untamed the entity may pick any player with no
        // filter, and once tamed it answers whoever hurts its owner.
        this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        // Retaliates against attackers, but AbstractUnhealthyFood and AbstractToyEntity are passed
        // as classes whose hits it ignores.
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        // Also untamed only: random targeting of living entities that pass TARGET_ENTITIES.
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, LivingEntity.class, false, TARGET_ENTITIES));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
	}
	
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base builder and overrides four attribute values.
        return Monster.m_33035_()
        		.m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22281_, 1.0D)
        		.m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }
	
    @Override
	protected void m_8097_() {
		super.m_8097_();

        // Size stays 3 until setSize or a loaded tag replaces it.
        this.f_19804_.m_135372_(SIZE, 3);
	}
    
    public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		
		// The load method below must read the same "Size" key written here.
		compound.m_128405_("Size", this.getSize());
	}

	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		
        this.setSize(compound.m_128448_("Size"));
	}
	
	/**
	 * Returns the incoming air value unchanged.
	 */
	protected int m_7302_(int air) {
		return air;
	}
	
	@Nullable
	protected SoundEvent m_7515_() {
		// The chant is chosen only while m_5448_() returns a target; otherwise no ambient sound is
		// chosen.
		return this.m_5448_() != null ? (SoundEvent)FoodBossSoundEvents.ENTITY_FOOD_CHANT.get() : null;
	}
	
	
	public void m_8107_() {
		super.m_8107_();
	}
	
	/**
	 * Normalizes (x, y, z), adds a random offset on each axis of 0.0075 times inaccuracy times a
	 * value from f_19796_, then scales by speed; with inaccuracy 0 the motion is exactly the unit
	 * direction times speed.
	 */
	public void shoot(double x, double y, double z, float speed, float inaccuracy) {
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy, this.f_19796_.m_188583_() * (double)0.0075F * (double)inaccuracy).m_82490_((double)speed);
        this.m_20256_(vector3d);
        // f comes from m_165925_ of the new motion and feeds the second angle; the factor 180/π
        // converts both angle results to degrees.
        float f = (float)vector3d.m_165925_();
        this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }
	
	public void shootFromRotation(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        // pitch and yaw arrive in degrees and are scaled by π/180 before the Mth calls; only the
        // vertical component f1 includes pitchOffset.
        float f = -Mth.m_14031_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((pitch + pitchOffset) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(yaw * ((float)Math.PI / 180F)) * Mth.m_14089_(pitch * ((float)Math.PI / 180F));
        this.shoot((double)f, (double)f1, (double)f2, velocity, inaccuracy);
        // Adds the shooter's motion on top; its vertical part is dropped while shooter.m_20096_()
        // is true.
        Vec3 vector3d = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, shooter.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
    }
	
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundEvents.f_11915_;
	}
	
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11910_;
	}

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * True only while m_21824_() is false.
     */
    public boolean m_8028_() {
        return !this.m_21824_();
    }

    public boolean m_6573_(Player player) {
        return false;
    }
	
    public void m_6667_(DamageSource cause) {
        this.m_21816_(null);
        this.m_7105_(false);
        super.m_6667_(cause);
    }

    /**
     * These interface methods keep no state: the time is always 0, the UUID is always null, and
     * the setters and m_6825_ do nothing.
     */
    public int m_6784_() {
        return 0;
    }

    public void m_7870_(int time) {
    }

    @Nullable
    public UUID m_6120_() {
        return null;
    }

    public void m_6925_(@Nullable UUID target) {
    }

    public void m_6825_() {
    }
    
    /**
     * getSize and setSize go through the SIZE data entry rather than a plain field.
     */
    public int getSize() {
    	return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(int size) {
    	this.f_19804_.m_135381_(SIZE, size);
    }
}
