// Stand-in for Bukkit's ItemStack: only its meta is read here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private ItemMeta meta;

    /**
     * Type, amount and damage are dropped.
     */
    public ItemStack(Material type, int amount, short damage) {
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }
}
