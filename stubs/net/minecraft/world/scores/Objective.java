// Stand-in für Minecrafts Objective
package net.minecraft.world.scores;

import java.util.Map;

import net.minecraft.network.chat.Component;

/**
 * Scores live on the objective here; in Minecraft the scoreboard holds them.
 */
public record Objective(Component title, Map<String, Score> scores) {
    public static class Score {
        public volatile int value;

        public void m_83402_(int value) { this.value = value; }
    }
}
