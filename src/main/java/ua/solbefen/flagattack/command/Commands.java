package ua.solbefen.flagattack.command;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ua.solbefen.flagattack.arena.ArenaManager;
import ua.solbefen.flagattack.arena.ArenaProcess;
import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.config.ArenaConfig;
import ua.solbefen.flagattack.config.MenuConfig;
import ua.solbefen.flagattack.config.MessageConfig;
import ua.solbefen.flagattack.menu.Menu;
import ua.solbefen.flagattack.utils.Messages;

/**
 * Dispatches subcommands by args[0]. The admin branch runs first, then the shared join, quit and
 * inv branches run for every player, admins included, unless an admin has put another player in.
 */
public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every branch below messages, moves or opens a menu for the sender as a Player, so another
        // sender, such as the console, and a command with no subcommand get the usage.
        if (!(sender instanceof Player) || args.length == 0)
            return false;
        Player player = (Player) sender;
        if (player.hasPermission("flagattack.command.admin")) {
            if (args[0].equalsIgnoreCase("config") && args.length > 1) {
                if (args[1].equalsIgnoreCase("reload")) {
                    ArenaConfig.reload();
                    MenuConfig.reload();
                    MessageConfig.reload();
                    player.sendMessage(Messages.getMessage("reload-plugin"));
                } else if (args[1].equalsIgnoreCase("delete")) {
                    // Returning false makes Bukkit show the command's usage text.
                    return false;
                }
            }
            if (args[0].equalsIgnoreCase("join")) {
                // "join <arena> <player>" form: an admin puts another online player, looked up by
                // name, into the arena without joining it too. A name that is not online joins no
                // one.
                if (args.length > 2 && args[2] != null) {
                    Arena arena = ArenaManager.findArena(args[1]);
                    Player other = Bukkit.getPlayer(args[2]);
                    if (other != null)
                        ArenaProcess.join(arena, other);
                    return true;
                }
            }
        } else
            player.sendMessage(Messages.getMessage("no-admin"));
        // Also reached by admins, so with only an arena name in args[1] the sender joins it.
        if (args[0].equalsIgnoreCase("join")) {
            if (args.length > 1 && args[1] != null) {
                Arena arena = ArenaManager.findArena(args[1]);
                ArenaProcess.join(arena, player);
            }
        }
        if (args[0].equalsIgnoreCase("quit"))
            ArenaProcess.quit(player);

        if (args[0].equalsIgnoreCase("inv")) {
            new Menu().openInventory(player);
        }
        return true;
    }
}
