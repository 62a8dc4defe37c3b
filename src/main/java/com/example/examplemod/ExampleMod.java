package com.example.examplemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "examplemod";

    public ExampleMod() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    // Meldet die Battle-Royale-Befehle beim Serverstart an
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        BRCommands.register(event.getDispatcher());
    }
}
