package org.bukkit;

/**
 * Stand-in for the Bukkit API's location: a point in a world.
 */
public class Location {
        final double x, y, z;

        public Location(World world, double x, double y, double z) {
                this.x = x;
                this.y = y;
                this.z = z;
        }
}
