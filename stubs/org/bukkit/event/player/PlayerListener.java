package org.bukkit.event.player;

/**
 * Stand-in for Bukkit's legacy player listener, whose methods a plugin overrides.
 */
public class PlayerListener {
        public void onPlayerInteract(PlayerInteractEvent event) {
        }
}
