package ua.solbefen.flagattack.arena.model;

import org.bukkit.Location;

/**
 * The spot that players are sent back to when they leave an arena or a game ends.
 */
public class Lobby
{
	private final Location location;

	public Lobby(Location location)
	{
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}
}
