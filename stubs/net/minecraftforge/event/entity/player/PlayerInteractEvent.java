// Stand-in für Forges PlayerInteractEvent
package net.minecraftforge.event.entity.player;

import net.minecraft.server.MinecraftServer.Level;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
    private final ItemStack stack;

    public PlayerInteractEvent(Entity player, ItemStack stack) {
        super(player);
        this.stack = stack;
    }

    public ItemStack getItemStack() { return stack; }
    /**
     * Forge returns the player's own level; this stub casts the entity to ServerPlayer first, so
     * any other entity throws ClassCastException.
     */
    public Level getLevel() { return ((ServerPlayer) getEntity()).m_20194_().m_129783_(); }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Entity player, ItemStack stack) { super(player, stack); }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Entity player, ItemStack stack) { super(player, stack); }
    }
}
