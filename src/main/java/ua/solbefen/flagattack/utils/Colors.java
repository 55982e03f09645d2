package ua.solbefen.flagattack.utils;

import org.bukkit.Color;

public class Colors {

    /**
     * Gives the colour named by a team's key in arena.yml, in any case. An unknown name gives null.
     */
    public static Color getColor(String name) {
        switch (name.toLowerCase()) {
            case "red":
                return Color.RED;
            case "blue":
                return Color.BLUE;
            case "green":
                return Color.GREEN;
            case "yellow":
                return Color.YELLOW;
            default:
                return null;
        }
    }
}
