// Stand-in für Minecrafts Entity
package net.minecraft.world.entity;

public class Entity {
}
