/*
 * Registers six operator commands, each gated by the same requires(2) check, that forward straight
 * to static methods of BattleRoyaleManager and return 1. configgame takes either three
 * range-checked integers or none; both forms pass a Vec3 from the command source as the arena
 * centre. This class holds no state, since all game state lives in BattleRoyaleManager.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class BRCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // configgame
        dispatcher.register(Commands.m_82127_("configgame").requires(source -> source.m_6761_(2))
            .then(Commands.m_82129_("startBorder", IntegerArgumentType.integer(10, 10000))
                .then(Commands.m_82129_("endBorder", IntegerArgumentType.integer(5, 5000))
                    .then(Commands.m_82129_("gameTimeMinutes", IntegerArgumentType.integer(1, 120))
                        .executes(context -> {
                            int startB = IntegerArgumentType.getInteger(context, "startBorder");
                            int endB = IntegerArgumentType.getInteger(context, "endBorder");
                            int time = IntegerArgumentType.getInteger(context, "gameTimeMinutes");
                            CommandSourceStack source = context.getSource();
                            // The centre comes from the command source, so configuring records the
                            // caller's current location as the arena centre.
                            BattleRoyaleManager.setConfig(source.m_81371_(), startB, endB, time);
                            source.m_288197_(() -> Component.m_237113_("§aGame konfiguriert! Start: " + startB + "m | Ende: " + endB + "m | Zeit: " + time + "m"), true);
                            return 1;
                        })
                    )
                )
            ).executes(context -> {
                CommandSourceStack source = context.getSource();
                BattleRoyaleManager.setConfig(source.m_81371_(), 500, 50, 10);
                source.m_288197_(() -> Component.m_237113_("§aGame mit Defaults konfiguriert! Start: 500m | Ende: 50m | Zeit: 10m"), true);
                return 1;
            })
        );

        dispatcher.register(Commands.m_82127_("startgame").requires(source -> source.m_6761_(2)).executes(context -> {
            // The whole source is passed because startGame needs both the server and a fallback
            // centre position from it.
            BattleRoyaleManager.startGame(context.getSource());
            return 1;
        }));

        dispatcher.register(Commands.m_82127_("stopgame").requires(source -> source.m_6761_(2)).executes(context -> {
            // Any reason other than "RESET" makes stopGame broadcast the end summary, so this
            // string is shown to players.
            BattleRoyaleManager.stopGame(context.getSource().m_81377_(), "Manuell abgebrochen");
            return 1;
        }));

        dispatcher.register(Commands.m_82127_("pausegame").requires(source -> source.m_6761_(2)).executes(context -> {
            BattleRoyaleManager.pauseGame(context.getSource().m_81377_());
            return 1;
        }));

        dispatcher.register(Commands.m_82127_("freezegame").requires(source -> source.m_6761_(2)).executes(context -> {
            BattleRoyaleManager.freezeGame(context.getSource().m_81377_());
            return 1;
        }));

        dispatcher.register(Commands.m_82127_("resumegame").requires(source -> source.m_6761_(2)).executes(context -> {
            BattleRoyaleManager.resumeGame(context.getSource().m_81377_());
            return 1;
        }));
    }
}
