// Plain stand-in for Minecraft's BossEvent: only what this mod calls.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;
    protected BossBarOverlay overlay;
    protected boolean darkenScreen;
    protected boolean playBossMusic;
    protected boolean createWorldFog;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    /** getId */
    public UUID m_18860_() {
        return id;
    }

    /** getName */
    public Component m_18861_() {
        return name;
    }

    /** setName */
    public void m_6456_(Component name) {
        this.name = name;
    }

    /** getProgress */
    public float m_142717_() {
        return progress;
    }

    /** setProgress */
    public void m_142711_(float progress) {
        this.progress = progress;
    }

    /** getColor */
    public BossBarColor m_18862_() {
        return color;
    }

    /** setColor */
    public void m_6451_(BossBarColor color) {
        this.color = color;
    }

    /** getOverlay */
    public BossBarOverlay m_18863_() {
        return overlay;
    }

    /** setOverlay */
    public void m_5648_(BossBarOverlay overlay) {
        this.overlay = overlay;
    }

    /** shouldDarkenScreen */
    public boolean m_18864_() {
        return darkenScreen;
    }

    /** setDarkenScreen */
    public BossEvent m_7003_(boolean darken) {
        this.darkenScreen = darken;
        return this;
    }

    /** setPlayBossMusic */
    public BossEvent m_7005_(boolean music) {
        this.playBossMusic = music;
        return this;
    }

    /** setCreateWorldFog */
    public BossEvent m_7006_(boolean fog) {
        this.createWorldFog = fog;
        return this;
    }

    /**
     * The colors here are bare constants; the game's colors also carry a name and a text
     * formatting, and its overlays a name.
     */
    public enum BossBarColor {
        PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
    }
}
