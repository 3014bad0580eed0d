// Stand-in for a Bukkit server; its console is the start and reads lines that stand for players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final CommandSender console = m -> System.out.println("[Konsole] " + m);
    public final World world = new World();
    private final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        // Each new Server replaces the last one, so every test gets its own; Bukkit.setServer
        // throws once a server is set.
        Bukkit.server = this;
        plugin = JavaPlugin.load(new File(folder, "plugins"));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            server.line(line);
        }
    }

    // Each line advances the clock 20 ticks (one second).
    public void line(String line) {
        try {
            handle(line.trim().split(" +"), line.substring(line.indexOf('/') + 1));
        } catch (RuntimeException e) {
            System.out.println(e.getMessage() + "; join NAME [PERM ...] | [NAME] /CMD [ARGS] | NAME rightclick ID | NAME click SLOT | damage ID");
        }
        scheduler.tick(20);
    }

    private void handle(String[] w, String command) {
        Player p = players.get(w[0]);
        if (w[0].equals("join")) {
            p = new Player(w[1], world, Arrays.asList(w).subList(2, w.length));
            players.put(w[1], p);
            System.out.println(w[1] + " ist online, Entity " + p.id);
        } else if (w[0].startsWith("/")) {
            dispatch(console, command);
        } else if (w[0].equals("damage")) {
            Entity e = world.entities.get(Integer.parseInt(w[1]));
            if (!call("Schaden", new EntityDamageEvent(e))) {
                e.health--;
                System.out.println("Leben: " + e.health);
            }
        } else if (p != null && w[1].startsWith("/")) {
            dispatch(p, command);
        } else if (p != null && w[1].equals("rightclick")) {
            call("Rechtsklick", new PlayerInteractEntityEvent(p, world.entities.get(Integer.parseInt(w[2]))));
        } else if (p != null && w[1].equals("click")) {
            call("Klick", new InventoryClickEvent(p, p.open, p.open.getItem(Integer.parseInt(w[2]))));
        } else {
            throw new IllegalArgumentException("Unbekannte Zeile");
        }
    }

    // Fires the event and prints whether it was cancelled.
    private boolean call(String what, Event event) {
        pluginManager.callEvent(event);
        System.out.println(what + (event.isCancelled() ? " abgebrochen" : " nicht abgebrochen"));
        return event.isCancelled();
    }

    // A command the plug-in declares runs its executor; the game's own commands are not rebuilt.
    void dispatch(CommandSender sender, String line) {
        String[] w = line.trim().split(" +");
        Command command = plugin.getCommand(w[0]);
        if (command == null) {
            sender.sendMessage("führt aus: /" + line);
        } else {
            // Runs the executor without the plugin.yml permission check that Bukkit's
            // PluginCommand makes first.
            command.execute(sender, Arrays.copyOfRange(w, 1, w.length));
        }
    }
}
