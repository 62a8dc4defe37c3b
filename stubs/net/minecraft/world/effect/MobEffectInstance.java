// Stand-in für Minecrafts MobEffectInstance
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
    /**
     * Minecraft's toString uses another format.
     */
    public String toString() { return effect + "(" + amplifier + ", " + duration + " Ticks)"; }
}
