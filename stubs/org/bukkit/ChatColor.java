package org.bukkit;

/**
 * Stand-in for the Bukkit API's chat colours: each turns into its colour code in a message.
 */
public enum ChatColor {
        GRAY('7'), GREEN('a'), RED('c');

        private final char code;

        ChatColor(char code) {
                this.code = code;
        }

        public String toString() {
                return "\u00a7" + code;
        }
}
