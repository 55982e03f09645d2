package ua.solbefen.flagattack.utils;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

import ua.solbefen.flagattack.FlagAttack;

public class Scheduler {
    private final BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
    private final FlagAttack plugin = FlagAttack.getPlugin();

    /**
     * Scheduling task after defined time
     * @param sec seconds to wait before running task
     * @param runnable runnable task (Runnable lambda)
     */
    public void timer(int sec, Runnable runnable) {
        // A second is 20 ticks, so 3 seconds waits 60 ticks. The long literal keeps the product
        // out of int range. The task runs on the main thread.
        scheduler.scheduleSyncDelayedTask(plugin, runnable, sec * 20L);
    }

    /**
     * Scheduling task repeating every second, starting after one second
     * (sec and delay are currently not used)
     * @param runnable task to repeat (Runnable lambda)
     */
    public void repeat(int sec, int delay, Runnable runnable) {
        // Delay and period are both 20 ticks, so the first run comes after one second and then one
        // runs every second on the main thread.
        scheduler.scheduleSyncRepeatingTask(plugin, runnable, 20L, 20L);
    }
}
