// Stand-in für Minecrafts GameRules
package net.minecraft.world.level;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final String f_46133_ = "keepInventory";
    private final Map<String, BooleanValue> rules = new ConcurrentHashMap<>();

    /**
     * Creates any unknown key as false; Minecraft's rules are a fixed set with their own defaults.
     */
    public BooleanValue m_46170_(String key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }

    public static class BooleanValue {
        public boolean value;

        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
