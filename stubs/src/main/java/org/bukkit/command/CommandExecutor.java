// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
