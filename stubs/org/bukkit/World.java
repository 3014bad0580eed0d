// Stand-in for Bukkit's World: keeps its entities by id.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class World {

    public final Map<Integer, Entity> entities = new HashMap<>();

    public Entity spawnEntity(Location location, EntityType type) {
        // Non-villager types give a plain Entity here, unlike Bukkit.
        Entity e = type == EntityType.VILLAGER ? new Villager(this, location) : new Entity(this, type, location);
        System.out.println(type + " gespawnt, Entity " + e.id);
        return e;
    }
}
