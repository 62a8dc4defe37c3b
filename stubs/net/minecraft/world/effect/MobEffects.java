// Stand-in für Minecrafts MobEffects
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Plain names here, not Minecraft's effect objects.
     */
    public static final String f_19597_ = "slowness";
    public static final String f_19606_ = "resistance";
    public static final String f_19609_ = "invisibility";
    public static final String f_19618_ = "saturation";
    public static final String f_19619_ = "glowing";
}
