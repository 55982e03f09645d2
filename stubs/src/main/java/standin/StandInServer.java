// Stand-in for a Minecraft 1.12 server, the host behind the stand-in Bukkit API of this folder: it loads
// the plug-in, keeps the players, runs the scheduler's ticks, hands events to listeners and runs commands.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    final StandInWorld world = new StandInWorld();
    /** Everyone who has logged in, online or not, by name. */
    final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final ConsoleCommandSender console = System.out::println;
    private JavaPlugin plugin;
    private long tick;
    private int taskIds;

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml through the loader, makes the main class, gives it pluginsFolder/name and enables it. */
    void load(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null)
            declared.forEach((name, entry) -> commands.put(name.toString(), new PluginCommand(String.valueOf(((Map<?, ?>) entry).get("usage")))));
        plugin = (JavaPlugin) Class.forName(description.get("main").toString(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.get("name").toString()), commands);
        plugin.onEnable();
    }

    void stop() {
        plugin.onDisable();
    }

    /** Runs a command line without its slash as a server does: unknown, usage on false, or internal error. */
    boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return false;
        }
        try {
            // No permission check runs first, whereas Bukkit's PluginCommand tests the command's
            // permission before calling its executor.
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
                sender.sendMessage(command.getUsage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while running /" + words[0]);
        }
        return true;
    }

    void login(String name, Location at) {
        StandInPlayer player = players.computeIfAbsent(name, n -> new StandInPlayer(this, n, new Location(world, 0, 64, 0)));
        if (at != null)
            player.teleport(at);
        player.online = true;
        System.out.println(name + " joined the game");
        callEvent(new PlayerJoinEvent(player));
    }

    void logout(StandInPlayer player) {
        callEvent(new PlayerQuitEvent(player));
        player.online = false;
        System.out.println(player.name + " left the game");
    }

    /** Lets ticks go by, 20 to a second, running each task that falls due. */
    void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.next != tick)
                    continue;
                if (task.period > 0)
                    task.next += task.period;
                else
                    tasks.remove(task);
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public World getWorld(String name) {
        return "world".equals(name) ? world : null;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Player getPlayer(String name) {
        // Exact name only, ignoring case; Bukkit's getPlayer also matches an online player whose
        // name starts with the text given.
        for (StandInPlayer player : players.values())
            if (player.online && player.name.equalsIgnoreCase(name))
                return player;
        return null;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Takes any size; Bukkit throws unless the size is a multiple of 9.
        return new StandInInventory(title, size);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1)
                continue;
            method.setAccessible(true);
            // Every handler sees every event, cancelled ones included, in the order
            // getDeclaredMethods gives, which Java leaves unspecified; Bukkit orders handlers by
            // priority and can skip cancelled events.
            handlers.add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event))
                    return;
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public void callEvent(Event event) {
        handlers.forEach(handler -> handler.accept(event));
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    /** A period of 0 runs the task once. */
    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, tick + Math.max(1, delay), period));
        return ++taskIds;
    }

    private static class Task {
        private final Runnable runnable;
        private long next;
        private final long period;

        Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
