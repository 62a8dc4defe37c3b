// Stand-in für Minecrafts PlayerTeam: ein Team mit Mitgliedern
package net.minecraft.world.scores;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PlayerTeam {
    public final String name;
    public final Set<String> players = ConcurrentHashMap.newKeySet();
    public volatile Team.Visibility nameTags = Team.Visibility.ALWAYS;

    public PlayerTeam(String name) { this.name = name; }
    public void m_83346_(Team.Visibility visibility) { nameTags = visibility; }
}
