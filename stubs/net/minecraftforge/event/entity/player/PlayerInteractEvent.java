// Stand-in für Forges PlayerInteractEvent: Rechtsklick mit einem Gegenstand, in die Luft oder auf einen Block
package net.minecraftforge.event.entity.player;

import net.minecraft.server.MinecraftServer.Level;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
    private final ItemStack stack;
    private final Level level;

    public PlayerInteractEvent(Entity player, ItemStack stack, Level level) {
        super(player);
        this.stack = stack;
        this.level = level;
    }

    public ItemStack getItemStack() { return stack; }
    public Level getLevel() { return level; }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Entity player, ItemStack stack, Level level) { super(player, stack, level); }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Entity player, ItemStack stack, Level level) { super(player, stack, level); }
    }
}
