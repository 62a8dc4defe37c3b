// Stand-in für Minecrafts GameType: Spielmodi (der Stand-in-Server lässt Spieler im Kreativmodus beitreten)
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE
}
