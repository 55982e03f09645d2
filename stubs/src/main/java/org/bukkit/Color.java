// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit;

public final class Color {
    public static final Color RED = new Color(0xFF0000);
    public static final Color BLUE = new Color(0x0000FF);
    public static final Color GREEN = new Color(0x008000);
    public static final Color YELLOW = new Color(0xFFFF00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06x", rgb);
    }
}
