/*
 * Built once for mod id examplemod, this class joins Forge's event bus and, when commands are
 * registered, passes the dispatcher to BRCommands.register.
 */
package com.example.examplemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("examplemod")
public class ExampleMod {
    public ExampleMod() {
        // Without this the handler below never runs.
        MinecraftForge.EVENT_BUS.register(this);
    }

    // Meldet die Battle-Royale-Befehle beim Serverstart an
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        BRCommands.register(event.getDispatcher());
    }
}
