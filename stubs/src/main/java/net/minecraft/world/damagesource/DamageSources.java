// Plain stand-in for Minecraft's DamageSources: only what this mod calls.
package net.minecraft.world.damagesource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

/**
 * Builds damage sources for one level. A key resolves through the damage_type registry: a
 * data-driven `data/<namespace>/damage_type/<path>.json` on the classpath (message_id, scaling,
 * exhaustion), else the vanilla built-in type; an unknown key throws.
 */
public class DamageSources {
    /**
     * Types are cached per instance on first use of each key; the game looks them up in the
     * damage_type registry it was built with.
     */
    private final Map<ResourceKey<DamageType>, DamageType> resolved = new HashMap<>();

    /**
     * Takes no registry access, unlike the game's constructor; types come from classpath JSON or
     * the built-in table instead.
     */
    public DamageSources() {
    }

    /** The damage type registered under the key. */
    private DamageType type(ResourceKey<DamageType> key) {
        DamageType type = this.resolved.get(key);
        if (type == null) {
            type = load(key);
            this.resolved.put(key, type);
        }
        return type;
    }

    private static DamageType load(ResourceKey<DamageType> key) {
        ResourceLocation id = key.m_135782_();
        String path = "data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = DamageSources.class.getClassLoader();
        }
        // Only resources on the classpath are read, not data packs loaded into a world; a file
        // found here wins over the built-in type.
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return parse(JsonParser.parseReader(reader).getAsJsonObject(), path);
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Bad damage type " + id + " in " + path + ": " + e.getMessage(), e);
        }
        DamageType builtin = DamageTypes.BUILTIN.get(key);
        if (builtin == null) {
            throw new IllegalStateException("Missing key in " + key);
        }
        return builtin;
    }

    private static DamageType parse(JsonObject json, String path) {
        JsonElement msgId = json.get("message_id");
        JsonElement exhaustion = json.get("exhaustion");
        JsonElement scaling = json.get("scaling");
        if (msgId == null || exhaustion == null || scaling == null) {
            throw new IllegalArgumentException(path + " needs message_id, scaling and exhaustion");
        }
        String scalingName = scaling.getAsString();
        if (!scalingName.equals("never") && !scalingName.equals("always") && !scalingName.equals("when_caused_by_living_non_player")) {
            throw new IllegalArgumentException(path + ": unknown scaling " + scalingName);
        }
        // Only message_id, scaling and exhaustion are read; the game's damage type JSON also
        // allows effects and death_message_type, which are ignored here.
        return new DamageType(msgId.getAsString(), scalingName, exhaustion.getAsFloat());
    }

    /** source(key) */
    public DamageSource m_269079_(ResourceKey<DamageType> key) {
        return new DamageSource(key, type(key));
    }

    /** source(key, entity): dealt and caused by the entity. */
    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(key, type(key), entity);
    }

    /** source(key, direct, causing) */
    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(key, type(key), directEntity, causingEntity);
    }

    /** generic */
    public DamageSource m_269264_() {
        return m_269079_(DamageTypes.GENERIC);
    }

    /** genericKill (/kill): bypasses invulnerability */
    public DamageSource m_287172_() {
        return m_269079_(DamageTypes.f_286979_);
    }

    /** fellOutOfWorld */
    public DamageSource m_269341_() {
        return m_269079_(DamageTypes.f_268724_);
    }

    /** magic */
    public DamageSource m_269425_() {
        return m_269079_(DamageTypes.MAGIC);
    }

    /** onFire */
    public DamageSource m_269549_() {
        return m_269079_(DamageTypes.ON_FIRE);
    }

    /** inWall */
    public DamageSource m_269318_() {
        return m_269079_(DamageTypes.f_268612_);
    }

    /** fall */
    public DamageSource m_268989_() {
        return m_269079_(DamageTypes.f_268671_);
    }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    /** playerAttack */
    public DamageSource m_269075_(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    /** mobProjectile(projectile, shooter) */
    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity shooter) {
        return source(DamageTypes.MOB_PROJECTILE, projectile, shooter);
    }

    /** indirectMagic(direct, causing) */
    public DamageSource indirectMagic(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return source(DamageTypes.INDIRECT_MAGIC, directEntity, causingEntity);
    }

    /** explosion(explosion): from its direct source, blamed on its indirect one. */
    public DamageSource m_269093_(@Nullable Explosion explosion) {
        return explosion != null
                ? this.explosion(explosion.getDirectSourceEntity(), explosion.getIndirectSourceEntity())
                : this.explosion(null, null);
    }

    /** explosion(direct, causing): a player's explosion when a player caused it. */
    public DamageSource explosion(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return source(causingEntity instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, directEntity, causingEntity);
    }
}
