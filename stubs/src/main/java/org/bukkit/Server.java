// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    World getWorld(String name);

    ConsoleCommandSender getConsoleSender();

    Player getPlayer(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);
}
