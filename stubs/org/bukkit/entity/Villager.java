// Stand-in for Bukkit's Villager: its setters keep their values.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;

public class Villager extends Entity {

    public boolean customNameVisible;
    public boolean removeWhenFarAway = true;
    public boolean adult;
    public boolean canPickupItems = true;
    public final List<PotionEffect> effects = new ArrayList<>();

    public Villager(World world, Location location) {
        super(world, EntityType.VILLAGER, location);
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public void setRemoveWhenFarAway(boolean remove) {
        removeWhenFarAway = remove;
    }

    public void setAdult() {
        adult = true;
    }

    public void setCanPickupItems(boolean pickup) {
        canPickupItems = pickup;
    }

    /**
     * Takes any value; Bukkit throws outside zero to the maximum health.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }
}
