/*
 * Runs one battle royale round at a time from static state shared by the commands, a scheduled
 * timer and Forge event handlers. startGame resets through stopGame, prepares players, scoreboard,
 * border and boss bar, then schedules a countdown and a once-per-second loop on a single-thread
 * executor. Each scheduled body is passed to server.execute, so the shared fields are changed on
 * the server thread. The loop honours the isPaused and isFrozen flags set by pauseGame, freezeGame
 * and resumeGame, and ends the round through stopGame at zero; the handlers act only while
 * isGameRunning is true.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BattleRoyaleManager {
    /**
     * Null until setConfig or the first startGame; stopGame never clears it, so later rounds,
     * stops and respawns reuse it.
     */
    public static Vec3 centerPos = null;
    public static int startBorderSize = 500;
    public static int endBorderSize = 50;
    public static int gameTimeMinutes = 10;
    public static boolean isGameRunning = false;
    public static boolean isPaused = false;
    public static boolean isFrozen = false;

    /**
     * Recreated by every startGame and cleared by stopGame; players added later never get this
     * bar.
     */
    private static ServerBossEvent bossBar;
    /**
     * A fresh executor per round; stopGame's shutdownNow cancels both the pending countdown and
     * the repeating loop.
     */
    private static ScheduledExecutorService timerService;
    /**
     * Starts ticking down only after the 10 second protection phase; totalGameSeconds minus this
     * gives the elapsed fight time used for border stages and glowing.
     */
    private static int secondsRemaining;
    private static int totalGameSeconds;
    
    // Scoreboard Daten
    private static final Map<String, Integer> playerKills = new HashMap<>();
    
    // Speichert die Position, auf der die Spieler beim Freeze stehen bleiben müssen
    private static final Map<UUID, Vec3> freezePositions = new HashMap<>();

    // Speichert die aktuellen Spawnpunkte der Spieler
    private static final Map<UUID, BlockPos> playerSpawns = new HashMap<>();

    /**
     * gameTimeMinutes is read only by startGame, while the border sizes are read again at every
     * stage change and centerPos at every stop and respawn, so a mid-round call changes those at
     * once.
     */
    public static void setConfig(Vec3 pos, int startBorder, int endBorder, int time) {
        centerPos = pos;
        startBorderSize = startBorder;
        endBorderSize = endBorder;
        gameTimeMinutes = time;
    }

    public static void startGame(CommandSourceStack source) {
        MinecraftServer server = source.m_81377_();
        if (centerPos == null) centerPos = source.m_81371_();

        stopGame(server, "RESET");
        isGameRunning = true;
        isPaused = false;
        isFrozen = false;
        // For example, 10 minutes gives 600 seconds, so each of the eight border stages later
        // lasts 600 / 8 = 75 seconds.
        totalGameSeconds = gameTimeMinutes * 60;
        secondsRemaining = totalGameSeconds;
        playerKills.clear();
        freezePositions.clear();
        playerSpawns.clear(); // Alte Spawns löschen

        server.m_129900_().m_46170_(GameRules.f_46133_).m_46246_(true, server);
        List<ServerPlayer> players = server.m_6846_().m_11314_();

        setupNametagsTeam(server, players);

        for (ServerPlayer player : players) {
            // Kills are keyed by name rather than UUID; seeding every player with 0 puts them on
            // the scoreboard before their first kill.
            playerKills.put(player.m_6302_(), 0);
            player.m_143403_(GameType.SURVIVAL);
            player.m_6021_(centerPos.f_82479_, centerPos.f_82480_, centerPos.f_82481_);
            // The first two effects last 20 * 10 = 200 ticks, matching the 10 second protection
            // phase; the long third effect is reapplied in onPlayerRespawn.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 20 * 10, 0, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20 * 10, 255, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 999999, 255, false, false));
            
            // Spawn-Setter ins Inventar geben
            ItemStack spawnBanner = new ItemStack(Items.f_42727_);
            spawnBanner.m_41714_(Component.m_237113_("§c§lSpawn-Setter (Rechtsklick)"));
            player.m_150109_().m_36054_(spawnBanner);
        }

        // updateScoreboard returns early without the br_board objective, so the objective must be
        // created first.
        setupScoreboard(server);
        updateScoreboard(server); 

        server.m_129783_().m_6857_().m_61949_(centerPos.f_82479_, centerPos.f_82481_);
        server.m_129783_().m_6857_().m_61917_(startBorderSize);

        bossBar = new ServerBossEvent(Component.m_237113_("§l⚔ BATTLE ROYALE - SCHUTZZEIT ⚔"), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
        players.forEach(bossBar::m_6543_);

        server.m_6846_().m_240416_(Component.m_237113_("§e⚡ Schutzzeit aktiv! Kampf startet in 10 Sekunden..."), false);

        timerService = Executors.newSingleThreadScheduledExecutor();

        // Count i is scheduled at 10 - i seconds, so 5 appears at 5 s and 1 at 9 s, one second
        // before the fight starts.
        for (int i = 5; i >= 1; i--) {
            final int count = i;
            timerService.schedule(() -> server.execute(() -> {
                playSoundEffects(server);
                server.m_6846_().m_240416_(Component.m_237113_("§eSchutzzeit endet in " + count + "..."), false);
            }), 10 - i, TimeUnit.SECONDS);
        }

        timerService.schedule(() -> server.execute(() -> {
            server.m_6846_().m_240416_(Component.m_237113_("§c🔥 DIE SCHUTZZEIT IST VORBEI! KÄMPFT!"), false);
            bossBar.m_6451_(BossEvent.BossBarColor.RED);

            // At this point elapsed is 0, so this starts stage 0's shrink; if paused now,
            // resumeGame starts it instead.
            if (!isPaused) updateBorderStage(server);

            // Scheduled from inside the 10 second task with zero delay, so the per-second loop
            // begins as the fight begins, on the same executor that stopGame shuts down.
            timerService.scheduleAtFixedRate(() -> server.execute(() -> {
                if (!isGameRunning) return;
                
                // While frozen, each tick only snaps players back to their recorded spots; players
                // without an entry, such as those who joined after the freeze, move freely, and
                // the clock does not advance.
                if (isFrozen) {
                    for (ServerPlayer p : server.m_6846_().m_11314_()) {
                        Vec3 pos = freezePositions.get(p.m_20148_());
                        if (pos != null) {
                            p.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                        }
                    }
                    return; 
                }

                if (isPaused) return; 

                // The decrement comes first, so the first tick of a 600 second round already shows
                // 09:59.
                secondsRemaining--;
                
                float progress = (float) secondsRemaining / totalGameSeconds;
                bossBar.m_142711_(Math.max(0.0f, progress));
                int mins = secondsRemaining / 60;
                int secs = secondsRemaining % 60;
                bossBar.m_6456_(Component.m_237113_(String.format("§l⚔ ZEIT VERBLEIBEND: %02d:%02d ⚔", mins, secs)));

                updateScoreboard(server); 

                int elapsed = totalGameSeconds - secondsRemaining;
                int stageDuration = totalGameSeconds / 8;
                // With 600 seconds the stage changes at elapsed 75, 150 and onward; at elapsed 600
                // stage 8 only holds the border, and stopGame follows a few lines later.
                if (stageDuration > 0 && elapsed % stageDuration == 0) {
                    updateBorderStage(server);
                }
                
                if (secondsRemaining == 30) {
                    server.m_6846_().m_240416_(Component.m_237113_("§c⏳ Noch 30 Sekunden verbleibend!"), false);
                } else if (secondsRemaining == 10) {
                    server.m_6846_().m_240416_(Component.m_237113_("§c⏳ Noch 10 Sekunden verbleibend!"), false);
                }

                // Glowing fires every 50 seconds of fight time, independent of the border stages.
                if (elapsed > 0 && elapsed % 50 == 0) {
                    server.m_6846_().m_240416_(Component.m_237113_("§e✨ GLOWING! Alle Spieler leuchten für 10 Sekunden!"), false);
                    for (ServerPlayer p : server.m_6846_().m_11314_()) {
                        p.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0, false, false)); 
                    }
                }

                if (secondsRemaining <= 5 && secondsRemaining > 0) {
                    playSoundEffects(server);
                    server.m_6846_().m_240416_(Component.m_237113_("§c" + secondsRemaining + "..."), false);
                } else if (secondsRemaining <= 0) {
                    stopGame(server, "ZEIT ABGELAUFEN");
                }
            }), 0, 1, TimeUnit.SECONDS);
        }), 10, TimeUnit.SECONDS);
    }

    public static void stopGame(MinecraftServer server, String reason) {
        // The flags are cleared first so loop ticks already queued on the server thread bail out
        // at their isGameRunning check.
        isGameRunning = false;
        isPaused = false;
        isFrozen = false;
        
        if (timerService != null && !timerService.isShutdown()) timerService.shutdownNow();
        if (bossBar != null) bossBar.m_7706_();

        // The border is widened back to a fixed size; centre is left where startGame put it.
        server.m_129783_().m_6857_().m_61917_(59999968);

        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            // Entferne den Spawn-Setter, wenn das Spiel stoppt
            p.m_150109_().m_36022_(item -> item.m_41720_() == Items.f_42727_, -1, p.f_36095_.m_39730_());
            
            if (centerPos != null) {
                p.m_6021_(centerPos.f_82479_, centerPos.f_82480_, centerPos.f_82481_);
            }
        }

        // "RESET" is the only reason that skips the summary. playerKills is not cleared here, so
        // the summary shows the round just ended, and startGame clears it after its reset.
        if (!reason.equals("RESET")) {
            broadcastEndSummary(server, reason);
        }

        Scoreboard board = server.m_129896_();
        Objective obj = board.m_83477_("br_board");
        if (obj != null) board.m_83502_(obj);
        
        PlayerTeam team = board.m_83489_("br_no_nametags");
        if (team != null) board.m_83475_(team);
    }

    /**
     * Returns early when already paused; freezeGame ignores that and still freezes. Setting the
     * border to its present size stops a running shrink where it is.
     */
    public static void pauseGame(MinecraftServer server) {
        if (!isGameRunning || isPaused) return;
        isPaused = true;
        double currentSize = server.m_129783_().m_6857_().m_61959_();
        server.m_129783_().m_6857_().m_61917_(currentSize);
        server.m_6846_().m_240416_(Component.m_237113_("§e⏸ Das Spiel wurde pausiert!"), false);
    }

    public static void freezeGame(MinecraftServer server) {
        if (!isGameRunning) return;
        pauseGame(server);
        isFrozen = true;
        // Positions are recorded anew on each freeze, so freezing twice locks players at their
        // newer spots.
        freezePositions.clear();

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            freezePositions.put(player.m_20148_(), player.m_20182_());
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 999999, 255, false, false)); 
        }
        server.m_6846_().m_240416_(Component.m_237113_("§cSpielfeld eingefroren! Alle Spieler sind komplett fixiert."), false);
    }

    public static void resumeGame(MinecraftServer server) {
        // Does nothing unless a round runs and it is paused or frozen; freezeGame also sets
        // isPaused, so one resume lifts both.
        if (!isGameRunning || (!isPaused && !isFrozen)) return;

        if (isFrozen) {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                player.m_21195_(MobEffects.f_19597_);
            }
            freezePositions.clear();
            isFrozen = false;
        }

        isPaused = false;
        // The stage is recomputed from elapsed time: resuming at elapsed 100 with 75 second stages
        // lands in odd stage 1 and holds the border, while elapsed 160 is stage 2 and starts a
        // fresh shrink over a full stage.
        updateBorderStage(server);
        server.m_6846_().m_240416_(Component.m_237113_("§a▶ Das Spiel wird fortgesetzt!"), false);
    }

    // Eventhandler, um mit dem Spawn-Setter den eigenen Spawnpunkt zu setzen
    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        if (!isGameRunning) return;
        
        ItemStack stack = event.getItemStack();
        // The event is cancelled on both sides so the item's own use never happens, but the spawn
        // is stored only on the server side.
        if (stack.m_41720_() == Items.f_42727_) {
            if (!event.getLevel().m_5776_() && event.getEntity() instanceof ServerPlayer player) {
                // The block position is stored and applied on respawn at its horizontal centre.
                playerSpawns.put(player.m_20148_(), player.m_20183_());
                player.m_213846_(Component.m_237113_("§a📍 Spawnpunkt hier gesetzt!"));
                player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!isGameRunning) return;
        
        ItemStack stack = event.getItemStack();
        // Mirrors onItemUse for the block-click event; if both record, put just overwrites the
        // same UUID's entry.
        if (stack.m_41720_() == Items.f_42727_) {
            if (!event.getLevel().m_5776_() && event.getEntity() instanceof ServerPlayer player) {
                playerSpawns.put(player.m_20148_(), player.m_20183_());
                player.m_213846_(Component.m_237113_("§a📍 Spawnpunkt hier gesetzt!"));
                player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 1.0f);
            }
            event.setCanceled(true);
        }
    }

    // Eventhandler, um respawnende Spieler zu ihrem gesetzten Spawnpunkt zu teleportieren
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!isGameRunning) return;
        
        // The cast assumes every respawn event carries a ServerPlayer.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        BlockPos spawnPos = playerSpawns.get(player.m_20148_());
        
        // Teleportiere zum Spawnpunkt, falls vorhanden, ansonsten zum Zentrum
        if (spawnPos != null) {
            player.m_6021_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
        } else if (centerPos != null) {
            player.m_6021_(centerPos.f_82479_, centerPos.f_82480_, centerPos.f_82481_);
        }
        
        // Erneuere den Dauereffekt direkt
        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 999999, 255, false, false));
    }

    /**
     * Even stages 0, 2, 4 and 6 start a shrink that spans one stage; odd stages and stage 8 or
     * later hold the current size, so the zone alternates shrink, hold, shrink, hold.
     */
    private static void updateBorderStage(MinecraftServer server) {
        int elapsed = totalGameSeconds - secondsRemaining;
        int stageDuration = totalGameSeconds / 8; 
        // Reached only if totalGameSeconds is below 8; the command's one-minute minimum gives at
        // least 60 / 8 = 7.
        if (stageDuration <= 0) return; 

        int currentStage = elapsed / stageDuration;

        if (currentStage % 2 == 0 && currentStage < 8) {
            int moveStep = (currentStage / 2) + 1;
            // moveStep 1 to 4 moves a quarter of the way each time: start 500 and end 50 give
            // targets 387.5, 275, 162.5 and 50.
            double targetSize = startBorderSize - ((startBorderSize - endBorderSize) * (moveStep / 4.0));
            // The shrink starts from the present size, and the long literal keeps stageDuration *
            // 1000 in long arithmetic.
            server.m_129783_().m_6857_().m_61919_(server.m_129783_().m_6857_().m_61959_(), targetSize, stageDuration * 1000L);
            server.m_6846_().m_240416_(Component.m_237113_("§c⚠ Die Zone schließt sich!"), false);
        } else {
            double currentSize = server.m_129783_().m_6857_().m_61959_();
            server.m_129783_().m_6857_().m_61917_(currentSize);
        }
    }

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (!isGameRunning) return;
        if (!(event.getEntity() instanceof ServerPlayer)) return;

        // Only a player who caused the death is credited; getOrDefault also counts killers absent
        // from the seeded map.
        if (event.getSource().m_7639_() instanceof ServerPlayer attacker) {
            String attackerName = attacker.m_6302_();
            playerKills.put(attackerName, playerKills.getOrDefault(attackerName, 0) + 1);
            
            MinecraftServer server = attacker.m_20194_();
            if (server != null) updateScoreboard(server);
        }
    }

    /**
     * The team is deleted and recreated so its membership holds only the current players, each
     * with visibility option NEVER.
     */
    private static void setupNametagsTeam(MinecraftServer server, List<ServerPlayer> players) {
        Scoreboard board = server.m_129896_();
        PlayerTeam team = board.m_83489_("br_no_nametags");
        if (team != null) board.m_83475_(team);

        team = board.m_83492_("br_no_nametags");
        team.m_83346_(Team.Visibility.NEVER);

        for (ServerPlayer player : players) {
            board.m_6546_(player.m_6302_(), team);
        }
    }

    private static void playSoundEffects(MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // The packet goes to each player alone, at their own position with volume 1.0 and
            // pitch 1.5, so everyone hears it locally.
            player.f_8906_.m_9829_(new ClientboundSoundPacket(
                SoundEvents.f_12216_,
                SoundSource.MASTER,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                1.0f, 1.5f, 0
            ));
        }
    }

    private static void setupScoreboard(MinecraftServer server) {
        Scoreboard board = server.m_129896_();
        Objective oldObj = board.m_83477_("br_board");
        // The old objective is removed first so the new one starts without stale scores.
        if (oldObj != null) board.m_83502_(oldObj);
        
        Objective obj = board.m_83436_("br_board", ObjectiveCriteria.f_83588_, Component.m_237113_("§6§l🏆 BATTLE ROYALE 🏆"), ObjectiveCriteria.RenderType.INTEGER);
        board.m_7136_(1, obj);
    }

    private static void updateScoreboard(MinecraftServer server) {
        Scoreboard board = server.m_129896_();
        Objective obj = board.m_83477_("br_board");
        if (obj == null) return;
        
        // Every entry is reset on this objective; otherwise the previous second's time line would
        // stay beside the new one. The copy avoids iterating the live collection while resetting.
        for (String entry : new ArrayList<>(board.m_83482_())) {
            board.m_83479_(entry, obj);
        }

        int mins = secondsRemaining / 60;
        int secs = secondsRemaining % 60;
        String timeStr = String.format("Time: %02d:%02d", mins, secs);
        board.m_83471_("§e" + timeStr, obj).m_83402_(99);
        board.m_83471_("§r ", obj).m_83402_(98);

        // Player lines count down from 97 below the time (99) and blank (98) lines, in HashMap
        // order rather than by kills; three players get 97, 96 and 95.
        int score = 97;
        for (Map.Entry<String, Integer> entry : playerKills.entrySet()) {
            String line = "§f" + entry.getKey() + ": §a" + entry.getValue() + " Kills";
            board.m_83471_(line, obj).m_83402_(score--);
        }
    }

    private static void broadcastEndSummary(MinecraftServer server, String reason) {
        server.m_6846_().m_240416_(Component.m_237113_("§a================================="), false);
        server.m_6846_().m_240416_(Component.m_237113_("§a🏆 DAS SPIEL IST ZU ENDE! (" + reason + ")"), false);
        server.m_6846_().m_240416_(Component.m_237113_("§b--- BESTENLISTE (KILLS) ---"), false);
        
        List<Map.Entry<String, Integer>> sortedKills = new ArrayList<>(playerKills.entrySet());
        // Sorted by kills descending; ties keep HashMap order and still get consecutive rank
        // numbers.
        sortedKills.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        
        int rank = 1;
        for (Map.Entry<String, Integer> entry : sortedKills) {
            server.m_6846_().m_240416_(Component.m_237113_("§e" + rank + ". " + entry.getKey() + " - " + entry.getValue() + " Kills"), false);
            rank++;
        }
        server.m_6846_().m_240416_(Component.m_237113_("§a================================="), false);
    }
}
