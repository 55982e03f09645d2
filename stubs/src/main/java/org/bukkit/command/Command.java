// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.command;

public abstract class Command {
    private final String usage;

    protected Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
