// Stand-in für Minecrafts Entity: was Events als Spieler oder Opfer herausgeben
package net.minecraft.world.entity;

public class Entity {
}
