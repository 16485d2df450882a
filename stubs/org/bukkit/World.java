package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Stand-in for a Bukkit world: blocks kept by coordinates, all air until set.
 */
public class World {
        private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

        public Block getBlockAt(Location location) {
                final int x = (int) Math.floor(location.x), y = (int) Math.floor(location.y), z = (int) Math.floor(location.z);
                return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(x, y, z));
        }
}
