// Stand-in für Minecrafts Team: Sichtbarkeit der Namensschilder
package net.minecraft.world.scores;

public class Team {
    public enum Visibility { ALWAYS, NEVER }
}
