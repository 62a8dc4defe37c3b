// Stand-in für Minecrafts ItemStack
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    private final String item;
    private Component name;

    /**
     * Holds only an item name with no count, unlike Minecraft's stacks.
     */
    public ItemStack(String item) { this.item = item; }
    public String m_41720_() { return item; }
    public String toString() { return name == null ? item : item + " \"" + name + "\""; }

    public ItemStack m_41714_(Component name) {
        this.name = name;
        return this;
    }
}
