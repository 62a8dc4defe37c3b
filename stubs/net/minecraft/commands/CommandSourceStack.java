// Stand-in für Minecrafts CommandSourceStack
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerPlayer player) {
    public MinecraftServer m_81377_() { return player.m_20194_(); }
    public Vec3 m_81371_() { return player.m_20182_(); }
    public boolean m_6761_(int level) { return player.permissionLevel >= level; }
    /**
     * Ignores the flag, which in Minecraft also lets the message reach operators.
     */
    public void m_288197_(Supplier<Component> message, boolean toAdmins) { player.m_213846_(message.get()); }
}
