/*
 * Drives each arena through its life cycle with static methods over the shared ArenaManager.list.
 * join fills the waiting list and schedules start once the minimum is reached; start splits the
 * players into teams, teleports them and rebuilds both flags. quit and the end methods empty the
 * waiting list and teams and clear the started flag. The waiting list also serves as the roster of
 * a running game, so removing a player from it is what takes them out.
 */
package ua.solbefen.flagattack.arena;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.arena.model.Team;
import ua.solbefen.flagattack.arena.model.TeamBase;
import ua.solbefen.flagattack.utils.Messages;
import ua.solbefen.flagattack.utils.Scheduler;

public class ArenaProcess
{
	public static void join(Arena arena, Player player)
	{
		List<Player> waiting = arena.getWaitingRoom().getListWaiting();

		// The checks run in this order, so a player already waiting elsewhere is told so even when
		// this arena is also started or full.
		if (isPlayerAlreadyInArena(player))
		{
			player.sendMessage(Messages.getMessage("enter-arena-in"));
			player.closeInventory();

			return;
		}

		if (arena.isStart())
		{
			player.sendMessage(Messages.getMessage("game-started"));
			player.closeInventory();

			return;
		}

		// The comparison is equality, so a list already above the maximum would not be refused
		// here.
		if (waiting.size() == arena.getMaxPlayers())
		{
			player.sendMessage(Messages.getMessage("arena-full"));

			return;
		}

		waiting.add(player);
		player.teleport(arena.getWaitingRoom().getLocation());
		// Example with a minimum of 2: the second join makes the size 2, which is at least 2, so
		// the arena is marked started right away. Any later join is then refused as game-started
		// while the timer counts down.
		if (waiting.size() >= arena.getMinPlayers())
		{
			arena.setStart(true);
			// The live waiting list is passed, not a copy, so start sees whoever is still in it
			// when the timer fires.
			new Scheduler().timer(10, () -> start(arena, waiting));
		}
	}

	private static boolean isPlayerAlreadyInArena(Player player)
	{
		for (Arena arena : ArenaManager.list)
		{
			List<Player> list = arena.getWaitingRoom().getListWaiting();
			if (list.contains(player))
				return true;
		}

		return false;
	}

	/**
	 * A player can be in at most one waiting list, because join refuses duplicates. A started game
	 * ends with no winner once one player or none is left.
	 */
	public static void quit(Player player)
	{
		boolean found = false;
		for (Arena arena : ArenaManager.list)
		{
			List<Player> list = arena.getWaitingRoom().getListWaiting();
			if (list.contains(player))
			{
				found = true;
				arena.getTeamManager().remove(player);
				list.remove(player);
				player.teleport(ArenaManager.lobby.getLocation());
				// Example: two players in a started game, one quits, and the size drops to 1, so
				// the remaining player is sent to the lobby and the arena is reset.
				if (arena.isStart() && list.size() <= 1)
					endGameWithoutWinner(arena);
			}
		}

		if (!found)
			player.sendMessage(Messages.getMessage("need-enter-arena"));
	}

	public static void start(Arena arena, List<Player> waiting)
	{
		// All players are added before any lookup, because getTeamBase answers by team membership.
		// A player not yet added would fall through to teamBase2.
		waiting.forEach(player -> arena.getTeamManager().add(player));

		for (Player player : waiting)
		{
			TeamBase teamBase = arena.getTeamManager().getTeamBase(player);
			player.teleport(teamBase.getSpawn());
		}

		resetState(arena);
	}

	private static void resetState(Arena arena)
	{
		resetBase(arena.getTeamManager().getTeamBase1());
		resetBase(arena.getTeamManager().getTeamBase2());
	}

	private static void resetBase(TeamBase teamBase)
	{
		// Each flag is rebuilt from the type and data of that team's base block, and the
		// enemy-flag spot is set to air.
		Block block = teamBase.getBase().getBlock();
		teamBase.getEFlag().getBlock().setType(Material.AIR);
		teamBase.getFlag().getBlock().setType(block.getType());
		teamBase.getFlag().getBlock().setData(block.getData());
	}

	public static void endGame(Arena arena, Player player)
	{
		// win and lose must run before clearTeams, since both look up teams by the player's
		// membership.
		win(arena, player);
		lose(arena, player);
		arena.getWaitingRoom().getListWaiting().clear();
		arena.getTeamManager().clearTeams();
		arena.setStart(false);
	}

	public static void endGameWithoutWinner(Arena arena)
	{
		List<Player> list = arena.getWaitingRoom().getListWaiting();
		list.forEach(player -> player.teleport(ArenaManager.lobby.getLocation()));
		list.clear();
		arena.getTeamManager().clearTeams();
		arena.setStart(false);
	}

	public static void endAllGame()
	{
		ArenaManager.list.forEach(arena -> {
			List<Player> list = arena.getWaitingRoom().getListWaiting();
			list.forEach(player -> player.teleport(ArenaManager.lobby.getLocation()));
			list.clear();
			arena.getTeamManager().clearTeams();
			arena.setStart(false);
		});
	}

	/**
	 * The type is set before the data so that the data value applies to the new material.
	 */
	public static void returnFlag(Material material, Byte data, Location location)
	{
		location.getBlock().setType(material);
		location.getBlock().setData(data);
	}

	private static void win(Arena arena, Player player)
	{
		Team team = arena.getTeamManager().getTeam(player);
		team.getMembers().forEach(p ->
		{
			p.sendMessage(Messages.getMessage("team-win"));
			p.teleport(ArenaManager.lobby.getLocation());
		});
	}

	private static void lose(Arena arena, Player player)
	{
		Team team = arena.getTeamManager().getTeamOpponent(player);
		team.getMembers().forEach(p ->
		{
			p.sendMessage(Messages.getMessage("team-lose"));
			p.teleport(ArenaManager.lobby.getLocation());
		});
	}
}
