package ua.solbefen.flagattack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import standin.Console;
import ua.solbefen.flagattack.arena.ArenaManager;
import ua.solbefen.flagattack.loaders.MenuLoader;

/**
 * The plug-in enabled afresh on the stand-in server, with its data folder under a temporary root,
 * driven by the console's lines. What the console prints is caught and handed back.
 */
class Play {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    final Console console;
    final String enabled;

    Play(Path root) throws Exception {
        // The plug-in keeps its arenas and menu items in static lists, which a new server starts without.
        ArenaManager.list.clear();
        MenuLoader.list.clear();
        System.setOut(new PrintStream(printed, true));
        console = new Console(Play.class.getClassLoader(), root.toFile());
        enabled = printed();
    }

    /** Writes a file into plugins/FlagAttack, as an admin edits it there. */
    static void edit(Path root, String name, String text) throws IOException {
        Path file = root.resolve("plugins/FlagAttack/" + name);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The shipped arena.yml with a part of it replaced. */
    static String arena(String part, String by) throws IOException {
        return new String(Files.readAllBytes(Paths.get("src/main/resources/arena.yml")), StandardCharsets.UTF_8).replace(part, by);
    }

    /** Runs the lines and gives what the console printed for them. */
    String run(String... lines) {
        for (String line : lines)
            console.run(line);
        return printed();
    }

    /** Both bases built, alice and bob joined and the countdown over: alice plays red, bob blue. */
    String started() {
        return run("setblock 15 64 15 WOOL 14", "setblock 35 64 35 WOOL 11", "login alice", "login bob",
                "alice /flagattack join arena1", "bob /flagattack join arena1", "wait 10");
    }

    private String printed() {
        String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }
}
