// Stand-in für Minecrafts ServerPlayer
package net.minecraft.server.level;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {
    private final MinecraftServer server;
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    public volatile Vec3 pos;
    public GameType mode = GameType.CREATIVE;
    public int permissionLevel;
    public final Map<String, MobEffectInstance> effects = new ConcurrentHashMap<>();
    public final List<ItemStack> items = new CopyOnWriteArrayList<>();
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final Map<String, Integer> sounds = new ConcurrentHashMap<>();
    public final Set<ServerBossEvent> bossBars = ConcurrentHashMap.newKeySet();
    public final Menu f_36095_ = new Menu(new CopyOnWriteArrayList<>());
    public final Connection f_8906_ = new Connection();

    public ServerPlayer(MinecraftServer server, String name, Vec3 pos) {
        this.server = server;
        this.name = name;
        this.pos = pos;
    }

    public String m_6302_() { return name; }
    public String toString() { return name; }
    public void m_143403_(GameType mode) { this.mode = mode; }
    public void m_6021_(double x, double y, double z) { pos = new Vec3(x, y, z); }
    /**
     * Replaces any effect of the same name; Minecraft's method merges with an existing one,
     * keeping the stronger or longer.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); }
    public void m_21195_(String effect) { effects.remove(effect); }
    public Inventory m_150109_() { return new Inventory(); }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return pos; }
    public MinecraftServer m_20194_() { return server; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    /**
     * Counts plays per sound name instead of sending a sound packet; volume and pitch are dropped.
     */
    public void m_6330_(String sound, SoundSource source, float volume, float pitch) { sounds.merge(sound, 1, Integer::sum); }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_));
    }

    public void m_213846_(Component message) {
        messages.add(message.toString());
        System.out.println("[" + name + "] " + message);
    }

    public class Inventory {
        public void m_36054_(ItemStack stack) { items.add(stack); }

        /**
         * Ignores max and removes every match; in Minecraft max 0 only counts, a positive max caps
         * removal, and the count is returned.
         */
        public void m_36022_(Predicate<ItemStack> matches, int max, List<ItemStack> craftSlots) {
            items.removeIf(matches);
            craftSlots.removeIf(matches);
        }
    }

    public record Menu(List<ItemStack> m_39730_) {
    }

    public class Connection {
        public void m_9829_(ClientboundSoundPacket packet) { m_6330_(packet.sound(), packet.source(), packet.volume(), packet.pitch()); }
    }
}
