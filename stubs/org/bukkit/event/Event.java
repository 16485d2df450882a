package org.bukkit.event;

/**
 * Stand-in for Bukkit's legacy event types and priorities.
 */
public class Event {
        public enum Type {
                PLAYER_INTERACT
        }

        public enum Priority {
                Normal
        }
}
