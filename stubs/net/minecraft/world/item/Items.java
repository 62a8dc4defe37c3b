// Stand-in für Minecrafts Items: das rote Banner
package net.minecraft.world.item;

public class Items {
    public static final String f_42727_ = "red_banner";
}
