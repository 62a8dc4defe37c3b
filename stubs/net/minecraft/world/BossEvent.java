// Stand-in für Minecrafts BossEvent: Farben und Form einer Bossleiste
package net.minecraft.world;

public class BossEvent {
    public enum BossBarColor { YELLOW, RED }

    public enum BossBarOverlay { PROGRESS }
}
