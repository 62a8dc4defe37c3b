// Stand-in für Minecrafts SoundSource: Tonkategorien
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, PLAYERS
}
