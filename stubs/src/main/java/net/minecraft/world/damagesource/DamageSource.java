// Plain stand-in for Minecraft's DamageSource: only what this mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/**
 * One hit's cause: its damage type (by key), the entity that dealt it directly (the arrow, the
 * mob) and the entity responsible (the shooter, the mob).
 */
public class DamageSource {
    private final ResourceKey<DamageType> key;
    private final DamageType type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> key, DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.key = key;
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> key, DamageType type, @Nullable Entity entity) {
        this(key, type, entity, entity);
    }

    public DamageSource(ResourceKey<DamageType> key, DamageType type) {
        this(key, type, null, null);
    }

    /** is(key): whether this hit is of that damage type. */
    public boolean m_276093_(ResourceKey<DamageType> typeKey) {
        return this.key == typeKey;
    }

    /** type */
    public DamageType m_269150_() {
        return this.type;
    }

    /** getMsgId */
    public String m_19385_() {
        return this.type.msgId();
    }

    /** getEntity: the one responsible. */
    @Nullable
    public Entity m_7639_() {
        return this.causingEntity;
    }

    /** getDirectEntity */
    @Nullable
    public Entity m_7640_() {
        return this.directEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.type.msgId() + ")";
    }
}
