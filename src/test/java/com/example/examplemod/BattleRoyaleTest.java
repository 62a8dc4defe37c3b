/*
 * Runs the battle-royale commands end to end: one static server, dispatcher and player list serve
 * all tests, and each test plays script lines through Main.step as players would type them. Before
 * each test Alice, the only operator, runs /configgame standing at 10 64 20 and then returns to 0
 * 0 0, so the round centre differs from where players stand. State carries over between tests, so
 * every test that starts a round ends it with /stopgame.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem;
import net.minecraftforge.eventbus.api.Event;

class BattleRoyaleTest {
    /**
     * Static, so state persists across tests; Carol, who joins in one test, stays in the list.
     */
    static final MinecraftServer server = new MinecraftServer();
    static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    static final List<ServerPlayer> players = server.m_6846_().m_11314_();
    static final MinecraftServer.WorldBorder border = server.m_129783_().m_6857_();
    static ServerPlayer alice, bob;

    @BeforeAll
    static void load() throws Exception {
        // Builds the mod and fires command registration before any line is played; join order
        // makes Alice index 0 and Bob 1, and only Alice gets level 4.
        Main.loadMods(dispatcher);
        play("join Alice 0 0 0", "join Bob 0 0 0", "op Alice");
        alice = players.get(0);
        bob = players.get(1);
    }

    @BeforeEach
    void configure() throws Exception {
        alice.messages.clear();
        play("Alice move 10 64 20", "Alice /configgame 300 30 1", "Alice move 0 0 0");
    }

    static void play(String... lines) throws Exception {
        // Main.step turns a command syntax error into a red chat line to the player; any other
        // exception fails the test.
        for (String line : lines) Main.step(server, dispatcher, line);
    }

    static boolean postIsCancelled(Event event) throws Exception {
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled();
    }

    static String sidebar() {
        // Slot 1 is the sidebar, and its score entries are the formatted lines; with nothing
        // displayed there this throws a NullPointerException.
        return server.m_129896_().display.get(1).scores().keySet().toString();
    }

    @Test
    void load_registersTheSixCommands() throws Exception {
        // Bob, at level 0, matches no command node, so each of the six earns him one "Unbekannter
        // Befehl" line, 6 in all; Alice's six all resolve.
        for (String command : List.of("configgame", "startgame", "pausegame", "freezegame", "resumegame", "stopgame")) play("Bob /" + command, "Alice /" + command);
        assertEquals("[] 6", alice.messages.stream().filter(m -> m.contains("Befehl")).toList() + " " + bob.messages.stream().filter(m -> m.contains("Befehl")).count());
    }

    @Test
    void configgame_setsCentreAndBorderOfTheNextRound() throws Exception {
        play("Alice /startgame");
        assertTrue(alice.messages.get(0).startsWith("§aGame konfiguriert!"));
        // Centre 10/20 is where Alice stood at /configgame, not the 0 0 0 she stands on now.
        assertEquals("10.0 20.0 300.0", border.x + " " + border.z + " " + border.to);
        // 121 exceeds the bound of 120 and is rejected before the command runs, so the 500 checked
        // next comes from the argument-less /configgame.
        play("Alice /configgame", "Alice /configgame 300 30 121", "Alice /startgame");
        assertTrue(alice.messages.contains("§c121 ist größer als 120"));
        assertEquals(500, border.to);
        play("Alice /stopgame");
    }

    @Test
    void startgame_preparesPlayersAndRound() throws Exception {
        server.m_129900_().m_46170_(GameRules.f_46133_).value = false;
        play("join Carol -50 80 7", "Alice /startgame");
        ServerPlayer carol = players.get(2);
        var team = server.m_129896_().m_83489_("br_no_nametags");
        assertEquals("10.0 64.0 20.0 SURVIVAL [red_banner \"§c§lSpawn-Setter (Rechtsklick)\"] NEVER true YELLOW", carol.pos + " " + carol.mode + " "
            + carol.items + " " + team.nameTags + " " + server.m_129900_().m_46170_(GameRules.f_46133_).value + " " + carol.bossBars.iterator().next().color);
        assertEquals("[invisibility(0, 200 Ticks), resistance(255, 200 Ticks), saturation(255, 999999 Ticks)]",
            carol.effects.values().stream().map(e -> e + "").sorted().toList().toString());
        assertTrue(team.players.contains("Carol"));
        play("Alice /stopgame");
    }

    @Test
    void round_runsAndPauseFreezeResumeHoldAndRelease() throws Exception {
        play("Alice /startgame");
        // The round follows wall-clock time; after 11.5 s the test expects a red bar, timers
        // reading 00:5x and a border target of 232.5.
        Thread.sleep(11_500);
        var bar = alice.bossBars.iterator().next();
        assertTrue((bar.color + " " + bar.name + sidebar() + border.to).matches("RED §l⚔ ZEIT VERBLEIBEND: 00:5.*Time: 00:5.*232.5"));
        play("Alice /pausegame", "Alice /pausegame");
        // Border size is interpolated from wall-clock time, so the same value after the two waits
        // below means the shrink is held.
        String held = bar.name + " " + border.m_61959_();
        Thread.sleep(1_200);
        play("Alice /freezegame", "Bob move 0 0 0");
        Thread.sleep(1_200);
        assertEquals(held + " 10.0 64.0 20.0 255", bar.name + " " + border.m_61959_() + " " + bob.pos + " " + bob.effects.get("slowness").amplifier());
        assertEquals(1, alice.messages.stream().filter(m -> m.contains("pausiert")).count());
        play("Alice /resumegame");
        assertEquals("null 232.5", bob.effects.get("slowness") + " " + border.to);
        play("Alice /stopgame");
    }

    @Test
    void stopgame_endsTheRoundAndCleansUp() throws Exception {
        play("Alice /startgame", "Bob move 0 0 0", "Alice /stopgame");
        // 5.9999968E7 is how Java prints the border's starting size 59999968, so the border is
        // reset.
        assertEquals("5.9999968E7 [] 10.0 64.0 20.0 [{}, {}, []]", border.m_61959_() + " " + bob.items + " " + bob.pos + " " + List.of(server.m_129896_().display, server.m_129896_().teams, bob.bossBars));
        assertTrue(bob.messages.contains("§a🏆 DAS SPIEL IST ZU ENDE! (Manuell abgebrochen)"));
    }

    @Test
    void spawnSetter_setsTheRespawnSpot() throws Exception {
        play("Alice /startgame", "Bob move 3 70 3", "Bob respawn", "Alice move -3.2 70 5.7");
        assertEquals("10.0 64.0 20.0", bob.pos.toString());
        assertTrue(postIsCancelled(new RightClickItem(alice, alice.items.get(0))));
        play("Bob move 1.5 65 2.5", "Bob useon", "Alice move 0 0 0", "Bob move 0 0 0");
        alice.effects.clear();
        play("Alice respawn", "Bob respawn");
        // Spots snap to block centres: Alice's -3.2 floors to block -4, giving -3.5, and 5.7 gives
        // 5.5; Bob's 1.5 and 2.5 already are centres.
        assertEquals("-3.5 70.0 5.5 1.5 65.0 2.5", alice.pos + " " + bob.pos);
        assertTrue(alice.messages.contains("§a📍 Spawnpunkt hier gesetzt!") && alice.sounds.containsKey("f_11871_") && alice.effects.containsKey("saturation"));
        play("Alice /stopgame");
    }

    @Test
    void kills_countOnSidebarAndRankInTheSummary() throws Exception {
        play("Alice /startgame");
        // Alice dying with no killer, and a plain entity killed by Alice, must not count, so the
        // kill of Bob below is her only one.
        postIsCancelled(new LivingDeathEvent(alice, new DamageSource(null)));
        postIsCancelled(new LivingDeathEvent(new Entity(), new DamageSource(alice)));
        play("Alice kill Bob");
        assertTrue(sidebar().contains("§fAlice: §a1 Kills"));
        play("Alice /stopgame");
        assertTrue(alice.messages.contains("§e1. Alice - 1 Kills"));
    }

    @Test
    void withoutRound_pauseFreezeResumeAndBannerDoNothing() throws Exception {
        alice.messages.clear();
        play("Alice /pausegame", "Alice /freezegame", "Alice /resumegame");
        assertFalse(postIsCancelled(new RightClickItem(alice, new ItemStack(Items.f_42727_))));
        assertEquals(List.of(), alice.messages);
    }
}
