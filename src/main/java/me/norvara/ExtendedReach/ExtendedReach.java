/*
 * Plugin entry point that holds the state the interact listener reads. That state is the list of
 * players with the mode on, each player's picked block type and data, the tool id, the range and
 * the chat prefix. Enabling registers the listener for interact events, then loads the tool id and
 * range from config, writing defaults to disk where keys are missing. The extendedreach command
 * toggles a player in or out of the mode list.
 */
package me.norvara.ExtendedReach;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtendedReach extends JavaPlugin {
       
        private static final Logger log = Logger.getLogger("Minecraft");
        /**
         * Built during construction, which sets the listener's static plugin reference to this
         * instance before onEnable runs.
         */
        private final ERPlayerListener playerlistener = new ERPlayerListener(this);
        /**
         * Keyed by the Player object, with one entry per player who has left clicked with the
         * tool; the values are block type ids. blockdata holds a value only when the picked data
         * was above zero.
         */
        public HashMap<Player, Integer> blocktype = new HashMap<Player, Integer>();
        public HashMap<Player, Integer> blockdata = new HashMap<Player, Integer>();
        /**
         * The listener ignores players not in this list. The command adds a player only when
         * absent, so each player appears at most once.
         */
        public ArrayList<Player> eron = new ArrayList<Player>();
    
       //Initiating config
        public FileConfiguration config =  new YamlConfiguration();
        /**
         * Both stay null until onEnable reads them from config.
         */
        public Integer toolid ;
        public Integer range ;
        
        
       
        public void onEnable() {
                registerHooks();
             // Loading the config
        	config = this.getConfig();
        	// addDefault together with copyDefaults(true) writes these keys into the saved file
        	// only where they are absent, so values already in the file survive restarts.
        	config.addDefault("replacer tool", 269);
                config.addDefault("range", 120);
                config.options().copyDefaults(true);
                config.options().header("Define your brush tool (269 = wooden shovel) and range (120 is max, limited by craftbukkit)");
                this.saveConfig(); // saving our defaults
                // Read after saving, so these hold the file's values, or the defaults when the
                // keys were missing.
                toolid = config.getInt("replacer tool");
                range = config.getInt("range");
                log.info("[ExtendedReach] has been enabled");
                
                
        }
        
             
        
        public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
                // Console senders get a log line and true, so no usage text is shown.
                if (!(sender instanceof Player)){
                        log.info("[ExtendedReach] has no console commands");
                        return true;
                }
                
                
                String commandName = cmd.getName().toLowerCase();
                final Player p = (Player) sender;
                        // Returning false for any other command lets Bukkit show that command's
                        // usage.
                        if (!commandName.equalsIgnoreCase("extendedreach")){
                                return false;
                        }
                                                        
                        else if ((commandName.equalsIgnoreCase("extendedreach") && p.hasPermission("extendedreach.*"))){
                                
                            
                                // Toggle: a second run of the command removes the player again.
                                if (!eron.contains(p)){
                                eron.add(p);
                                p.sendMessage(er + ChatColor.GREEN + " enabled");
                	        return true;
                                }
                                else
                                {
                                	
                                	eron.remove(p);
                                	eron.remove(p);
                                	eron.remove(p);
                                	eron.remove(p);
                                	p.sendMessage(er + ChatColor.GREEN + " disabled");
                                        return true;
                                }
                                
                                
                }
                        else
                        {
                        return false;
		}
        }
        /**
         * Gray prefix put before every message, followed by the message's own colour code.
         */
        public String er = ChatColor.GRAY + "[Extended Reach]";
        
        public void registerHooks()
        {
                PluginManager pm = this.getServer().getPluginManager();
                // Only PLAYER_INTERACT is registered, at Normal priority, which routes clicks to
                // onPlayerInteract.
                pm.registerEvent(Event.Type.PLAYER_INTERACT, playerlistener, Event.Priority.Normal, this);
        }
        
       
        public void onDisable() {
           
                // The per-player maps and the mode list are not cleared here.
                log.info("[ExtendedReach] has been disabled");
        }

       
}
