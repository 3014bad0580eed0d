// Stand-in for Bukkit's static entry point: hands each call on to the running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Player getPlayer(String name) {
        return server.players.get(name);
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    /**
     * Drops the holder and takes any size, unlike Bukkit, which needs a multiple of nine.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static void dispatchCommand(CommandSender sender, String line) {
        server.dispatch(sender, line);
    }
}
