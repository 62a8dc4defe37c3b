// Stand-in für Minecrafts GameType (Spieler treten im Kreativmodus bei)
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE
}
