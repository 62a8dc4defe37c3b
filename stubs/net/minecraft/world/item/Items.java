// Stand-in für Minecrafts Items
package net.minecraft.world.item;

public class Items {
    public static final String f_42727_ = "red_banner";
}
