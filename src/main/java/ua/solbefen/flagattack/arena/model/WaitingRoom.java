/*
 * Pairs the location players wait at with the live list of players, which ArenaProcess changes
 * directly and keeps as the game roster.
 */
package ua.solbefen.flagattack.arena.model;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WaitingRoom
{
	private final List<Player> listWaiting = new ArrayList<>();
	private final Location location;

	public WaitingRoom(Location location)
	{
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}

	public List<Player> getListWaiting()
	{
		return listWaiting;
	}
}
