// Stand-in for Bukkit's PluginManager: hands each fired event to the @EventHandler methods that
// take its type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Consumer<Event>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class)) {
                // Handlers run in registration order, with no priorities or ignoreCancelled,
                // unlike Bukkit's priority-sorted dispatch.
                handlers.add(event -> {
                    if (m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    public void callEvent(Event event) {
        handlers.forEach(h -> h.accept(event));
    }
}
