// Plain stand-in for Minecraft's PlayerTeam: only what this mod calls.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private boolean allowFriendlyFire = true;

    public PlayerTeam(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    /** getScoreboard */
    public Scoreboard m_288224_() {
        return scoreboard;
    }

    @Override
    public String m_5758_() {
        return name;
    }

    @Override
    public Collection<String> m_6809_() {
        return Collections.unmodifiableSet(players);
    }

    // Membership is changed only through the Scoreboard, which keeps its name -> team map in step.
    void addMember(String member) {
        players.add(member);
    }

    void removeMember(String member) {
        players.remove(member);
    }

    @Override
    public boolean m_6260_() {
        return allowFriendlyFire;
    }

    /** setAllowFriendlyFire */
    public void m_83355_(boolean allow) {
        // Only stores the flag. Minecraft's setter also tells the scoreboard that the team
        // changed.
        this.allowFriendlyFire = allow;
    }

    @Override
    public String toString() {
        return "PlayerTeam{" + name + "=" + players + "}";
    }
}
