package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/**
 * Stand-in for a Bukkit item stack: the item a player holds, with its data value.
 */
public class ItemStack {
        private final Material type;
        private final MaterialData data;

        public ItemStack(int type, byte data) {
                this.type = Material.getMaterial(type);
                this.data = new MaterialData(data);
        }

        public int getTypeId() {
                return type.getId();
        }

        public Material getType() {
                return type;
        }

        public MaterialData getData() {
                return data;
        }
}
