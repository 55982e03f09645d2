package ua.solbefen.flagattack.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ua.solbefen.flagattack.FlagAttack;

public class ArenaConfig {
    private static File file;

    private static FileConfiguration config;

    /**
     * Copies the bundled arena.yml into the data folder only when absent, then loads it. A parse or
     * read error is printed and leaves the configuration empty.
     */
    public static void create() {
        file = new File(FlagAttack.getPlugin().getDataFolder(),"arena.yml");

        if (!file.exists()) {
            file.getParentFile().mkdirs();

            FlagAttack.getPlugin().saveResource("arena.yml", false);
        }

        config = new YamlConfiguration();

        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on create() having set the file first.
     */
    public static void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return config;
    }
}
