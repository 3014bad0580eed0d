// Stand-in for Bukkit's Entity: an id in its world, a type, a custom name and health.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    public final int id;
    public double health = 20;
    private final EntityType type;
    private final World world;
    private final Location location;
    private String customName;

    public Entity(World world, EntityType type, Location location) {
        this.world = world;
        this.type = type;
        this.location = location;
        // Ids count from 1 per World; Bukkit's entity ids are unique across the server.
        id = world.entities.size() + 1;
        world.entities.put(id, this);
    }

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }
}
