package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, which cannot be had here: it loads the plugin that
 * plugin.yml names and plays one player in one world, one line at a time.
 */
public class Server {
        public final World world = new World();
        private final Player player = new Player(world);
        private final CommandSender console = new CommandSender();
        private final PluginManager pluginManager = new PluginManager();
        private final Map<String, Map<String, String>> commands;
        private final JavaPlugin plugin;

        @SuppressWarnings("unchecked")
        public Server(File pluginsFolder) throws Exception {
                Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
                commands = (Map<String, Map<String, String>>) description.get("commands");
                plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
                plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
                plugin.onEnable();
        }

        public PluginManager getPluginManager() {
                return pluginManager;
        }

        public void run(String line) {
                String[] words = line.trim().split("\\s+");
                switch (words[0]) {
                case "block":
                        ItemStack block = item(words[4]);
                        world.getBlockAt(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])))
                                .setTypeIdAndData(block.getTypeId(), block.getData().getData(), true);
                        break;
                case "look":
                        for (int i = 0; i < 3; i++) {
                                player.eyes[i] = Double.parseDouble(words[i + 1]);
                                player.direction[i] = Double.parseDouble(words[i + 4]);
                        }
                        break;
                case "hold":
                        player.itemInHand = item(words[1]);
                        break;
                case "perm":
                        player.permissions.add(words[1]);
                        break;
                case "console":
                        dispatch(console, Arrays.copyOfRange(words, 1, words.length));
                        break;
                default:
                        if (words[0].startsWith("/")) {
                                words[0] = words[0].substring(1);
                                dispatch(player, words);
                        } else {
                                // The action comes from the line as given, whatever the player
                                // faces; a real server picks air or block by whether the click hit
                                // one.
                                pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[0])));
                        }
                }
        }

        private void dispatch(CommandSender sender, String[] words) {
                // Commands match by name only here; Bukkit also matches the aliases plugin.yml
                // lists.
                Map<String, String> command = commands.get(words[0]);
                if (command == null) {
                        sender.sendMessage("Unknown command");
                } else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                        sender.sendMessage(command.get("usage").replace("<command>", words[0]));
                }
        }

        private static ItemStack item(String text) {
                String[] parts = text.split(":");
                return new ItemStack(Integer.parseInt(parts[0]), parts.length > 1 ? Byte.parseByte(parts[1]) : 0);
        }

        public static void main(String[] args) throws Exception {
                Server server = new Server(new File("plugins"));
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                for (String line; (line = in.readLine()) != null;) {
                        if (!line.trim().isEmpty()) {
                                server.run(line);
                        }
                }
                server.plugin.onDisable();
        }
}
