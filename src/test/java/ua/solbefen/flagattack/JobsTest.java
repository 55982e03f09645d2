/*
 * Runs each job end to end through Play: a fresh Play per test over its own temporary root,
 * console lines in, printed text out. Each line is echoed as "> " plus the line, so assertions can
 * anchor on the output of one step. Play.started() brings alice and bob into arena1 and past the
 * countdown, leaving alice at 15, 65, 15 and bob at 35, 65, 35.
 */
package ua.solbefen.flagattack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the plug-in, as a player or an admin does it on the server.
 */
class JobsTest {
    /**
     * Armour slots 36 to 39 as alice's team gets them, each tinted #ff0000; bob's boots show
     * #0000ff, so the tint follows the team.
     */
    private static final String RED = "\n  36: LEATHER_BOOTS:0 #ff0000\n  37: LEATHER_LEGGINGS:0 #ff0000"
            + "\n  38: LEATHER_CHESTPLATE:0 #ff0000\n  39: LEATHER_HELMET:0 #ff0000";

    @TempDir
    Path root;

    @Test
    void enableCopiesTheFilesKeepsAnEditedOneAndLoadsArenasMenuAndCommand() throws Exception {
        // Written before enable, so the file is kept as it is and its one key sets the
        // need-enter-arena reply.
        Play.edit(root, "messages.yml", "need-enter-arena: Join one first.\n");
        Play play = new Play(root);

        Path folder = root.resolve("plugins/FlagAttack");
        assertTrue(Files.exists(folder.resolve("arena.yml")) && Files.exists(folder.resolve("menu.yml")));
        assertEquals("need-enter-arena: Join one first.\n", new String(Files.readAllBytes(folder.resolve("messages.yml")), StandardCharsets.UTF_8));
        // Enable printed a list of Arena objects in their default toString, then a WOOL line.
        assertTrue(play.enabled.startsWith("[ua.solbefen.flagattack.arena.model.Arena@"), play.enabled);
        assertTrue(play.enabled.endsWith("]\nWOOL\n"), play.enabled);
        // quit from a player in no arena gets the edited text.
        assertTrue(play.run("login alice", "alice /flagattack quit").contains("[alice] Join one first.\n"));
    }

    @Test
    void joinWaitsInTheRoomThenTheGameStartsTenSecondsAfterMin() throws Exception {
        Play play = new Play(root);
        play.run("setblock 15 64 15 WOOL 14", "setblock 35 64 35 WOOL 11", "setblock 15 65 17 WOOL 11", "login alice", "login bob");

        // Below min, a join only reaches the waiting room at 25, 65, 25.
        assertTrue(play.run("alice /flagattack join arena1", "show alice").contains("alice at 25.0, 65.0, 25.0, SURVIVAL"));
        // Nine seconds after min is reached nothing has started; the tenth second starts it.
        play.run("bob /flagattack join arena1", "wait 9");
        assertTrue(play.run("show alice").contains("alice at 25.0, 65.0, 25.0"));
        play.run("wait 1");
        // At the start alice gets a sword and the tinted armour, is set to survival, and has full
        // health and food.
        assertTrue(play.run("show alice").contains("alice at 15.0, 65.0, 15.0, SURVIVAL, health 20.0, food 20\nInventory\n  0: IRON_SWORD:0" + RED));
        assertTrue(play.run("show bob").contains("bob at 35.0, 65.0, 35.0, SURVIVAL, health 20.0, food 20\nInventory\n  0: IRON_SWORD:0"
                + "\n  36: LEATHER_BOOTS:0 #0000ff"));
        // The flags stand at 15 65 13 and 35 65 33, and the block placed earlier at 15 65 17 is
        // cleared; replaceAll strips the echo lines so only the three readings remain.
        assertEquals("WOOL:14\nWOOL:11\nAIR:0\n", play.run("block 15 65 13", "block 35 65 33", "block 15 65 17").replaceAll("> .*\n", ""));
    }

