// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
