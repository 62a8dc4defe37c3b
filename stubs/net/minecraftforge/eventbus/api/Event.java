// Stand-in für Forges Event: ein Ereignis, das abgebrochen werden kann
package net.minecraftforge.eventbus.api;

public class Event {
    private volatile boolean canceled;

    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    public boolean isCanceled() { return canceled; }
}
