// Stand-in for the one world, "world", of a Minecraft 1.12 server: blocks that start as AIR and keep a
// type and a data byte, and items dropped on the ground.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

class StandInWorld implements World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new StandInBlock(new Location(this, x, y, z)));
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        // The drop is printed and not kept, so nothing can pick it up, unlike a server's item
        // entity.
        System.out.println("dropped " + item + " at " + location);
        return new Drop(location);
    }

    private static class StandInBlock implements Block {
        private final Location location;
        /**
         * Every block starts as AIR at any height, whereas a server's world holds generated
         * terrain.
         */
        private Material type = Material.AIR;
        private byte data;

        StandInBlock(Location location) {
            this.location = location;
        }

        @Override
        public Material getType() {
            return type;
        }

        /** A new type starts with data 0. */
        @Override
        public void setType(Material type) {
            this.type = type;
            data = 0;
        }

        @Override
        public byte getData() {
            return data;
        }

        @Override
        public void setData(byte data) {
            this.data = data;
        }

        @Override
        public Location getLocation() {
            return location.clone();
        }

        @Override
        public String toString() {
            return type + ":" + data;
        }
    }

    private static class Drop extends StandInEntity implements Item {
        Drop(Location location) {
            super(location);
        }
    }
}
