package ua.solbefen.flagattack.arena.model;

import org.bukkit.Location;

/**
 * The box spanned by two corner points, which may be given in either order.
 */
public class Region
{
	private final Location point1;
	private final Location point2;

	public Region(Location point1, Location point2)
	{
		this.point1 = point1;
		this.point2 = point2;
	}

	public Location minBorder()
	{
		return new Location(point1.getWorld(), Math.min(point1.getX(), point2.getX()), Math.min(point1.getY(), point2.getY()),
			Math.min(point1.getZ(), point2.getZ()));
	}

	public Location maxBorder()
	{
		return new Location(point1.getWorld(), Math.max(point1.getX(), point2.getX()), Math.max(point1.getY(), point2.getY()),
			Math.max(point1.getZ(), point2.getZ()));
	}
}
