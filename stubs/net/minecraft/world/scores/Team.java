// Stand-in für Minecrafts Team
package net.minecraft.world.scores;

public class Team {
    public enum Visibility { NEVER }
}
