// Stand-in für Minecrafts SoundEvents
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11871_ = "f_11871_";
    public static final String f_12216_ = "f_12216_";
}
