/*
 * Holds one camera shake as four synced values on a marker entity. cameraShake builds and adds it
 * on the server, m_8097_ registers the values with zero defaults, and every getter and setter goes
 * through the synced data, so clients read the numbers the server set. m_8119_ compares the
 * entity's tick count with duration plus fade duration and removes it on the server when they run
 * out. m_7378_ and m_7380_ store the four values under fixed keys, so a saved shake comes back
 * with the same settings.
 */
package com.norravan.foodbosses.entities.misc;

import com.norravan.foodbosses.init.ModEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * An invisible marker that carries one camera shake to the clients near it. The values are synced
 * so each client can work out its own shake; the server removes the marker once the shake and its
 * fade are over.
 */
public class CameraShakeEntity extends Entity
{
    /**
     * The four accessors are defined against this class in this order. Radius and magnitude are
     * floats; both durations are ints counted in the same ticks as f_19797_.
     */
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> MAGNITUDE = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DURATION = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FADE_DURATION = SynchedEntityData.m_135353_(CameraShakeEntity.class, EntityDataSerializers.f_135028_);

    public CameraShakeEntity(EntityType<? extends CameraShakeEntity> type, Level worldIn)
    {
        super(type, worldIn);
        this.m_20242_(true);
    }

    /**
     * Safe to call on both sides: only the server adds the shake, and it reaches the clients as an
     * entity.
     */
    public static void cameraShake(Level level, Vec3 pos, float radius, float magnitude, int duration, int fadeDuration)
    {
        // Example: cameraShake(level, pos, 10, 1, 20, 10) makes a marker that holds magnitude 1
        // for 20 ticks and is gone once its tick count reaches 30.
        if (!level.f_46443_)
        {
            // All four values and the position are set before m_7967_ adds the entity. Added with
            // the zero defaults, it would be removed on its first tick, since 0 >= 0 + 0.
            CameraShakeEntity cameraShake = ModEntityTypes.CameraShake.get().m_20615_(level);
            assert cameraShake != null;
            cameraShake.setRadius(radius);
            cameraShake.setMagnitude(magnitude);
            cameraShake.setDuration(duration);
            cameraShake.setFadeDuration(fadeDuration);
            cameraShake.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            level.m_7967_(cameraShake);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        // Forge's spawning packet lets clients create the marker from the mod's own entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_()
    {
        // Every value starts at zero. A marker spawned without setting them, as by a summon, has a
        // radius no viewer is within, and the server removes it on its first tick.
        this.f_19804_.m_135372_(RADIUS, 0.0F);
        this.f_19804_.m_135372_(MAGNITUDE, 0.0F);
        this.f_19804_.m_135372_(DURATION, 0);
        this.f_19804_.m_135372_(FADE_DURATION, 0);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // The shake lasts its full duration, then fades out over the fade duration.
        if (!this.m_9236_().f_46443_ && this.f_19797_ >= this.getDuration() + this.getFadeDuration())
        {
            // Example: with duration 20 and fade 10 it stays until f_19797_ reaches 30. The check
            // is skipped on clients, so only the server removes it.
            this.m_146870_();
        }
    }

    @Override
    public void m_7378_(CompoundTag compound)
    {
        // Uses the same four keys as m_7380_. A missing key reads as 0, which can end the shake on
        // its next tick.
        this.setRadius(compound.m_128457_("radius"));
        this.setMagnitude(compound.m_128457_("magnitude"));
        this.setDuration(compound.m_128451_("duration"));
        this.setFadeDuration(compound.m_128451_("fade_duration"));
    }

    @Override
    public void m_7380_(CompoundTag compound)
    {
        compound.m_128350_("radius", this.getRadius());
        compound.m_128350_("magnitude", this.getMagnitude());
        compound.m_128405_("duration", this.getDuration());
        compound.m_128405_("fade_duration", this.getFadeDuration());
    }

    public float getRadius()
    {
        // Reads the synced value, so on a client this is the number the server last sent.
        return this.f_19804_.m_135370_(RADIUS);
    }

    public void setRadius(float radius)
    {
        // Writes through the synced data rather than a plain field, so the change is sent to
        // clients tracking the marker.
        this.f_19804_.m_135381_(RADIUS, radius);
    }

    public float getMagnitude()
    {
        return this.f_19804_.m_135370_(MAGNITUDE);
    }

    public void setMagnitude(float magnitude)
    {
        this.f_19804_.m_135381_(MAGNITUDE, magnitude);
    }

    public int getDuration()
    {
        return this.f_19804_.m_135370_(DURATION);
    }

    public void setDuration(int duration)
    {
        this.f_19804_.m_135381_(DURATION, duration);
    }

    public int getFadeDuration()
    {
        return this.f_19804_.m_135370_(FADE_DURATION);
    }

    public void setFadeDuration(int fadeDuration)
    {
        this.f_19804_.m_135381_(FADE_DURATION, fadeDuration);
    }
}
