package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's plugin manager: keeps listeners by event type and calls them.
 */
public class PluginManager {
        private final Map<Event.Type, List<PlayerListener>> listeners = new EnumMap<Event.Type, List<PlayerListener>>(Event.Type.class);

        public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
                // Priority and plugin are ignored here; Bukkit calls listeners in priority order.
                listeners.computeIfAbsent(type, key -> new ArrayList<PlayerListener>()).add(listener);
        }

        public void callEvent(PlayerInteractEvent event) {
                for (PlayerListener listener : listeners.getOrDefault(Event.Type.PLAYER_INTERACT, new ArrayList<PlayerListener>())) {
                        listener.onPlayerInteract(event);
                }
        }
}
