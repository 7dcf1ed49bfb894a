/*
 * A tamable mob that latches onto a living entity once a melee hit lands. m_7327_ stores the
 * victim in targeted. Each m_8119_ call then moves this mob onto the victim, jolts the victim's
 * motion and copies its velocity. It also sets the synced SHOULD_SHOW_BACON_SCREEN flag until the
 * victim fails m_6084_() or attackTicks passes 100. Targets come from owner-related goals, from
 * players while untamed, and from mobs accepted by TARGET_ENTITIES. shoot and shootFromRotation
 * can set its velocity from a direction or from a rotation.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.util.FoodBossSoundEvents;

import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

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

public class BaconEntity extends TamableAnimal implements NeutralMob, IMonsterTameable {
    // Matches mobs listed in the config either by entity id or by mod namespace
    public static final Predicate<LivingEntity> TARGET_ENTITIES = (entity) -> {
        if(entity instanceof PathfinderMob) {
            boolean val = false;

            if(FoodBossesConfig.unhealthyFoodsTarget.get().contains(entity.m_20078_())) {
                val = true;
            } else if(FoodBossesConfig.unhealthyFoodsTarget.get().contains(EntityType.m_20613_(entity.m_6095_()).m_135827_())) {
                val = true;
            }

            return val;
        }

        return false;
    };

    /**
     * Synced flag that m_8119_ sets to true while latched and to false otherwise;
     * shouldShowBaconScreen() reads it back.
     */
    private static final EntityDataAccessor<Boolean> SHOULD_SHOW_BACON_SCREEN = SynchedEntityData.m_135353_(BaconEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Counts latched passes of m_8119_ and is reset to 0 whenever the latch ends.
     */
    public int attackTicks;
    /**
     * Current latched victim, set by m_7327_ after a landed hit and cleared by m_8119_ when the
     * latch ends.
     */
    LivingEntity targeted = null;

    /**
     * Both methods returning AgeableMob here return null.
     */
    public @Nullable AgeableMob createChild(AgeableMob ageableEntity) {return null;}

    public @Nullable AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageableEntity) {
        return null;
    }

    public BaconEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        // m_6667_ repeats m_7105_(false). f_21364_ is zeroed after super, so it replaces any value
        // the parent constructor set.
        this.m_7105_(false);
        this.m_274367_(1.0F);
        this.f_21364_ = 0;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Movement goals go into f_21345_ by priority, with lower numbers first: float, leap at
        // 0.4, melee, follow owner, stroll, look around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this,1.0, false));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.0D, 5.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Target goals go into f_21346_, and two of them share priority 1. The Player goal passes
        // a null predicate, while the LivingEntity goal at 4 narrows its search with
        // TARGET_ENTITIES. HurtByTargetGoal is given AbstractUnhealthyFood and AbstractToyEntity
        // as extra classes.
        this.f_21346_.m_25352_(1, new NonTameRandomTargetGoal<>(this, Player.class, false, null));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, AbstractUnhealthyFood.class, AbstractToyEntity.class).m_26044_());
        this.f_21346_.m_25352_(4, new NonTameRandomTargetGoal<>(this, LivingEntity.class, false, TARGET_ENTITIES));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster.m_33035_() and overrides four attribute values.
        return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22276_, 6.0D).m_22268_(Attributes.f_22277_, 50.0D);
    }

    protected void m_8097_() {
        super.m_8097_();

        this.f_19804_.m_135372_(SHOULD_SHOW_BACON_SCREEN, false);
    }

    /**
     * Returns the given air value unchanged.
     */
    protected int m_7302_(int air) {
        return air;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        // A chant sound is returned only while m_5448_() is non-null; otherwise the result is
        // null.
        if(this.m_5448_() != null) {
            return FoodBossSoundEvents.ENTITY_FOOD_CHANT.get();
        }

        return null;
    }

    public void m_8119_() {
        // While latched onto a target, ride along with it and shake it around for up to 100 ticks
        if(targeted != null && targeted.m_6084_() && attackTicks <= 100) {
            targeted.f_19864_ = true;
            // Both horizontal motion components are replaced by -1 plus a random draw from
            // m_188503_(3), while the vertical component is kept.
            targeted.m_6001_(-1 + this.f_19796_.m_188503_(3), targeted.m_20184_().m_7098_(), -1 + this.f_19796_.m_188503_(3));
            // Places this mob at the victim's x and z, raised above the victim's y by m_20192_().
            // It then takes the victim's velocity so both move together.
            this.m_6034_(targeted.m_20185_(), targeted.m_20186_() + (double) targeted.m_20192_(), targeted.m_20189_());
            this.m_20256_(targeted.m_20184_());

            // The flag is written only when m_9236_().f_46443_ is false, in both branches.
            if(!this.m_9236_().f_46443_) {
                this.setShouldShowBaconScreen(true);
            }

            attackTicks++;
        } else {
            targeted = null;

            if(!this.m_9236_().f_46443_) {
                this.setShouldShowBaconScreen(false);
            }

            attackTicks = 0;
        }

        // super runs after the latch update, whichever branch ran.
        super.m_8119_();
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Builds the velocity from (x, y, z) plus a random offset per axis, each offset multiplied
        // by 0.0075 times inaccuracy, with velocity applied last. An inaccuracy of 0 makes every
        // offset 0.
        Vec3 vector3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * 0.007499999832361937D * (double)inaccuracy, this.f_19796_.m_188583_() * 0.007499999832361937D * (double)inaccuracy, this.f_19796_.m_188583_() * 0.007499999832361937D * (double)inaccuracy).m_82490_(velocity);
        this.m_20256_(vector3d);
        float f = (float)vector3d.m_165925_();
        // The factor 180/π turns the radian results into degrees. The two calls after these then
        // set the same values again from f_19859_ and f_19860_.
        this.m_146922_((float)(Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (double)(180F / (float)Math.PI)));
        this.m_146926_((float)(Mth.m_14136_(vector3d.f_82480_, (double)f) * (double)(180F / (float)Math.PI)));
        this.m_146922_(this.f_19859_);
        this.m_146926_(this.f_19860_);
    }

    public void shootFromRotation(Entity entity, float xRot, float yRot, float yOffset, float velocity, float inaccuracy) {
        // π/180 turns the degree inputs into radians; yOffset is added to xRot only for the
        // vertical component f1.
        float f = -Mth.m_14031_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
        float f1 = -Mth.m_14031_((xRot + yOffset) * ((float)Math.PI / 180F));
        float f2 = Mth.m_14089_(yRot * ((float)Math.PI / 180F)) * Mth.m_14089_(xRot * ((float)Math.PI / 180F));
        this.shoot(f, f1, f2, velocity, inaccuracy);
        // Adds the given entity's velocity, using 0 for its vertical part when entity.m_20096_()
        // is true.
        Vec3 vector3d = entity.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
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

    public boolean m_8028_() {
        // Returns the negation of m_21824_().
        return !this.m_21824_();
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    public void m_6667_(DamageSource cause) {
        // Clears m_21816_ and calls m_7105_(false) before super handles the death.
        this.m_21816_(null);
        this.m_7105_(false);

        super.m_6667_(cause);
    }

    /**
     * These five members store nothing: the getters return 0 and null, and the setters and m_6825_
     * do nothing.
     */
    public int m_6784_() {
        return 0;
    }

    public void m_7870_(int time) {

    }

    public @Nullable UUID m_6120_() {
        return null;
    }

    public void m_6925_(@Nullable UUID target) {

    }

    public void m_6825_() {

    }

    public boolean m_7327_(Entity entityIn) {
        // Latching needs three things: super must report a hit, m_20159_() must be false and the
        // victim must pass m_6084_(). The sound plays for any such hit. If entityIn is not a
        // LivingEntity, the sound still plays but targeted keeps its old value.
        boolean hit = super.m_7327_(entityIn);

        if(hit && !this.m_20159_() && entityIn.m_6084_()) {
            if(entityIn instanceof LivingEntity) {
                this.targeted = (LivingEntity) entityIn;
            }

            this.m_5496_(SoundEvents.f_12314_, 1.0F, 1.0F);
        }

        return hit;
    }

    public boolean shouldShowBaconScreen() {
        return this.f_19804_.m_135370_(SHOULD_SHOW_BACON_SCREEN);
    }

    public void setShouldShowBaconScreen(boolean should) {
        this.f_19804_.m_135381_(SHOULD_SHOW_BACON_SCREEN, should);
    }
}
