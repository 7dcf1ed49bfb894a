// Plain stand-in for Minecraft's ThrownPotion: only what this mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A splash potion in flight: on impact every living entity within 4 blocks gets its effects. */
public class ThrownPotion extends Projectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }

    public ThrownPotion(Level level, LivingEntity owner) {
        this(EntityType.POTION, level);
        this.m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
        this.m_5602_(owner);
    }

    /** setItem */
    public void m_37446_(ItemStack stack) {
        this.item = stack;
    }

    /** getItem */
    @Override
    public ItemStack m_7846_() {
        return item;
    }

    @Override
    protected float gravity() {
        return 0.05F;
    }

    @Override
    protected void onHit(@Nullable Entity hitEntity, Vec3 where) {
        if (this.m_9236_().f_46443_) {
            return;
        }
        this.m_6034_(where.f_82479_, where.f_82480_, where.f_82481_);
        Entity owner = this.m_19749_();
        // Only the splash effects are applied here: the game also handles water bottles, lingering
        // clouds and impact particles, and skips entities that potions cannot affect.
        for (Entity entity : this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(4.0D, 2.0D, 4.0D),
                e -> e instanceof LivingEntity)) {
            LivingEntity living = (LivingEntity) entity;
            double distanceSqr = this.m_20280_(living);
            if (distanceSqr >= 16.0D) {
                continue;
            }
            double scale = living == hitEntity ? 1.0D : 1.0D - Math.sqrt(distanceSqr) / 4.0D;
            for (MobEffectInstance instance : PotionUtils.m_43547_(item)) {
                MobEffect effect = instance.m_19544_();
                if (effect.m_8093_()) {
                    effect.m_19461_(this, owner, living, instance.m_19564_(), scale);
                } else {
                    int duration = (int) (scale * instance.m_19557_() + 0.5D);
                    if (duration > 20) {
                        living.m_7292_(new MobEffectInstance(effect, duration, instance.m_19564_(),
                                instance.m_19571_(), instance.m_19572_()));
                    }
                }
            }
        }
        this.m_146870_();
    }
}
