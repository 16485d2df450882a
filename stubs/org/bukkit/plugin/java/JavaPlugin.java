package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for Bukkit's plugin base class: the server hands it itself and the plugin's data
 * folder, which holds config.yml.
 */
public class JavaPlugin {
        private Server server;
        private File configFile;
        private YamlConfiguration config;

        public void init(Server server, File dataFolder) {
                this.server = server;
                configFile = new File(dataFolder, "config.yml");
        }

        public Server getServer() {
                return server;
        }

        public FileConfiguration getConfig() {
                if (config == null) {
                        config = new YamlConfiguration();
                        config.load(configFile);
                }
                return config;
        }

        public void saveConfig() {
                // Throws if getConfig was never called; Bukkit's saveConfig loads the config
                // first.
                config.save(configFile);
        }

        public void onEnable() {
        }

        public void onDisable() {
        }

        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
                return false;
        }
}
