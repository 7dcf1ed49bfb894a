// Plain stand-in for Minecraft's Scoreboard: only what this mod calls.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Teams by name, and each member's (entity UUID string or player name) team. */
public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByName = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    /** getPlayerTeam: the team with this name, or null */
    public PlayerTeam m_83489_(String name) {
        return name == null ? null : teamsByName.get(name);
    }

    /** addPlayerTeam */
    public PlayerTeam m_83492_(String name) {
        if (teamsByName.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(this, name);
        teamsByName.put(name, team);
        return team;
    }

    /** removePlayerTeam */
    public void m_83475_(PlayerTeam team) {
        // No team-removed hook runs here, unlike Minecraft, where scoreboard subclasses react to
        // the removal.
        teamsByName.remove(team.m_5758_());
        for (String member : team.m_6809_().toArray(new String[0])) {
            teamsByPlayer.remove(member);
            team.removeMember(member);
        }
    }

    /** getPlayerTeams */
    public Collection<PlayerTeam> m_83491_() {
        return teamsByName.values();
    }

    /** addPlayerToTeam: leaves any former team first */
    public boolean m_6546_(String member, PlayerTeam team) {
        java.util.Objects.requireNonNull(team, "team");
        if (m_83500_(member) != null) m_83495_(member);
        teamsByPlayer.put(member, team);
        team.addMember(member);
        return true;
    }

    /** removePlayerFromTeam */
    public boolean m_83495_(String member) {
        PlayerTeam team = teamsByPlayer.remove(member);
        if (team == null) return false;
        team.removeMember(member);
        return true;
    }

    /** getPlayersTeam */
    public PlayerTeam m_83500_(String member) {
        return teamsByPlayer.get(member);
    }
}
