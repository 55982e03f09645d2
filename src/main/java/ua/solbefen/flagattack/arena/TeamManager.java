/*
 * Holds the two bases of one arena and the teams they create, and places, finds and removes
 * players across them. Every lookup tests only team1 membership and otherwise answers with the
 * team2 side.
 */
package ua.solbefen.flagattack.arena;

import org.bukkit.entity.Player;

import ua.solbefen.flagattack.arena.model.Team;
import ua.solbefen.flagattack.arena.model.TeamBase;

public class TeamManager
{
	private final TeamBase teamBase1;
	private final TeamBase teamBase2;
	private final Team team1;
	private final Team team2;

	public TeamManager(TeamBase teamBase1, TeamBase teamBase2)
	{
		this.teamBase1 = teamBase1;
		this.teamBase2 = teamBase2;
		this.team1 = teamBase1.getTeam();
		this.team2 = teamBase2.getTeam();
	}

	public void add(Player player)
	{
		// Ties go to team1. Example: with sizes 1 and 1 the player joins team1; with 2 and 1 they
		// join team2, which keeps the teams at most one apart.
		if (team1.getMembers().size() <= team2.getMembers().size())
			team1.add(player);
		else if (team1.getMembers().size() > team2.getMembers().size())
			team2.add(player);
	}

	/**
	 * A player in neither team is left alone here, but falls through to team2 in every lookup below.
	 */
	public void remove(Player player)
	{
		if (team1.contains(player))
			team1.remove(player);
		else if (team2.contains(player))
			team2.remove(player);
	}

	public Team getTeamOpponent(Player player)
	{
		return team1.contains(player) ? team2 : team1;
	}

	public Team getTeam(Player player)
	{
		return team1.contains(player) ? team1 : team2;
	}

	public void clearTeams()
	{
		team1.removeAll();
		team2.removeAll();
	}

	public boolean hasPlayerTeams(Player player)
	{
		return team1.contains(player) || team2.contains(player);
	}

	public TeamBase getTeamBase1()
	{
		return teamBase1;
	}

	public TeamBase getTeamBase2()
	{
		return teamBase2;
	}

	public TeamBase getTeamBaseOpponent(Player player)
	{
		if (team1.contains(player))
			return teamBase2;
		else
			return teamBase1;
	}

	public TeamBase getTeamBase(Player player)
	{
		if (team1.contains(player))
			return teamBase1;
		else
			return teamBase2;
	}

}
