package org.bukkit.command;

/**
 * Stand-in for a Bukkit command sender, the server console or a player: each message it gets is printed.
 */
public class CommandSender {
        public void sendMessage(String message) {
                System.out.println(message);
        }
}
