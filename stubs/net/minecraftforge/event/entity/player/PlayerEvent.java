// Stand-in für Forges PlayerEvent und PlayerRespawnEvent
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Extends Event directly; Forge's extends LivingEvent, and its respawn event also records End
 * conquest.
 */
public class PlayerEvent extends Event {
    private final Entity player;

    public PlayerEvent(Entity player) { this.player = player; }
    public Entity getEntity() { return player; }

    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Entity player) { super(player); }
    }
}
