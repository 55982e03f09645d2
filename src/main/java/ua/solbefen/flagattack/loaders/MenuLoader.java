/*
 * Reads each entry under "Menu" in menu.yml into the static list as an item, an inventory slot and
 * the entry's key. One load runs per constructor call, so building it again appends the entries
 * again.
 */
package ua.solbefen.flagattack.loaders;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ua.solbefen.flagattack.config.MenuConfig;
import ua.solbefen.flagattack.utils.Pair;

public class MenuLoader {

    public static final List<Pair<ItemStack,Integer,String>> list = new ArrayList<>();

    public MenuLoader() {
        load();
    }
    private void load() {
        FileConfiguration config = MenuConfig.get();
        ConfigurationSection section = config.getConfigurationSection("Menu");

        // Each entry's material name is printed to the console before the check.
        // Material.getMaterial matches it only by the exact constant name.
        for (String name : section.getKeys(false)) {
            ConfigurationSection arena = section.getConfigurationSection(name);
            String material = arena.getString("item");
            Bukkit.getServer().getConsoleSender().sendMessage(material);
            // An entry whose material is unknown is left out.
            if (Material.getMaterial(material) == null)
                continue;
            String title = arena.getString("title");
            // A missing slot reads as 0.
            int slot = arena.getInt("slot");
            list.add(new Pair<>(createItem(material, title), slot, name));
        }
    }

    /**
     * The stack holds one item whose display name is the entry's title.
     */
    private ItemStack createItem(String m, String name) {
        Material material = Material.getMaterial(m);
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);

        return item;
    }

}
