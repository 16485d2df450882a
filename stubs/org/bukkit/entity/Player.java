package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for a Bukkit player: eyes at a point looking along a direction, an item in hand and
 * permissions.
 */
public class Player extends CommandSender {
        public final double[] eyes = {0, 0, 0}, direction = {0, 0, 1};
        public final Set<String> permissions = new HashSet<String>();
        public ItemStack itemInHand = new ItemStack(0, (byte) 0);
        private final World world;

        public Player(World world) {
                this.world = world;
        }

        public World getWorld() {
                return world;
        }

        public ItemStack getItemInHand() {
                return itemInHand;
        }

        public boolean hasPermission(String node) {
                return permissions.contains(node);
        }

        /**
         * The blocks the sight line passes through, from the eyes outward, up to maxDistance blocks
         * away (the server caps it at 120), ending with the first block that is not air.
         */
        public List<Block> getLineOfSight(HashSet<Byte> transparent, int maxDistance) {
                List<Block> sight = new ArrayList<Block>();
                double length = Math.sqrt(direction[0] * direction[0] + direction[1] * direction[1] + direction[2] * direction[2]);
                for (double step = 0; step <= Math.min(maxDistance, 120); step += 0.01) {
                        Block block = world.getBlockAt(new Location(world, eyes[0] + direction[0] * step / length,
                                eyes[1] + direction[1] * step / length, eyes[2] + direction[2] * step / length));
                        if (sight.isEmpty() || sight.get(sight.size() - 1) != block) {
                                sight.add(block);
                                if (block.getType() != Material.AIR) {
                                        break;
                                }
                        }
                }
                return sight;
        }

        public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
                List<Block> sight = getLineOfSight(transparent, maxDistance);
                return sight.get(sight.size() - 1);
        }
}
