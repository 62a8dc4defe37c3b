// Stand-in für Minecrafts PlayerTeam
package net.minecraft.world.scores;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No name or scoreboard, unlike Minecraft's team.
 */
public class PlayerTeam {
    public final Set<String> players = ConcurrentHashMap.newKeySet();
    public Team.Visibility nameTags;

    public void m_83346_(Team.Visibility visibility) { nameTags = visibility; }
}
