/*
 * Right-clicking a villager that carries the reward title cancels the normal interaction and
 * builds a 27-slot menu with that same title. Both reward kinds are refreshed through Reward
 * first. Slot 11 then holds the player reward and slot 15 the premium reward, each shown as
 * claimable or as claimed with the remaining time as lore. The menu opens four ticks later, and
 * ClickListener handles clicks in it.
 */
package de.brileRio.Belohnungsvillager.Listener;

import de.brileRio.Belohnungsvillager.Main;
import de.brileRio.Belohnungsvillager.Methods.Reward;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener {

    /**
     * Claimable look is a storage minecart without lore, and ClickListener acts only on these "§a"
     * names.
     */
    private static ItemStack createItem(String name) {
        ItemStack i = new ItemStack(Material.STORAGE_MINECART, 1, (short) 0);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        i.setItemMeta(im);
        return i;
    }

    /**
     * Claimed look is a plain minecart carrying the lore lines. A call with only a name still
     * resolves to the overload above, because Java prefers the fixed-arity method.
     */
    private static ItemStack createItem(String name, String... lore) {
        ItemStack i = new ItemStack(Material.MINECART, 1, (short) 0);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        i.setItemMeta(im);
        return i;
    }

    @EventHandler
    public void onInteract(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();

        if (e.getRightClicked().getType() == EntityType.VILLAGER) {

            String title = "§eTägliche Belohnungen";

            if (title.equals(e.getRightClicked().getCustomName())) {
                // cancel da event
                e.setCancelled(true);

                // close da inv lol
                p.closeInventory();

                final Inventory inv = Bukkit.createInventory(null, 9 * 3, title);

                Reward reward = new Reward(p);
                // Clears expired flags in this instance only, so an elapsed cooldown shows as
                // claimable. ClickListener repeats the check on its own Reward.
                reward.checkCanRewarded(Reward.Rewards.Spieler);
                reward.checkCanRewarded(Reward.Rewards.Premium);


                String name;

                // minecarts ohne lore ist für einlösbar, mit lore für nicht einlösbar
                if (reward.hasRewarded(Reward.Rewards.Spieler)) {
                    name = "§cTägliche Spielerbelohnung";
                    // The lore is getTime's countdown, for example "5 Stunde(n), 0 Minute(n), 12
                    // Sekunde(n)".
                    inv.setItem(11, createItem(name, "§6" + reward.getTime(Reward.Rewards.Spieler)));
                } else {
                    name = "§aTägliche Spielerbelohnung";
                    inv.setItem(11, createItem(name));
                }

                if (reward.hasRewarded(Reward.Rewards.Premium)) {
                    name = "§cTägliche Premiumbelohnung";
                    inv.setItem(15, createItem(name, "§6" + reward.getTime(Reward.Rewards.Premium)));
                } else {
                    name = "§aTägliche Premiumbelohnung";
                    inv.setItem(15, createItem(name));
                }

                // 4 ticks delay
                Bukkit.getScheduler().scheduleSyncDelayedTask(Main.instance, () -> {
                    p.openInventory(inv);
                    p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
                }, 4);

            }
        }
    }

}
