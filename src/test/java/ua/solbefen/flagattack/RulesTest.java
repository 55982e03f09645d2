/*
 * Checks the single rules under the jobs: join refusals, the team split, TeamManager lookups,
 * arena bounds, coordinate parsing, eflag refusals and death drops. Most tests go through Play's
 * console lines, while two call ArenaManager and TeamManager directly once Play has enabled the
 * plug-in.
 */
package ua.solbefen.flagattack;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ua.solbefen.flagattack.arena.ArenaManager;
import ua.solbefen.flagattack.arena.TeamManager;
import ua.solbefen.flagattack.arena.model.Arena;
import ua.solbefen.flagattack.arena.model.Region;

/**
 * The rules and branches that the jobs rest on.
 */
class RulesTest {
    @TempDir
    Path root;

    @Test
    void joinRefusesAPlayerAlreadyWaitingAStartedArenaAndAFullOne() throws Exception {
        Play play = new Play(root);
        play.run("login alice", "login bob", "login carol", "alice /flagattack join arena1");
        assertTrue(play.run("alice /flagattack join arena1").endsWith("[alice] You are already in an arena.\n"));
        play.run("bob /flagattack join arena1");
        // Once bob brings the count to min, the running countdown already counts as started: carol
        // is turned away and stays at 0, 64, 0.
        assertTrue(play.run("carol /flagattack join arena1", "show carol").contains("[carol] The game has already started.\n> show carol\ncarol at 0.0, 64.0, 0.0"));

        // min 3 with max 2 keeps the arena waiting until it is full, so carol meets the full check
        // instead.
        Play.edit(root, "arena.yml", Play.arena("min: 2", "min: 3").replace("max: 4", "max: 2"));
        play = new Play(root);
        play.run("login alice", "login bob", "login carol", "alice /flagattack join arena1", "bob /flagattack join arena1");
        assertTrue(play.run("carol /flagattack join arena1", "show carol").contains("[carol] The arena is full.\n> show carol\ncarol at 0.0, 64.0, 0.0"));
    }

    @Test
    void theCountdownSplitsThePlayersBalancedWithTiesToTheFirstTeam() throws Exception {
        // min 3 lets all three join before the countdown begins.
        Play.edit(root, "arena.yml", Play.arena("min: 2", "min: 3"));
        Play play = new Play(root);
        play.run("login alice", "login bob", "login carol", "alice /flagattack join arena1", "bob /flagattack join arena1",
                "carol /flagattack join arena1", "wait 10");

        // Three players split as alice and carol at the first base and bob at the second.
        assertTrue(play.run("show alice").contains("alice at 15.0, 65.0, 15.0"));
        assertTrue(play.run("show bob").contains("bob at 35.0, 65.0, 35.0"));
        assertTrue(play.run("show carol").contains("carol at 15.0, 65.0, 15.0"));
    }

    @Test
    void teamManagerGivesEachPlayerTheOwnAndTheOpponentTeamAndBase() throws Exception {
        // started() leaves the plug-in enabled, so Bukkit.getPlayer finds the console's players.
        new Play(root).started();
        TeamManager teams = ArenaManager.findArena("arena1").getTeamManager();
        Player alice = Bukkit.getPlayer("alice");
        Player bob = Bukkit.getPlayer("bob");

        // alice is on team 1 and bob on team 2, so each opponent lookup must give the other side's
        // object.
        assertSame(teams.getTeamBase1(), teams.getTeamBase(alice));
        assertSame(teams.getTeamBase2(), teams.getTeamBase(bob));
        assertSame(teams.getTeamBase2(), teams.getTeamBaseOpponent(alice));
        assertSame(teams.getTeamBase1(), teams.getTeamBaseOpponent(bob));
        assertSame(teams.getTeamBase1().getTeam(), teams.getTeamOpponent(bob));
        assertSame(teams.getTeamBase2().getTeam(), teams.getTeamOpponent(alice));
    }

    @Test
    void anArenaHoldsTheBlocksOnItsBordersAndNoneJustPastThem() throws Exception {
        new Play(root);
        // Removing arena1 leaves the built arena as the only one, so any hit below must be it.
        ArenaManager.list.clear();
        World world = Bukkit.getServer().getWorld("world");
        // The corners are given largest first; Region orders them.
        Arena arena = new Arena.Builder(world, new Region(new Location(world, 40, 80, 40), new Location(world, 10, 60, 10)), "a").build();
        ArenaManager.list.add(arena);

        // 40.9, 80.9, 40.9 lies in block 40, 80, 40, so the bounds include the whole border block.
        for (Location in : new Location[] {new Location(world, 10, 60, 10), new Location(world, 40.9, 80.9, 40.9)}) {
            assertTrue(ArenaManager.isPlayerInAnyArena(in));
            assertSame(arena, ArenaManager.getArena(in));
        }
        for (Location out : new Location[] {new Location(world, 9.9, 70, 20), new Location(world, 20, 81, 20), new Location(world, 20, 70, 41)}) {
            assertFalse(ArenaManager.isPlayerInAnyArena(out));
            // getArena has no empty result: outside every arena it throws NullPointerException, so
            // isPlayerInAnyArena must be tested first.
            assertThrows(NullPointerException.class, () -> ArenaManager.getArena(out));
        }
    }

    @Test
    void arenaLocationsAreReadFromXYZ() throws Exception {
        // wroom is read as three comma-separated numbers, negatives and fractions included.
        Play.edit(root, "arena.yml", Play.arena("wroom: 25, 65, 25", "wroom: -2.5, 64, 7.25"));
        Play play = new Play(root);

        assertTrue(play.run("login alice", "alice /flagattack join arena1", "show alice").contains("alice at -2.5, 64.0, 7.25"));
    }

    @Test
    void theEflagRefusesTheOwnColourAndTheOpponentFlagWhileTheOwnIsGone() throws Exception {
        Play play = new Play(root);
        play.started();

        // alice's own wool on the eflag is cancelled, and the spot stays air.
        String out = play.run("place alice 15 65 17 WOOL 14", "block 15 65 17");
        assertTrue(out.endsWith("cancelled\n> block 15 65 17\nAIR:0\n"), out);
        // With her own flag taken by bob, alice's capture is refused with a message, and bob is
        // not moved.
        out = play.run("break bob 15 65 13", "break alice 35 65 33", "place alice 15 65 17 WOOL 11", "block 15 65 17", "show bob");
        assertTrue(out.contains("[alice] Bring your own flag back first.\ncancelled\n> block 15 65 17\nAIR:0\n"), out);
        assertTrue(out.contains("bob at 35.0, 65.0, 35.0"), out);
    }

    @Test
    void deathDropsWoolThatIsNotTheOpponentFlag() throws Exception {
        Play play = new Play(root);
        play.started();

        // Wool with data 14 drops at alice's spot when she dies, the lethal hit is cancelled, and
        // bob's flag stays in place.
        String out = play.run("give alice WOOL 14", "damage alice 20", "block 35 65 33", "show alice");
        assertTrue(out.contains("dropped WOOL:14 at 15.0, 65.0, 15.0\ncancelled\n> block 35 65 33\nWOOL:11\n"), out);
        // The drop line has " at" after the wool, so this fails only if the wool is still listed.
        assertFalse(out.contains("WOOL:14\n"), out);
    }
}
