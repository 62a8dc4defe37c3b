// Stand-in für Minecrafts ServerBossEvent
package net.minecraft.server.level;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent {
    public volatile Component name;
    public volatile BossEvent.BossBarColor color;
    public volatile float progress = 1;
    public final Set<ServerPlayer> players = ConcurrentHashMap.newKeySet();

    /**
     * The overlay argument is dropped; Minecraft's boss event keeps it.
     */
    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
    }

    public void m_6451_(BossEvent.BossBarColor color) { this.color = color; }
    public void m_142711_(float progress) { this.progress = progress; }
    public void m_6456_(Component name) { this.name = name; }

    public void m_6543_(ServerPlayer player) {
        players.add(player);
        player.bossBars.add(this);
    }

    public void m_7706_() {
        players.forEach(p -> p.bossBars.remove(this));
        players.clear();
    }
}
