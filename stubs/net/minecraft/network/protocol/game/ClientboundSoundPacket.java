// Stand-in für Minecrafts ClientboundSoundPacket
package net.minecraft.network.protocol.game;

import net.minecraft.sounds.SoundSource;

/**
 * The sound is a String here; Minecraft's packet holds a sound event.
 */
public record ClientboundSoundPacket(String sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {
}
