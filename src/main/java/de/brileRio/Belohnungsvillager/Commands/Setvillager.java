/*
 * Spawns the reward villager at the running player's position if they hold the "setvillager"
 * permission, and gives it the custom name the listeners use to recognise it.
 */
package de.brileRio.Belohnungsvillager.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Setvillager implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command c, String s, String[] ss) {
        if (cs instanceof Player) {
            Player p = (Player) cs;

            if (p.hasPermission("setvillager")) {
                // spawn at the player's location
                Villager v = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
                v.setCustomNameVisible(true);
                // DamageListener, InteractListener and ClickListener all compare against this
                // exact string, so changing it here alone leaves the villager unprotected and
                // without its menu.
                v.setCustomName("§eTägliche Belohnungen");
                v.setRemoveWhenFarAway(false);
                v.setAdult();
                v.setCanPickupItems(false);
                v.setHealth(20);
                // Slowness and jump boost at amplifier 250 last Integer.MAX_VALUE ticks and show
                // no particles, so the villager stays where it was spawned.
                v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 250, true, false));
                v.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 250, true, false));
                p.sendMessage("Villager wurde gespornt. :DDDDD okay nein gespawnt.");
                return true;
            } else {
                // no perm
                p.sendMessage("keine perms. PECH NOOB.");
            }
        }
        // Non-player senders and players without the permission end here, and returning false
        // makes Bukkit show the command's usage text.
        return false;
    }
}
