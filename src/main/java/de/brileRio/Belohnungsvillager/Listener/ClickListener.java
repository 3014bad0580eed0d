/*
 * Reacts to clicks inside the reward menu that InteractListener opens, finding the menu by its
 * title and the two claim items by display name. Clicking a claimable item re-checks the cooldown
 * through Reward and stores a new 24-hour expiry. It then closes the menu, sends the configured
 * message and runs the configured console command for the player. Clicking any other item in the
 * menu is cancelled with a click sound, so nothing can be taken out.
 */
package de.brileRio.Belohnungsvillager.Listener;

import de.brileRio.Belohnungsvillager.Main;
import de.brileRio.Belohnungsvillager.Methods.Reward;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ClickListener implements Listener {

    /**
     * getClickedInventory is null when the click lands outside any window, so the null test comes
     * first.
     */
    private static boolean isRewardInventory(InventoryClickEvent e) {
        return e.getClickedInventory() != null && "§eTägliche Belohnungen".equals(e.getClickedInventory().getTitle());
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // Clicks on empty slots or on items without meta return before any cancellation, even
        // inside the menu.
        if (e.getCurrentItem() == null) return;
        if (!e.getCurrentItem().hasItemMeta()) return;

        String name = e.getCurrentItem().getItemMeta().getDisplayName();
        switch (name) {
            case "§aTägliche Spielerbelohnung":
                // An item with this name in any other inventory is left alone.
                if (!isRewardInventory(e)) break;
                // set rewardet
                e.setCancelled(true);
                Reward reward = new Reward(p);
                // This must run before hasRewarded because it clears an expired flag. Without it,
                // a player whose 24 hours have passed would stay blocked, and a menu left open may
                // be stale.
                reward.checkCanRewarded(Reward.Rewards.Spieler);
                if (reward.hasRewarded(Reward.Rewards.Spieler)) {
                    p.closeInventory();
                    return;
                }
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                reward.setRewardet(Reward.Rewards.Spieler);
                p.closeInventory();
                p.sendMessage(Main.instance.getConfig().getString("spielermessage").replace("&", "§"));

                // Runs as the console, with each "%player" in the configured command replaced by
                // the clicker's name. setRewardet above has already saved the claim.
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Main.instance.getConfig().getString("spielercommand").replace("%player", p.getName()));

                break;
            case "§aTägliche Premiumbelohnung":
                if (!isRewardInventory(e)) break;
                // check perms
                if (!p.hasPermission("premiumbelohnung.use")) {
                    p.sendMessage("Du kannst keine Premium-Belohnung anfordern.");
                    p.closeInventory();
                    e.setCancelled(true);
                    return;
                }
                e.setCancelled(true);
                reward = new Reward(p);
                reward.checkCanRewarded(Reward.Rewards.Premium);
                if (reward.hasRewarded(Reward.Rewards.Premium)) {
                    p.closeInventory();
                    return;
                }
                p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);
                reward.setRewardet(Reward.Rewards.Premium);
                p.closeInventory();
                p.sendMessage(Main.instance.getConfig().getString("premiummessage").replace("&", "§"));

                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Main.instance.getConfig().getString("premiumcommand").replace("%player", p.getName()));

                break;
            default:
                // Also catches items that are already claimed, whose "§c" names match no case
                // above.
                if (e.getClickedInventory().getTitle().equals("§eTägliche Belohnungen")) {
                    e.setCancelled(true);
                    p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
                }
                break;
        }
    }
}
