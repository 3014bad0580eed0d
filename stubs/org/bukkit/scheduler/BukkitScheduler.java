// Stand-in for Bukkit's BukkitScheduler: runs each task once the server clock reaches it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long now;

    /**
     * Returns no task id, unlike Bukkit, so a scheduled task cannot be cancelled.
     */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(now + Math.max(delay, 1), t -> new ArrayList<>()).add(task);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            List<Runnable> due = tasks.remove(++now);
            if (due != null) {
                due.forEach(Runnable::run);
            }
        }
    }
}
