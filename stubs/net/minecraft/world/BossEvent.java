// Stand-in für Minecrafts BossEvent
package net.minecraft.world;

public class BossEvent {
    public enum BossBarColor { YELLOW, RED }

    public enum BossBarOverlay { PROGRESS }
}