    @Test
    void adminPutsAnotherPlayerInTheArena() throws Exception {
        Play play = new Play(root);
        play.run("login alice", "op alice", "login bob");
        // An op naming a player who is not online gets no reply beyond the echo.
        assertEquals("> alice /flagattack join arena1 nobody\n", play.run("alice /flagattack join arena1 nobody"));
        play.run("alice /flagattack join arena1 bob");

        // Only the named player moves; the op stays at 0, 64, 0.
        assertTrue(play.run("show bob").contains("bob at 25.0, 65.0, 25.0"));
        assertTrue(play.run("show alice").contains("alice at 0.0, 64.0, 0.0"));
    }

    @Test
    void quitSendsToTheLobbyAndEndsTheGameWhenOneIsLeft() throws Exception {
        Play play = new Play(root);
        play.run("login alice", "give alice WOOL 5", "alice /flagattack join arena1");
        assertTrue(play.run("alice /flagattack quit", "show alice").endsWith("Inventory\n  0: WOOL:5\n"));
        play.started();

        // alice leaving a running game leaves bob alone, which ends it: both go to the lobby at 0,
        // 64, 5, and a second quit finds her in no arena.
        String out = play.run("alice /flagattack quit", "show alice", "show bob", "alice /flagattack quit");
        assertTrue(out.contains("alice at 0.0, 64.0, 5.0, SURVIVAL, health 20.0, food 20\nInventory\n"), out);
        assertTrue(out.contains("bob at 0.0, 64.0, 5.0, SURVIVAL, health 20.0, food 20\nInventory\n"), out);
        assertTrue(out.endsWith("[alice] You are not in an arena.\n"), out);
    }

    @Test
    void menuShowsTheArenaItemAndAClickJoinsIt() throws Exception {
        Play play = new Play(root);
        play.run("login alice", "alice /flagattack inv");

        assertTrue(play.run("show alice").contains("\nopen Select Arena\n  4: WOOL:0 \"Arena 1\"\n"));
        // Drags and clicks in the menu are cancelled, yet a click on slot 4 still joins arena1.
        assertEquals("> drag alice 4\ncancelled\n", play.run("drag alice 4"));
        assertTrue(play.run("click alice 4", "show alice").contains("cancelled\n> show alice\nalice at 25.0, 65.0, 25.0"));

        // An item name that is no Material constant leaves the menu with no entry.
        Play.edit(root, "menu.yml", "Menu:\n  arena1:\n    item: NOPE\n    title: Arena 1\n    slot: 4\n");
        play = new Play(root);
        assertTrue(play.run("login alice", "alice /flagattack inv", "show alice").endsWith("\nopen Select Arena\nInventory\n"));
    }

    @Test
    void reloadRereadsTheFilesForAnAdminOnly() throws Exception {
        String usage = "/flagattack join <arena> [player] | quit | inv | config reload\n";
        Play play = new Play(root);
        assertTrue(play.run("login alice", "op alice", "login bob", "alice /flagattack config reload").endsWith("[alice] FlagAttack reloaded.\n"));
        // The console gets the usage instead of a reload, and config with no further word prints
        // nothing.
        assertEquals("> console /flagattack config reload\n" + usage + "> alice /flagattack\n[alice] " + usage + "> alice /flagattack config\n",
                play.run("console /flagattack config reload", "alice /flagattack", "alice /flagattack config"));
        // Reload rereads messages.yml before it replies, so the reply already uses the new text.
        Play.edit(root, "messages.yml", "reload-plugin: Fresh files.\nno-admin: Ops only.\n");

        assertTrue(play.run("alice /flagattack config reload").endsWith("[alice] Fresh files.\n"));
        assertTrue(play.run("alice /flagattack config delete").endsWith("[alice] " + usage));
        assertTrue(play.run("bob /flagattack config reload").endsWith("[bob] Ops only.\n"));
    }

