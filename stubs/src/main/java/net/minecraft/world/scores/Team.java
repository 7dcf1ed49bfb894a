// Plain stand-in for Minecraft's Team: only what this mod calls.
package net.minecraft.world.scores;

import java.util.Collection;

public abstract class Team {
    /** getName */
    public abstract String m_5758_();

    /** getPlayers */
    public abstract Collection<String> m_6809_();

    /** isAllowFriendlyFire */
    public abstract boolean m_6260_();

    /** isAlliedTo */
    public boolean m_83536_(Team other) {
        return other != null && this == other;
    }
}
