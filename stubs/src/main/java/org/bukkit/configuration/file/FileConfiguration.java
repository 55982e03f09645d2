// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

/** Keys are single names, no dotted paths: FlagAttack walks sections one key at a time. */
public abstract class FileConfiguration implements ConfigurationSection {
    private Map<?, ?> map;

    FileConfiguration(Map<?, ?> map) {
        this.map = map;
    }

    abstract Map<?, ?> parse(String text) throws InvalidConfigurationException;

    public void load(File file) throws IOException, InvalidConfigurationException {
        Map<?, ?> parsed = parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        map = parsed == null ? new LinkedHashMap<>() : parsed;
    }

    /**
     * Ignores deep; Bukkit then lists nested keys as dotted paths.
     */
    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }

    @Override
    public String getString(String path) {
        Object value = map.get(path);
        return value == null ? null : value.toString();
    }

    @Override
    public int getInt(String path) {
        Object value = map.get(path);
        // A quoted number such as "4" gives 0 here; Bukkit parses it to 4.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = map.get(path);
        return value instanceof Map ? new YamlConfiguration((Map<?, ?>) value) : null;
    }
}
