/*
 * Enforces flag-capture rules for players standing inside an arena region, and each handler first
 * finds the arena from the player's location. A lethal hit is turned into a spectator pause:
 * carried flags are sent back or dropped, then the player respawns after a delay. Breaking is
 * allowed only on the opponent's flag block, which becomes an inventory item. Placing is allowed
 * only when that flag is set on the player's own eFlag location, which ends the game.
 */
package ua.solbefen.flagattack.events;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

import ua.solbefen.flagattack.FlagAttack;
import ua.solbefen.flagattack.arena.ArenaManager;
import ua.solbefen.flagattack.arena.ArenaProcess;
import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.arena.model.TeamBase;
import ua.solbefen.flagattack.utils.Messages;

public class Events implements Listener {
    @EventHandler
    public void deathEvent(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player))
            return;
        Player player = (Player) event.getEntity();
        if (!ArenaManager.isPlayerInAnyArena(player.getLocation()))
            return;
        Arena arena = ArenaManager.getArena(player.getLocation());
        // Health left after this hit is checked, so only a hit that would kill is caught, and
        // cancelling it keeps the player alive while they wait in spectator mode.
        if (player.getHealth() - event.getFinalDamage() <= 0.0D) {
            event.setCancelled(true);
            player.setGameMode(GameMode.SPECTATOR);
            dropAndReturnFlagOnBase(player, arena);
            respawnPlayer(player, arena);
        }
    }

    private void dropAndReturnFlagOnBase(Player player, Arena arena) {
        for (ItemStack item : player.getInventory()) {
            if(item == null)
                continue;
            // Each wool stack is taken out. One whose data value matches the opponent's base block
            // goes back through ArenaProcess.returnFlag to the opponent's flag location, and any
            // other is dropped where the player stood.
            if (item.getType().equals(Material.WOOL)) {
                TeamBase base = arena.getTeamManager().getTeamBaseOpponent(player);
                player.getInventory().remove(item);
                if (item.getData().getData() == base.getBase().getBlock().getData())
                    ArenaProcess.returnFlag(item.getType(), item.getData().getData(), base.getFlag());
                else
                    player.getWorld().dropItem(player.getLocation(), item);
            }
        }
    }

    private void respawnPlayer(Player player, Arena arena) {
        // The 40-tick delay is two seconds at the normal 20 ticks per second. After it the player
        // is healed to full, moved to their own team's spawn and set back to survival.
        Bukkit.getScheduler().scheduleSyncDelayedTask(FlagAttack.getPlugin(), () -> {
            player.setFoodLevel(20);
            player.setHealth(20.0D);
            player.teleport(arena.getTeamManager().getTeamBase(player).getSpawn());
            player.setGameMode(GameMode.SURVIVAL);
        },40L);
    }

    @EventHandler
    public void removePlayer(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        if (!ArenaManager.isPlayerInAnyArena(player.getLocation()))
            return;
        Arena arena = ArenaManager.getArena(player.getLocation());
        // The player leaves the team only when their world is the arena's own world.
        if (player.getWorld().equals(arena.getWorld()))
            arena.getTeamManager().remove(player);
    }

    @EventHandler
    public void sendToSpawn(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (!ArenaManager.isPlayerInAnyArena(player.getLocation()))
            return;
        if (player.getWorld().equals(ArenaManager.getArena(player.getLocation()).getWorld()))
            player.performCommand("spawn");
    }

    @EventHandler
    public void placeBlockEvent(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Block place = event.getBlock();
        if (!ArenaManager.isPlayerInAnyArena(player.getLocation()))
            return;

        Arena arena = ArenaManager.getArena(player.getLocation());
        TeamBase teamBase = arena.getTeamManager().getTeamBase(player);
        Location eFlag = teamBase.getEFlag();

        // Every placement in an arena is refused by default, and only the capture case below lets
        // it through.
        event.setCancelled(true);
        if (place.getLocation().equals(eFlag)) {
            // When the block already at eFlag has the same data as the player's own base block,
            // the placement stays refused.
            if (teamBase.getBase().getBlock().getData() == eFlag.getBlock().getData())
                return;
            TeamBase teamBaseOpponent = arena.getTeamManager().getTeamBaseOpponent(player);
            Block flagOpponent = teamBaseOpponent.getBase().getBlock();
            // If the player places the opponent's flag data while isPlaceFlag is false for their
            // team, they only get a message.
            if (place.getData() == flagOpponent.getData() && !teamBase.isPlaceFlag()) {
                player.sendMessage(Messages.getMessage("your-flag-isnt-exist"));
                return;
            }
            // Any other block than the opponent's flag is refused.
            if (place.getType() != flagOpponent.getType() || place.getData() != flagOpponent.getData())
                return;
            // The block is placed only in this case: the opponent's flag type and data at the
            // eFlag location. ArenaProcess.endGame then runs for this arena and player.
            event.setCancelled(false);
            ArenaProcess.endGame(arena, player);
        }
    }

    @EventHandler
    public void breakBlock(BlockBreakEvent event) {
        Player player = event.getPlayer();
        if (!ArenaManager.isPlayerInAnyArena(player.getLocation()))
            return;

        Arena arena = ArenaManager.getArena(player.getLocation());
        TeamBase teamBase = arena.getTeamManager().getTeamBaseOpponent(player);

        if (event.getBlock().getLocation().equals(teamBase.getFlag())) {
            // Turning drops off and adding the item by hand gives the breaker one stack that
            // carries the block's data value, which dropAndReturnFlagOnBase later matches against
            // the base block.
            event.setDropItems(false);
            player.getInventory().addItem(new ItemStack(event.getBlock().getType(),1,(short)event.getBlock().getData()));
        } else
            event.setCancelled(true);

    }
}
