// Plain stand-in for Minecraft's Potions: only what this mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/** The potions the mod throws, registered under their minecraft: ids. */
public final class Potions {
    /**
     * Only these nine potions are registered here, while the game also has long and strong kinds
     * and others such as night vision, none of which has an entry in this registry.
     */
    static final ForgeRegistry<Potion> REGISTRY = RegistryManager.ACTIVE.getRegistry(ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "potion")));

    /** EMPTY */
    public static final Potion f_43598_ = register("empty", new Potion());
    /** SWIFTNESS */
    public static final Potion f_43612_ = register("swiftness", new Potion(new MobEffectInstance(MobEffects.f_19596_, 3600)));
    /** SLOWNESS */
    public static final Potion f_43615_ = register("slowness", new Potion(new MobEffectInstance(MobEffects.f_19597_, 1800)));
    /** HEALING */
    public static final Potion f_43623_ = register("healing", new Potion(new MobEffectInstance(MobEffects.f_19601_, 1)));
    /** HARMING */
    public static final Potion f_43582_ = register("harming", new Potion(new MobEffectInstance(MobEffects.f_19602_, 1)));
    /** POISON */
    public static final Potion f_43584_ = register("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900)));
    /** REGENERATION */
    public static final Potion f_43587_ = register("regeneration", new Potion(new MobEffectInstance(MobEffects.f_19605_, 900)));
    /** STRENGTH */
    public static final Potion f_43590_ = register("strength", new Potion(new MobEffectInstance(MobEffects.f_19600_, 3600)));
    /** WEAKNESS */
    public static final Potion f_43593_ = register("weakness", new Potion(new MobEffectInstance(MobEffects.f_19613_, 1800)));

    private Potions() {}

    private static Potion register(String name, Potion potion) {
        REGISTRY.register(new ResourceLocation("minecraft", name), potion);
        return potion;
    }
}
