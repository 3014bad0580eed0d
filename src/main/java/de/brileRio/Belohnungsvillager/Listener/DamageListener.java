/*
 * Cancels every kind of damage to villagers whose custom name equals the reward title, so any
 * villager with that name is invulnerable, whether Setvillager spawned it or not.
 */
package de.brileRio.Belohnungsvillager.Listener;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (e.getEntityType().equals(EntityType.VILLAGER)) {
            if ("§eTägliche Belohnungen".equals(e.getEntity().getCustomName())) {
                e.setCancelled(true);
            }
        }
    }
}
