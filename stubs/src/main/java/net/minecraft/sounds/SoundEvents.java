// Plain stand-in for Minecraft's SoundEvents: only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod names. Their ids are labels made from the field names: sounds have no effect here. */
public final class SoundEvents {
    public static final SoundEvent f_11685_ = register("f_11685_");
    public static final SoundEvent f_11750_ = register("f_11750_");
    public static final SoundEvent f_11751_ = register("f_11751_");
    public static final SoundEvent f_11753_ = register("f_11753_");
    public static final SoundEvent f_11754_ = register("f_11754_");
    public static final SoundEvent f_11780_ = register("f_11780_");
    public static final SoundEvent f_11852_ = register("f_11852_");
    public static final SoundEvent f_11862_ = register("f_11862_");
    public static final SoundEvent f_11868_ = register("f_11868_");
    public static final SoundEvent f_11874_ = register("f_11874_");
    public static final SoundEvent f_11908_ = register("f_11908_");
    public static final SoundEvent f_11910_ = register("f_11910_");
    public static final SoundEvent f_11913_ = register("f_11913_");
    public static final SoundEvent f_11915_ = register("f_11915_");
    public static final SoundEvent f_11967_ = register("f_11967_");
    public static final SoundEvent f_12012_ = register("f_12012_");
    public static final SoundEvent f_12019_ = register("f_12019_");
    public static final SoundEvent f_12056_ = register("f_12056_");
    public static final SoundEvent f_12070_ = register("f_12070_");
    public static final SoundEvent f_12090_ = register("f_12090_");
    public static final SoundEvent f_12314_ = register("f_12314_");
    public static final SoundEvent f_12317_ = register("f_12317_");
    public static final SoundEvent f_12318_ = register("f_12318_");
    public static final SoundEvent f_12473_ = register("f_12473_");
    public static final SoundEvent f_12479_ = register("f_12479_");
    public static final SoundEvent f_12503_ = register("f_12503_");
    public static final SoundEvent f_12505_ = register("f_12505_");
    public static final SoundEvent f_12506_ = register("f_12506_");
    public static final SoundEvent f_12512_ = register("f_12512_");
    public static final SoundEvent f_12541_ = register("f_12541_");
    public static final SoundEvent f_12553_ = register("f_12553_");
    public static final SoundEvent f_12599_ = register("f_12599_");
    public static final SoundEvent f_12600_ = register("f_12600_");
    public static final SoundEvent f_12609_ = register("f_12609_");
    public static final SoundEvent f_12616_ = register("f_12616_");
    public static final Holder.Reference<SoundEvent> f_12210_ = registerForHolder("f_12210_");

    private SoundEvents() {
    }

    /**
     * Unlike the game's SoundEvents, nothing is put in a sound event registry here; each event is
     * only built, with the variable range.
     */
    private static SoundEvent register(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name.toLowerCase()));
    }

    /**
     * The holder is built directly around a fresh event rather than taken from the game's sound
     * event registry.
     */
    private static Holder.Reference<SoundEvent> registerForHolder(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name.toLowerCase());
        return new Holder.Reference<>(id, SoundEvent.m_262824_(id));
    }
}
