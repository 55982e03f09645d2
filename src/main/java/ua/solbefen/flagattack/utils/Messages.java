package ua.solbefen.flagattack.utils;

import ua.solbefen.flagattack.config.MessageConfig;

public class Messages {

    /**
     * Read from the messages that MessageConfig holds now, so a reload takes effect. A missing path
     * returns null.
     */
    public static String getMessage(String path) {
        return MessageConfig.get().getString(path);
    }

}
