/*
 * Arena settings fixed at construction through the nested Builder, plus one mutable started flag.
 * Players, teams and the waiting list live in the TeamManager and WaitingRoom it holds, which
 * ArenaProcess changes directly.
 */
package ua.solbefen.flagattack.arena.model;

import org.bukkit.World;

import ua.solbefen.flagattack.arena.TeamManager;

public class Arena
{
	private final World world;
	private final Region region;
	private final String name;
	private final TeamManager teamManager;
	private final WaitingRoom waitingRoom;
	private final int minPlayers;
	private final int maxPlayers;
	/**
	 * join sets this as soon as the minimum is reached, before teams exist, and every end method
	 * clears it.
	 */
	private boolean isStart;

	public static class Builder
	{
		private final World world;
		private final String name;
		private final Region region;
		private TeamManager teamManager;
		private WaitingRoom waitingRoom;
		private int minPlayers;
		private int maxPlayers;

		/**
		 * Only world, region and name are required. The team manager and waiting room stay null
		 * unless set, and the minimum and maximum default to 0.
		 */
		public Builder(World world, Region region, String name)
		{
			this.world = world;
			this.region = region;
			this.name = name;
		}

		public Builder teamManager(TeamManager tm)
		{
			teamManager = tm;
			return this;
		}

		public Builder waitingRoom(WaitingRoom wr)
		{
			waitingRoom = wr;
			return this;
		}

		/**
		 * With the minimum left at 0, the first join gives a size of 1, which is at least 0, so
		 * the game is scheduled at once.
		 */
		public Builder min(int min)
		{
			minPlayers = min;
			return this;
		}

		/**
		 * With the maximum left at 0, an empty list already equals it, so join refuses every
		 * player.
		 */
		public Builder max(int max)
		{
			maxPlayers = max;
			return this;
		}

		public Arena build()
		{
			return new Arena(this);
		}
	}

	public Arena(Builder builder)
	{
		teamManager = builder.teamManager;
		waitingRoom = builder.waitingRoom;
		minPlayers = builder.minPlayers;
		maxPlayers = builder.maxPlayers;
		name = builder.name;
		region = builder.region;
		world = builder.world;
	}

	public World getWorld()
	{
		return world;
	}

	public Region getRegion()
	{
		return region;
	}

	public String getName()
	{
		return name;
	}

	public TeamManager getTeamManager()
	{
		return teamManager;
	}

	public WaitingRoom getWaitingRoom()
	{
		return waitingRoom;
	}

	public int getMinPlayers()
	{
		return minPlayers;
	}

	public int getMaxPlayers()
	{
		return maxPlayers;
	}

	public boolean isStart()
	{
		return isStart;
	}

	public void setStart(boolean start)
	{
		isStart = start;
	}
}
