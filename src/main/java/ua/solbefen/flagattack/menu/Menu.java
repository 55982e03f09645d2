/*
 * Builds a one-row arena selection inventory and handles clicks in it. The constructor places each
 * menu item from MenuLoader.list at its configured slot. It reads MenuLoader.list and
 * ArenaManager.list once, so later changes show only in a newly created Menu. Clicks are cancelled
 * in any inventory with the same title. When the clicked stack has item meta, the player joins the
 * arena named by each loaded entry whose slot equals the clicked raw slot.
 */
package ua.solbefen.flagattack.menu;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ua.solbefen.flagattack.arena.ArenaManager;
import ua.solbefen.flagattack.arena.ArenaProcess;
import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.loaders.MenuLoader;
import ua.solbefen.flagattack.utils.Pair;

public class Menu implements Listener {
    private final Inventory inventory;

    public Menu() {
        // A size of 9 gives a single row, so entry slots from 0 to 8 fit.
        inventory = Bukkit.createInventory(null, 9, "Select Arena");

        initializeItems();
    }

    public void initializeItems() {
        List<Pair<ItemStack, Integer, String>> list = MenuLoader.list;

        // Menu entries are read by index only up to the arena count, so entries past that count
        // are never placed, and no further than the entries there are.
        for (int i = 0; i < Math.min(ArenaManager.list.size(), list.size()); i++) {
            ItemStack item = list.get(i).getItem();
            int slot = list.get(i).getSlot();

            createGuiItem(item, slot);
        }
    }

    protected void createGuiItem(ItemStack item, int slot) {
        inventory.setItem(slot, item);
    }

    public void openInventory(final HumanEntity entity) {
        entity.openInventory(inventory);
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent event) {
        // Titles are compared ignoring case, so any open inventory with this title is treated as
        // the menu.
        if (!event.getInventory().getName().equalsIgnoreCase(inventory.getName()))
            return;

        // The click is cancelled first, so nothing can be taken out even when no arena is joined.
        event.setCancelled(true);
        Player player = (Player) event.getWhoClicked();

        ItemStack item = event.getCurrentItem();

        if (item != null && item.hasItemMeta()) {
            MenuLoader.list.forEach(pair -> {
                // Raw slots number the top inventory first, so 0 to 8 are this menu's own slots.
                if (event.getRawSlot() == pair.getSlot()) {
                    Arena arena = ArenaManager.findArena(pair.getName());

                    ArenaProcess.join(arena, player);
                }
            });
        }
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        // Matches by title, as clicks do, since each /flagattack inv opens a new Menu's inventory.
        if (event.getInventory().getName().equalsIgnoreCase(inventory.getName()))
            event.setCancelled(true);
    }
}
