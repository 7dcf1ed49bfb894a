package com.norravan.foodbosses.icecream;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import com.norravan.foodbosses.entities.AbstractIceCreamFood;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import standin.ExampleHost;

/** A fresh host world for the ice cream tests, and the few looks into it they share. */
final class IceCreamWorld {
    /**
     * Static helpers only, never instantiated.
     */
    private IceCreamWorld() {
    }

    /**
     * Every call gives a new world from target/test-run, so a test can call it again to start
     * over.
     */
    static ExampleHost load() {
        return ExampleHost.load(Path.of("target", "test-run"));
    }

    /**
     * Keeps every listed entity of the type or a subclass, in host order. Unlike ItemsTest.all, it
     * does not filter on m_213877_.
     */
    static <T extends Entity> List<T> all(ExampleHost host, Class<T> type) {
        return host.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Amplifier of the slowness on the entity, or -1 without it. */
    static int slowness(LivingEntity entity) {
        // Takes the first slowness found. Amplifiers count from 0, so 2 means slowness III.
        return entity.m_21220_().stream().filter(e -> e.m_19544_() == MobEffects.f_19597_).mapToInt(MobEffectInstance::m_19564_)
                .findFirst().orElse(-1);
    }

    /** The bowl a minion follows (a field the mod keeps to itself). */
    static Mob owner(AbstractIceCreamFood food) throws ReflectiveOperationException {
        // Looked up by name, so renaming the mod's field breaks this at run time.
        Field f = AbstractIceCreamFood.class.getDeclaredField("iceCreamBowl");
        f.setAccessible(true);
        return (Mob) f.get(food);
    }

    static void tick(ExampleHost host, int n) {
        host.run("tick " + n);
    }
}
