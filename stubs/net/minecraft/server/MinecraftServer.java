// Stand-in für Minecrafts MinecraftServer
package net.minecraft.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();
    private final Level overworld = new Level();
    private final Scoreboard scoreboard = new Scoreboard();

    public GameRules m_129900_() { return gameRules; }
    public PlayerList m_6846_() { return playerList; }
    public Level m_129783_() { return overworld; }
    public Scoreboard m_129896_() { return scoreboard; }

    // Ohne eigenen Server-Thread
    public void execute(Runnable task) { task.run(); }

    public static class PlayerList {
        private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

        public List<ServerPlayer> m_11314_() { return players; }

        /**
         * The overlay flag is ignored; in Minecraft true shows the message above the hotbar rather
         * than in chat.
         */
        public void m_240416_(Component message, boolean overlay) {
            System.out.println("[an alle] " + message);
            players.forEach(p -> p.messages.add(message.toString()));
        }
    }

    public static class Level {
        private final WorldBorder border = new WorldBorder();

        public WorldBorder m_6857_() { return border; }
        public boolean m_5776_() { return false; }
    }

    public static class WorldBorder {
        public volatile double x, z, to = 59999968;
        private double from = to;
        private long start, millis;

        public void m_61949_(double x, double z) { this.x = x; this.z = z; }

        public synchronized void m_61917_(double size) { m_61919_(size, size, 0); }

        public synchronized double m_61959_() {
            long passed = System.currentTimeMillis() - start;
            return passed >= millis ? to : from + (to - from) * passed / millis;
        }

        public synchronized void m_61919_(double from, double to, long millis) {
            this.from = from;
            this.to = to;
            this.millis = millis;
            start = System.currentTimeMillis();
        }
    }
}
