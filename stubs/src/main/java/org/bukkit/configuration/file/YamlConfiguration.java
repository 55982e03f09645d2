// Stand-in for the Bukkit API of Minecraft 1.12: what FlagAttack calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    YamlConfiguration(Map<?, ?> map) {
        super(map);
    }

    @Override
    Map<?, ?> parse(String text) throws InvalidConfigurationException {
        try {
            Object root = new Yaml().load(text);
            if (root != null && !(root instanceof Map))
                throw new InvalidConfigurationException(new YAMLException("top level is not a map"));
            return (Map<?, ?>) root;
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    /** A file that can't be read or parsed is printed and gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            // Bukkit's own loadConfiguration reports this through the server logger at severe
            // level instead of printing the stack trace.
            e.printStackTrace();
        }
        return config;
    }
}
