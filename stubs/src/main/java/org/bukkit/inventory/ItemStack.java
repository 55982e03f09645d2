// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.inventory;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public MaterialData getData() {
        return new MaterialData((byte) damage);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** Leather armour gets a LeatherArmorMeta, anything else a plain ItemMeta. */
    public ItemMeta getItemMeta() {
        // Hands back the stored meta itself, so edits reach this stack even without setItemMeta;
        // Bukkit returns a copy.
        if (meta != null)
            return meta;
        return type.name().startsWith("LEATHER_") ? new LeatherMeta() : new Meta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack))
            return false;
        ItemStack item = (ItemStack) o;
        // Ignores meta, so named or dyed items equal plain ones; Bukkit's equals also compares
        // meta.
        return type == item.type && amount == item.amount && damage == item.damage;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + damage;
    }

    @Override
    public String toString() {
        String name = meta == null ? null : meta.getDisplayName();
        Color color = meta instanceof LeatherArmorMeta ? ((LeatherArmorMeta) meta).getColor() : null;
        return type + ":" + damage + (name == null ? "" : " \"" + name + "\"") + (color == null ? "" : " " + color);
    }

    private static class Meta implements ItemMeta {
        private String name;

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public void setDisplayName(String name) {
            this.name = name;
        }
    }

    private static class LeatherMeta extends Meta implements LeatherArmorMeta {
        private Color color;

        @Override
        public Color getColor() {
            return color;
        }

        @Override
        public void setColor(Color color) {
            this.color = color;
        }
    }
}
