// Stand-in for an inventory on a Minecraft 1.12 server: a chest-like one with a title, or a player's,
// whose slots 0-35 are storage and 36-39 boots, leggings, chestplate and helmet.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {
    private final String title;
    private final ItemStack[] slots;

    StandInInventory(String title, int size) {
        this.title = title;
        slots = new ItemStack[size];
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    /** Each item goes to the first empty storage slot; those that find none are handed back. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(slots).subList(0, Math.min(36, slots.length)).indexOf(null);
            if (slot < 0)
                left.put(i, items[i]);
            else
                slots[slot] = items[i];
        }
        return left;
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++)
            if (item.equals(slots[i]))
                slots[i] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }

    /** Goes by index over the slots themselves, so removing during the loop is safe. */
    @Override
    public ListIterator<ItemStack> iterator() {
        return Arrays.asList(slots).listIterator();
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        slots[39] = helmet;
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        slots[38] = chestplate;
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        slots[37] = leggings;
    }

    @Override
    public void setBoots(ItemStack boots) {
        slots[36] = boots;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != null)
                text.append("\n  ").append(i).append(": ").append(slots[i]);
        return text.toString();
    }
}
