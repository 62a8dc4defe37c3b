// Stand-in für Minecrafts ObjectiveCriteria
package net.minecraft.world.scores.criteria;

public class ObjectiveCriteria {
    public static final ObjectiveCriteria f_83588_ = new ObjectiveCriteria();

    /**
     * Minecraft also has HEARTS; only INTEGER exists here.
     */
    public enum RenderType { INTEGER }
}
