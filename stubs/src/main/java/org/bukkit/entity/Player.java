// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    boolean hasPermission(String name);

    boolean performCommand(String command);

    double getHealth();

    void setHealth(double health);

    void setFoodLevel(int value);
}
