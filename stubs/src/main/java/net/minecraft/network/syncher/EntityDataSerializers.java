// Plain stand-in for Minecraft's EntityDataSerializers: only what this mod calls.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class EntityDataSerializers {
    /**
     * These serializers have empty bodies, so unlike the game's they cannot write or read a value
     * to a network buffer; only the CompoundTag one overrides copy.
     */
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Component> f_135031_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<Component>> f_135032_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() {
        @Override
        public CompoundTag m_7020_(CompoundTag value) {
            return value.m_6426_();
        }
    };

    private EntityDataSerializers() {
    }
}
