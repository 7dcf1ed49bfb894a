/*
 * A healthy-food mob that throws CherryEntity projectiles at its target. ThrowCherryGoal starts
 * when attackTimer is 0, sets the timer to 40 and calls m_7605_ with byte 4, and m_7822_ sets the
 * same 40 when it is given 4. m_8107_ counts the timer down, the goal spawns a cherry when it
 * reads 10, and the goal keeps running until the timer reaches 0. Targets must pass the
 * TARGET_ENTITIES goal filter and also m_6779_.
 */
package com.norravan.foodbosses.entities;

import com.norravan.foodbosses.config.FoodBossesConfig;
import com.norravan.foodbosses.init.ModEntityTypes;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CherriesEntity extends AbstractHealthyFood {
    /**
     * Throw cooldown and animation counter shared by ThrowCherryGoal, m_8107_ and m_7822_; it
     * never drops below 0.
     */
    private int attackTimer;

    public CherriesEntity(EntityType<? extends AbstractHealthyFood> type, Level worldIn) {
        super(type, worldIn);
    }

    protected void m_8099_() {
        super.m_8099_();
        // The throw goal sits at priority 0, ahead of melee at 2.
        this.f_21345_.m_25352_(0, new CherriesEntity.ThrowCherryGoal());
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, AbstractHealthyFood.class)).m_26044_());
        // Scans for LivingEntity candidates with TARGET_ENTITIES; m_6779_ then filters the result
        // further.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, false, false, TARGET_ENTITIES));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22281_, 0.0D).m_22268_(Attributes.f_22277_, 50.0D);
    }

    public boolean m_6779_(LivingEntity target) {
        // On top of super, the target must be an Enemy or appear in the healthy-food list. The
        // list is checked with m_20078_() and with the key from
        // EntityType.m_20613_(...).m_135827_(), so either form matches.
        return super.m_6779_(target) && (target instanceof Enemy || FoodBossesConfig.healthyFoodsTarget.get().contains(target.m_20078_()) || FoodBossesConfig.healthyFoodsTarget.get().contains(EntityType.m_20613_(target.m_6095_()).m_135827_()));
    }

    protected void m_8097_() {
        super.m_8097_();
    }

    public void m_8119_() {
        super.m_8119_();
    }

    public void m_8107_() {
        super.m_8107_();

        // The guard stops the counter at 0, the value ThrowCherryGoal needs before it can start
        // again.
        if(this.attackTimer > 0) {
            --this.attackTimer;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id) {
        // Event byte 4 resets the timer to 40, matching m_8056_; other bytes go to super.
        if(id == 4) {
            this.attackTimer = 40;
        } else {
            super.m_7822_(id);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public int getAttackTimer() {
        return this.attackTimer;
    }

    class ThrowCherryGoal extends Goal {
        public ThrowCherryGoal() {
            // Claims the JUMP, LOOK and MOVE flags, so goals needing any of them wait while a
            // throw runs.
            this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.LOOK, Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // Besides a finished cooldown, the goal needs a non-null target, m_20280_ below 72.0
            // and m_142582_ true.
            return CherriesEntity.this.attackTimer == 0 && CherriesEntity.this.m_5448_() != null && CherriesEntity.this.m_20280_(CherriesEntity.this.m_5448_()) < 72.0D && CherriesEntity.this.m_142582_(CherriesEntity.this.m_5448_());
        }

        public boolean m_8045_() {
            // The goal stays active until 40 decrements in m_8107_ bring the timer back to 0.
            return CherriesEntity.this.attackTimer > 0;
        }

        public void m_8056_() {
            CherriesEntity.this.attackTimer = 40;
            CherriesEntity.this.m_9236_().m_7605_(CherriesEntity.this, (byte)4);
        }

        public void m_8037_() {
            CherriesEntity.this.m_21573_().m_26573_();
            if(CherriesEntity.this.m_5448_() != null) {
                CherriesEntity.this.m_21563_().m_24960_(CherriesEntity.this.m_5448_(), 30.0F, 30.0F);
            }

            // Release the cherry partway through the throw animation
            if(CherriesEntity.this.attackTimer == 10) {
                // Starting from 40, the timer reads 10 after 30 decrements, so this block runs
                // once per throw.
                CherriesEntity.this.m_5496_(SoundEvents.f_12553_, 1.0F, 1.0F);

                // A cherry is created and added only when m_9236_().f_46443_ is false. m_20615_
                // may return null, and the assert checks this only when assertions are enabled.
                if(!CherriesEntity.this.m_9236_().f_46443_) {
                    CherryEntity cherryEntity = ModEntityTypes.Cherry.get().m_20615_(CherriesEntity.this.m_9236_());
                    assert cherryEntity != null;

                    cherryEntity.m_6034_(CherriesEntity.this.m_20185_(), CherriesEntity.this.m_20186_(), CherriesEntity.this.m_20189_());
                    // Recording the shooter lets CherryEntity pass this mob into the damage source
                    // of its hits.
                    cherryEntity.setShooter(CherriesEntity.this);

                    if(CherriesEntity.this.m_5448_() != null) {
                        cherryEntity.m_21563_().m_24960_(CherriesEntity.this.m_5448_(), 30.0F, 30.0F);
                    }

                    // Aimed from this mob's m_146909_() and f_20885_ with yOffset 0, velocity 1.0
                    // and inaccuracy 0.3. shootFromRotation also stores the resulting velocity in
                    // the cherry's acceleration fields.
                    cherryEntity.shootFromRotation(CherriesEntity.this, CherriesEntity.this.m_146909_(), CherriesEntity.this.f_20885_, 0.0F, 1.0F, 0.3F);
                    CherriesEntity.this.m_9236_().m_7967_(cherryEntity);
                }
            }

            CherriesEntity.this.f_21344_.m_26573_();
        }
    }
}
