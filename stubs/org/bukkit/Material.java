package org.bukkit;

/**
 * Stand-in for the Bukkit API's materials: the few ids the stand-in server knows.
 */
public enum Material {
        AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), GLASS(20), WOOL(35), WOODEN_SHOVEL(269), STICK(280);

        private final int id;

        Material(int id) {
                this.id = id;
        }

        public int getId() {
                return id;
        }

        public boolean isBlock() {
                return id < 256;
        }

        public static Material getMaterial(int id) {
                for (Material material : values()) {
                        if (material.id == id) {
                                return material;
                        }
                }
                // An unknown id throws here; Bukkit's getMaterial(int) returns null.
                throw new IllegalArgumentException("unknown id " + id);
        }
}
