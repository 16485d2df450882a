package org.bukkit.block;

import org.bukkit.Material;

/**
 * Stand-in for a Bukkit block: a type and a data value at x y z. Each change is printed.
 */
public class Block {
        private final int x, y, z;
        private Material type = Material.AIR;
        private byte data;

        public Block(int x, int y, int z) {
                this.x = x;
                this.y = y;
                this.z = z;
        }

        public int getX() {
                return x;
        }

        public int getY() {
                return y;
        }

        public int getZ() {
                return z;
        }

        public Material getType() {
                return type;
        }

        public int getTypeId() {
                return type.getId();
        }

        public byte getData() {
                return data;
        }

        public void setTypeId(int type) {
                setTypeIdAndData(type, (byte) 0, true);
        }

        /**
         * applyPhysics is ignored here and nothing is returned; Bukkit's method returns a boolean
         * and, with true, updates neighbouring blocks.
         */
        public void setTypeIdAndData(int type, byte data, boolean applyPhysics) {
                this.type = Material.getMaterial(type);
                this.data = data;
                System.out.println("block " + x + " " + y + " " + z + " " + this.type.toString().toLowerCase() + " " + data);
        }
}
