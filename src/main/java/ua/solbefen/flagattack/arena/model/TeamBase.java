/*
 * Groups the three locations on one team's side with the Team it creates from the given colour.
 * Flag presence is read straight from the world blocks.
 */
package ua.solbefen.flagattack.arena.model;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;

public class TeamBase
{

	private final Team team;
	private final Location flag;
	private final Location eFlag;
	private final Location base;

	public TeamBase(Color color, Location flag, Location eFlag, Location base)
	{
		this.team = new Team(color);
		this.flag = flag;
		this.eFlag = eFlag;
		this.base = base;
	}

	public Location getFlag()
	{
		return flag;
	}

	public Location getEFlag()
	{
		return eFlag;
	}

	public Location getBase()
	{
		return base;
	}

	public Location getSpawn()
	{
		// A clone is used so that the stored base location is not moved. Example: a base at y 64
		// gives a spawn at y 65.
		Location spawn = base.clone();
		spawn.setY(base.getY() + 1);
		return spawn;
	}

	public Team getTeam()
	{
		return team;
	}

	public boolean isPlaceFlag()
	{
		// Any non-air block counts as a placed flag, whatever its material.
		return flag.getBlock().getType() != Material.AIR;
	}

	public boolean isPlaceEFlag()
	{
		return eFlag.getBlock().getType() != Material.AIR;
	}
}
