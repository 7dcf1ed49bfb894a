// Plain stand-in for Minecraft's Witch: only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

/** Throws splash potions of harming at players within 10 blocks. */
public class Witch extends Raider implements RangedAttackMob {

    public Witch(EntityType<? extends Witch> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 26.0D).m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 60, 10.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        // Minecraft's Witch does not strike back at a raider that hurts it; this goal makes no
        // such exception.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
    }

    /** performRangedAttack: a harming potion aimed a little above the target, leading its motion. */
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        double dx = target.m_20185_() + target.m_20184_().f_82479_ - this.m_20185_();
        double dy = target.m_20188_() - 1.1D - this.m_20186_();
        double dz = target.m_20189_() + target.m_20184_().f_82481_ - this.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        ThrownPotion potion = new ThrownPotion(this.m_9236_(), this);
        // This stub always throws harming. Minecraft's Witch throws slowness, poison or weakness
        // depending on range and the target's effects, and heals raider allies, using harming only
        // as the fallback.
        potion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43582_));
        potion.m_146926_(-20.0F);
        potion.m_6686_(dx, dy + distance * 0.2D, dz, 0.75F, 8.0F);
        this.m_9236_().m_7967_(potion);
    }
}
