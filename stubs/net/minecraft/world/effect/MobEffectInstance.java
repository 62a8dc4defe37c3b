// Stand-in für Minecrafts MobEffectInstance: ein Effekt mit Dauer (Ticks) und Stärke
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean visible) {
    @Override
    public String toString() {
        return effect + "(" + amplifier + ", " + duration + " Ticks)";
    }
}
