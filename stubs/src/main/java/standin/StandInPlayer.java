// Stand-in for a player on a Minecraft 1.12 server: name, place, health, food, game mode, op flag,
// inventory and the inventory the player has open; messages to the player are printed with the name.
package standin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

class StandInPlayer extends StandInEntity implements Player {
    private final StandInServer server;
    final String name;
    private final StandInInventory inventory = new StandInInventory("Inventory", 40);
    Inventory open = inventory;
    private double health = 20;
    private int food = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    boolean op;
    boolean online;

    StandInPlayer(StandInServer server, String name, Location location) {
        super(location);
        this.server = server;
        this.name = name;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    /** An op has every permission, anyone else none. */
    @Override
    public boolean hasPermission(String name) {
        // Ignores the node; in Bukkit a non-op still holds permissions that default to true.
        return op;
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        open = inventory;
        // An empty view with no top or bottom inventory, unlike Bukkit's InventoryView.
        return new InventoryView() {
        };
    }

    @Override
    public void closeInventory() {
        open = inventory;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Takes any value; Bukkit throws for health below 0 or above the maximum.
        this.health = health;
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
    }

    @Override
    public String toString() {
        return name + " at " + getLocation() + ", " + gameMode + ", health " + health + ", food " + food
                + (open == inventory ? "" : "\nopen " + open) + "\n" + inventory;
    }
}
