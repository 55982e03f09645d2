package ua.solbefen.flagattack.arena;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.arena.model.Lobby;

/**
 * Static registry of all arenas and the shared lobby that players return to.
 */
public class ArenaManager
{
	public static final List<Arena> list = new ArrayList<>();
	public static Lobby lobby;

	/**
	 * Throws NullPointerException when no arena has this name. It never returns null.
	 */
	public static Arena findArena(String name)
	{
		for (Arena arena : list)
			if (arena.getName().equals(name))
				return arena;

		throw new NullPointerException("arena this name isn't exist");
	}

	/**
	 * Matches on the world and the block coordinates, with both borders inclusive. The first
	 * matching arena wins.
	 * Throws when the location is inside no arena.
	 */
	public static Arena getArena(Location locPlayer)
	{
		for (Arena arena : list)
		{
			Location min = arena.getRegion().minBorder();
			Location max = arena.getRegion().maxBorder();
			if (locPlayer.getWorld().equals(arena.getWorld()) && locPlayer.getBlockX() >= min.getX() && locPlayer.getBlockX() <= max.getX() && locPlayer.getBlockY() >= min.getY()
				&& locPlayer.getBlockY() <= max.getY() && locPlayer.getBlockZ() >= min.getZ() && locPlayer.getBlockZ() <= max.getZ())
				return arena;
		}

		throw new NullPointerException("");
	}

	public static boolean isPlayerInAnyArena(Location locPlayer)
	{
		for (Arena arena : list)
		{
			Location min = arena.getRegion().minBorder();
			Location max = arena.getRegion().maxBorder();
			// As getArena does, this also requires the location's world to equal the arena's world.
			if (locPlayer.getWorld().equals(arena.getWorld()) && locPlayer.getBlockX() >= min.getX() && locPlayer.getBlockX() <= max.getX() && locPlayer.getBlockY() >= min.getY()
				&& locPlayer.getBlockY() <= max.getY() && locPlayer.getBlockZ() >= min.getZ() && locPlayer.getBlockZ() <= max.getZ())
				return true;
		}

		return false;
	}
}
