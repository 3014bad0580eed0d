/*
 * Serves as the plugin entry point and publishes itself as the static instance that Reward,
 * InteractListener and ClickListener read. It writes the default config if none exists, binds
 * /setvillager and an inline /reset, and registers the three listeners.
 */
package de.brileRio.Belohnungsvillager;

import de.brileRio.Belohnungsvillager.Commands.Setvillager;
import de.brileRio.Belohnungsvillager.Listener.ClickListener;
import de.brileRio.Belohnungsvillager.Listener.DamageListener;
import de.brileRio.Belohnungsvillager.Listener.InteractListener;
import de.brileRio.Belohnungsvillager.Methods.Reward;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * This is null until onEnable runs, and every class here that reaches the data folder, config
     * or scheduler goes through it.
     */
    public static Main instance;

    @Override
    public void onEnable() {
        // inst
        instance = this;

        // config
        saveDefaultConfig();

        // command
        getCommand("setvillager").setExecutor(new Setvillager());

        // /reset <Name> clears both reward flags of an online player through Reward.reset, which
        // saves at once. A sender without the "reset" permission gets no reply.
        getCommand("reset").setExecutor(((cs, c, s, ss) -> {
            if (cs instanceof Player) {
                Player p = (Player) cs;
                if (p.hasPermission("reset")) {
                    // reset spielername
                    if (ss.length != 1) {
                        p.sendMessage("§7/reset <Name>");
                    } else {
                        String resetnamer = ss[0];
                        // Bukkit.getPlayer finds only online players, so an offline player's file
                        // cannot be reset here.
                        if (Bukkit.getPlayer(resetnamer) == null) {
                            p.sendMessage("§7Dieser Spieler sit nicht online.");
                            return true;
                        }
                        Reward reward = new Reward(Bukkit.getPlayer(resetnamer));
                        reward.reset();
                        p.sendMessage("§aDie Belohnungs-Timer wurde resetet von ihm.");
                    }
                }
            }
            return false;
        }));

        // listener
        Bukkit.getPluginManager().registerEvents(new ClickListener(), this);
        Bukkit.getPluginManager().registerEvents(new InteractListener(), this);
        Bukkit.getPluginManager().registerEvents(new DamageListener(), this);
    }

}
