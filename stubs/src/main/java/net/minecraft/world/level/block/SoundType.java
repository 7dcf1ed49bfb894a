// Plain stand-in for Minecraft's SoundType: only what this mod calls.
package net.minecraft.world.level.block;

/** A block's sound set; only a label here, since sounds have no effect. */
public class SoundType {
    /**
     * Every set here has volume and pitch 1.0 and no sounds, unlike Minecraft's.
     */
    public static final SoundType f_56718_ = new SoundType("f_56718_", 1.0F, 1.0F);
    public static final SoundType f_56736_ = new SoundType("f_56736_", 1.0F, 1.0F);
    public static final SoundType f_56740_ = new SoundType("f_56740_", 1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType("f_56742_", 1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType("f_56743_", 1.0F, 1.0F);
    public static final SoundType f_56745_ = new SoundType("f_56745_", 1.0F, 1.0F);

    private final String name;
    private final float volume;
    private final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** getVolume */
    public float m_56773_() {
        return volume;
    }

    /** getPitch */
    public float m_56774_() {
        return pitch;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
