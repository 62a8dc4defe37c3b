// Stand-in für den Forge-Server: lädt die Mod wie Forge, spielt Zeilen der Standardeingabe durch
package net.minecraft.server;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;

public class Main {
    /**
     * Unlike Minecraft's Main, which starts a dedicated server, this replays script lines from
     * standard input through step; a failing line only prints an error.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        loadMods(dispatcher);
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            try {
                if (!line.isEmpty()) step(server, dispatcher, line);
            } catch (Exception e) {
                System.out.println("Fehler: " + e);
            }
        }
        System.exit(0);
    }

    public static void loadMods(CommandDispatcher<CommandSourceStack> dispatcher) throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            for (Path file : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
                classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader));
            }
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(Files.readString(toml));
            while (modId.find()) {
                String id = modId.group(1);
                classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("Keine @Mod-Klasse für " + id)).getConstructor().newInstance();
            }
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
            }
        }
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    /**
     * Script lines are join name x y z, op name, wait seconds, show, or a player name followed by
     * move x y z, a /command, use, useon, kill victim or respawn.
     */
    public static void step(MinecraftServer server, CommandDispatcher<CommandSourceStack> dispatcher, String line) throws Exception {
        String[] w = line.split("\\s+");
        if (w[0].equals("join")) {
            server.m_6846_().m_11314_().add(new ServerPlayer(server, w[1], vec(w)));
        } else if (w[0].equals("op")) {
            player(server, w[1]).permissionLevel = 4;
        } else if (w[0].equals("wait")) {
            Thread.sleep(Long.parseLong(w[1]) * 1000);
        } else if (w[0].equals("show")) {
            show(server);
        } else {
            ServerPlayer p = player(server, w[0]);
            if (w[1].equals("move")) {
                p.pos = vec(w);
            } else if (w[1].startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(line.indexOf('/') + 1), new CommandSourceStack(p));
                } catch (CommandSyntaxException e) {
                    p.m_213846_(Component.m_237113_("§c" + e.getMessage()));
                }
            } else {
                ItemStack hand = p.items.isEmpty() ? new ItemStack("air") : p.items.get(0);
                MinecraftForge.EVENT_BUS.post(switch (w[1]) {
                    case "use" -> new PlayerInteractEvent.RightClickItem(p, hand);
                    case "useon" -> new PlayerInteractEvent.RightClickBlock(p, hand);
                    case "kill" -> new LivingDeathEvent(player(server, w[2]), new DamageSource(p));
                    case "respawn" -> new PlayerEvent.PlayerRespawnEvent(p);
                    default -> throw new IllegalArgumentException(line);
                });
            }
        }
    }

    private static void show(MinecraftServer server) {
        var border = server.m_129783_().m_6857_();
        double size = border.m_61959_();
        System.out.println("Grenze: Mitte " + border.x + " " + border.z + ", Größe " + size + (size == border.to ? "" : " -> " + border.to));
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        players.stream().flatMap(p -> p.bossBars.stream()).distinct().forEach(bar ->
            System.out.println("Bossleiste: " + bar.name + " " + bar.color + " " + bar.progress + " " + bar.players));
        System.out.println("keepInventory: " + server.m_129900_().m_46170_(GameRules.f_46133_).value);
        server.m_129896_().display.values().forEach(o -> o.scores().entrySet().stream().sorted((a, b) -> b.getValue().value - a.getValue().value)
            .forEach(e -> System.out.println(o.title() + ": " + e.getValue().value + " " + e.getKey())));
        server.m_129896_().teams.forEach((name, t) -> System.out.println("Team " + name + " " + t.nameTags + " " + t.players));
        players.forEach(p -> System.out.println(p + ": " + p.pos + " " + p.mode + " " + p.effects.values() + " " + p.items + " " + p.sounds));
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        return server.m_6846_().m_11314_().stream().filter(p -> p.m_6302_().equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Kein Spieler " + name));
    }

    private static Vec3 vec(String[] w) {
        return new Vec3(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
    }
}
