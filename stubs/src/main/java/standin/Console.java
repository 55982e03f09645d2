// Stand-in for the console of a Minecraft 1.12 server with the plug-in jar in its plugins folder: it reads
// one player or console action a line and turns it into the commands and events that a real server delivers.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
    private final StandInServer server = new StandInServer();

    /** Loads the plug-in whose plugin.yml the loader finds, with its data folder in root/plugins, and enables it. */
    public Console(ClassLoader loader, File root) throws Exception {
        server.load(loader, new File(root, "plugins"));
    }

    /** Usage: java -jar standin-server.jar plugin.jar, then one action a line until stop. */
    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        Console console = new Console(new URLClassLoader(new URL[] {jar}, Console.class.getClassLoader()), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
            console.run(line);
        console.stop();
    }

    public void stop() {
        server.stop();
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        System.out.println("> " + line.trim());
        try {
            switch (a[0]) {
                case "login":
                    server.login(a[1], a.length > 2 ? at(a, 2) : null);
                    break;
                case "logout":
                    server.logout(player(a[1]));
                    break;
                case "op":
                    player(a[1]).op = true;
                    break;
                case "click":
                    // Nothing in the inventory moves when the click goes through, whereas a server
                    // carries out the click.
                    fire(new InventoryClickEvent(player(a[1]), player(a[1]).open, Integer.parseInt(a[2])));
                    break;
                case "drag":
                    // The slot is only checked as a number and never reaches the event, unlike
                    // Bukkit's drag event, which maps each dragged slot to its new item.
                    Integer.parseInt(a[2]);
                    fire(new InventoryDragEvent(player(a[1]).open));
                    break;
                case "break": {
                    Block block = block(a, 2);
                    BlockBreakEvent event = new BlockBreakEvent(block, player(a[1]));
                    if (!fire(event))
                        break;
                    if (event.isDropItems())
                        server.world.dropItem(block.getLocation(), new ItemStack(block.getType(), 1, block.getData()));
                    block.setType(Material.AIR);
                    break;
                }
                case "place": {
                    Block block = block(a, 2);
                    Material type = block.getType();
                    byte data = block.getData();
                    set(block, a, 5);
                    if (!fire(new BlockPlaceEvent(block, player(a[1]))))
                        set(block, type, data);
                    break;
                }
                case "damage": {
                    StandInPlayer player = player(a[1]);
                    double amount = Double.parseDouble(a[2]);
                    if (fire(new EntityDamageEvent(player, amount)))
                        player.setHealth(Math.max(0, player.getHealth() - amount));
                    break;
                }
                case "give":
                    player(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2]), 1, a.length > 3 ? Short.parseShort(a[3]) : 0));
                    break;
                case "setblock":
                    set(block(a, 1), a, 4);
                    break;
                case "wait":
                    server.tick(20L * Integer.parseInt(a[1]));
                    break;
                case "show":
                    System.out.println(player(a[1]));
                    break;
                case "block":
                    System.out.println(block(a, 1));
                    break;
                default:
                    if (a.length < 2 || !a[1].startsWith("/"))
                        throw new IllegalArgumentException();
                    String command = line.trim().substring(a[0].length()).trim().substring(1);
                    if (a[0].equals("console"))
                        server.dispatch(server.getConsoleSender(), command);
                    else
                        player(a[0]).performCommand(command);
            }
        } catch (RuntimeException e) {
            System.out.println("can't read: " + line.trim());
        }
    }

    /** Hands the event to the plug-in and says so when it was cancelled. */
    private boolean fire(Event event) {
        server.callEvent(event);
        if (event.isCancelled())
            System.out.println("cancelled");
        return !event.isCancelled();
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = server.players.get(name);
        if (player == null || !player.online)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private Location at(String[] a, int from) {
        return new Location(server.world, Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
    }

    private Block block(String[] a, int from) {
        return at(a, from).getBlock();
    }

    /** Reads MATERIAL [data] from a[from] on. */
    private static void set(Block block, String[] a, int from) {
        set(block, Material.valueOf(a[from]), a.length > from + 1 ? Byte.parseByte(a[from + 1]) : 0);
    }

    private static void set(Block block, Material type, byte data) {
        block.setType(type);
        block.setData(data);
    }
}
