// Plain stand-in for Minecraft's DamageTypes: only what this mod calls.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla damage type keys, and the types the game's built-in data gives them. */
public final class DamageTypes {
    /**
     * Stub-only table, filled by register as each key is created. Its types keep only message id,
     * scaling and exhaustion, so effects and death message types from the game's data are absent.
     */
    static final Map<ResourceKey<DamageType>, DamageType> BUILTIN = new LinkedHashMap<>();

    /** IN_WALL */
    public static final ResourceKey<DamageType> f_268612_ = register("in_wall", new DamageType("inWall", 0.0F));
    /** FALL */
    public static final ResourceKey<DamageType> f_268671_ = register("fall", new DamageType("fall", 0.0F));
    /** DROWN */
    public static final ResourceKey<DamageType> f_268722_ = register("drown", new DamageType("drown", 0.0F));
    /** FELL_OUT_OF_WORLD */
    public static final ResourceKey<DamageType> f_268724_ = register("out_of_world", new DamageType("outOfWorld", 0.0F));
    /** GENERIC_KILL */
    public static final ResourceKey<DamageType> f_286979_ = register("generic_kill", new DamageType("genericKill", 0.0F));

    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", new DamageType("onFire", 0.0F));
    public static final ResourceKey<DamageType> GENERIC = register("generic", new DamageType("generic", 0.0F));
    public static final ResourceKey<DamageType> MAGIC = register("magic", new DamageType("magic", 0.0F));
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", new DamageType("mob", 0.1F));
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", new DamageType("player", 0.1F));
    public static final ResourceKey<DamageType> MOB_PROJECTILE = register("mob_projectile", new DamageType("mob", 0.1F));
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", new DamageType("indirectMagic", 0.0F));
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion", new DamageType("explosion", "always", 0.1F));
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = register("player_explosion", new DamageType("explosion.player", "always", 0.1F));

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> register(String path, DamageType type) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", path));
        BUILTIN.put(key, type);
        return key;
    }
}
