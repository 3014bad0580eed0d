// Stand-in for Bukkit's Player: what the player sees and hears is printed on the console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {

    public Inventory open;
    private final String name;
    private final List<String> permissions;

    public Player(String name, World world, List<String> permissions) {
        super(world, EntityType.PLAYER, new Location());
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    // Derived from the name, as on a server in offline mode, so the same name keeps its id.
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPermission(String permission) {
        // Only the listed nodes pass: there is no op status and there are no plugin.yml defaults,
        // as there are in Bukkit.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("hört " + sound);
    }

    public void openInventory(Inventory inventory) {
        // Replaces the open inventory without closing it first or returning a view, unlike Bukkit.
        open = inventory;
        sendMessage("öffnet " + inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                List<String> lore = item.getItemMeta().getLore();
                sendMessage("  " + slot + ": " + item.getItemMeta().getDisplayName() + (lore.isEmpty() ? "" : " " + lore));
            }
        }
    }

    public void closeInventory() {
        if (open != null) {
            sendMessage("schließt " + open.getTitle());
            open = null;
        }
    }
}
