// Stand-in für Minecrafts Scoreboard
package net.minecraft.world.scores;

import java.util.Map;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    public final Map<String, Objective> objectives = new ConcurrentHashMap<>();
    public final Map<String, PlayerTeam> teams = new ConcurrentHashMap<>();
    public final Map<Integer, Objective> display = new ConcurrentHashMap<>();

    public Objective m_83477_(String name) { return objectives.get(name); }
    public PlayerTeam m_83489_(String name) { return teams.get(name); }
    public void m_83475_(PlayerTeam team) { teams.values().remove(team); }
    public void m_6546_(String entry, PlayerTeam team) { team.players.add(entry); }
    public void m_7136_(int slot, Objective objective) { display.put(slot, objective); }
    public void m_83479_(String entry, Objective objective) { objective.scores().remove(entry); }

    public Objective.Score m_83471_(String entry, Objective objective) {
        return objective.scores().computeIfAbsent(entry, e -> new Objective.Score());
    }

    public void m_83502_(Objective objective) {
        objectives.values().removeIf(o -> o == objective);
        display.values().removeIf(o -> o == objective);
    }

    /**
     * Returns the existing team for a taken name, where Minecraft throws.
     */
    public PlayerTeam m_83492_(String name) { return teams.computeIfAbsent(name, n -> new PlayerTeam()); }

    /**
     * Returns the existing objective for a taken name, where Minecraft throws; criteria and render
     * type are ignored.
     */
    public Objective m_83436_(String name, ObjectiveCriteria criteria, Component title, ObjectiveCriteria.RenderType type) {
        return objectives.computeIfAbsent(name, n -> new Objective(title, new ConcurrentHashMap<>()));
    }

    public List<String> m_83482_() {
        return objectives.values().stream().flatMap(o -> o.scores().keySet().stream()).distinct().toList();
    }
}