    @Test
    void breakingTheOpponentFlagPutsItInTheInventory() throws Exception {
        Play play = new Play(root);
        play.started();

        // Breaking bob's flag drops nothing and puts the wool into alice's slot 1; breaking her
        // own flag is cancelled.
        String out = play.run("break alice 35 65 33", "block 35 65 33", "show alice", "break alice 15 65 13");
        assertFalse(out.contains("dropped"), out);
        assertTrue(out.contains("AIR:0\n> show alice\nalice at 15.0, 65.0, 15.0, SURVIVAL, health 20.0, food 20\nInventory\n  0: IRON_SWORD:0\n  1: WOOL:11\n"), out);
        assertTrue(out.endsWith("> break alice 15 65 13\ncancelled\n"), out);
    }

    @Test
    void placingTheOpponentFlagOnTheOwnEflagWins() throws Exception {
        Play play = new Play(root);
        play.started();

        assertEquals("> place alice 15 65 17 WOOL 5\ncancelled\n", play.run("place alice 15 65 17 WOOL 5"));
        // Placing the carried flag on her eflag spot ends the game, messages both sides and sends
        // both to the lobby; arena1 then takes a new join.
        String out = play.run("break alice 35 65 33", "place alice 15 65 17 WOOL 11", "show alice", "show bob");
        assertTrue(out.contains("[alice] Your team has captured the flag and won!\n[bob] Your team has lost its flag.\n"), out);
        assertTrue(out.contains("alice at 0.0, 64.0, 5.0, SURVIVAL, health 20.0, food 20\nInventory\n"), out);
        assertTrue(out.contains("bob at 0.0, 64.0, 5.0, SURVIVAL, health 20.0, food 20\nInventory\n"), out);
        assertTrue(play.run("alice /flagattack join arena1", "show alice").contains("alice at 25.0, 65.0, 25.0"));
    }

    @Test
    void deathReturnsTheCarriedFlagAndRespawnsTwoSecondsLater() throws Exception {
        Play play = new Play(root);
        play.started();
        play.run("break alice 35 65 33", "damage alice 5");

        // The lethal hit is cancelled, so health stays 15.0; alice turns spectator with her kit,
        // and bob's flag stands again at 35 65 33.
        String out = play.run("damage alice 15", "show alice", "block 35 65 33");
        assertTrue(out.contains("cancelled\n> show alice\nalice at 15.0, 65.0, 15.0, SPECTATOR, health 15.0, food 20\nInventory\n  0: IRON_SWORD:0" + RED), out);
        assertTrue(out.endsWith("WOOL:11\n"), out);
        // Still spectator after one second, back in survival at full health after two.
        play.run("wait 1");
        assertTrue(play.run("show alice").contains("SPECTATOR"));
        play.run("wait 1");
        assertTrue(play.run("show alice").contains("alice at 15.0, 65.0, 15.0, SURVIVAL, health 20.0, food 20"));
    }

    @Test
    void loggingOutLeavesTheTeamAndLoggingInRunsSpawn() throws Exception {
        Play play = new Play(root);
        play.started();

        // Logging back in mid-game makes alice run /spawn, which this console does not know.
        assertTrue(play.run("logout alice", "login alice", "show alice").endsWith(
                "[alice] Unknown command: /spawn\n> show alice\nalice at 15.0, 65.0, 15.0, SURVIVAL, health 20.0, food 20\nInventory\n"));
        // A player who never joined keeps her wool across logout and login.
        assertTrue(play.run("login carol 25 65 25", "give carol WOOL 5", "logout carol", "login carol", "show carol").endsWith("Inventory\n  0: WOOL:5\n"));
    }

    @Test
    void disableSendsEveryoneToTheLobby() throws Exception {
        Play play = new Play(root);
        play.started();
        // Stopping the console disables the plug-in, and both players land at the lobby with
        // health and food reset.
        play.console.stop();

        String out = play.run("show alice", "show bob");
        assertTrue(out.contains("alice at 0.0, 64.0, 5.0, SURVIVAL, health 20.0, food 20\nInventory\n>"), out);
        assertTrue(out.endsWith("bob at 0.0, 64.0, 5.0, SURVIVAL, health 20.0, food 20\nInventory\n"), out);
    }
}
