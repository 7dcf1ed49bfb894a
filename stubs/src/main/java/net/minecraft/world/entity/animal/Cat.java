// Plain stand-in for Minecraft's Cat: only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Wanders about; toy villagers keep away from it. */
public class Cat extends TamableAnimal {
    public Cat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
    }

    /** getBreedOffspring */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return EntityType.CAT.m_20615_(level);
    }

    /** removeWhenFarAway: cats stay. */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Cats never despawn in this stub, unlike Minecraft's Cat, which lets an untamed cat
        // despawn once it has lived more than 2400 ticks.
        return false;
    }
}
