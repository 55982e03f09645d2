// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit;

public enum Material {
    AIR, WOOL, IRON_SWORD, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS;

    /** Null for a name that is no constant. */
    public static Material getMaterial(String name) {
        for (Material material : values())
            if (material.name().equals(name))
                return material;
        return null;
    }
}
