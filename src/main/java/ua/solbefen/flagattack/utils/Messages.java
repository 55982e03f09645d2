package ua.solbefen.flagattack.utils;

import org.bukkit.configuration.file.FileConfiguration;

import ua.solbefen.flagattack.config.MessageConfig;

public class Messages {

    /**
     * Read once, when the class is first used. A missing path returns null.
     */
    private static final FileConfiguration config = MessageConfig.get();

    public static String getMessage(String path) {
        return config.getString(path);
    }

}
