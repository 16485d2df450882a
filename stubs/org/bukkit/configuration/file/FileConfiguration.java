package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Bukkit's file configuration: values read from the file, over defaults.
 */
public abstract class FileConfiguration {
        final Map<String, Object> values = new LinkedHashMap<String, Object>();
        final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
        boolean copyDefaults;
        String header;

        public void addDefault(String path, Object value) {
                defaults.put(path, value);
        }

        public int getInt(String path) {
                // Paths are whole keys, not split on dots as in Bukkit; a non-number value gives
                // 0, not the default.
                Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
                return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        public Options options() {
                return new Options();
        }

        public class Options {
                public Options copyDefaults(boolean value) {
                        copyDefaults = value;
                        return this;
                }

                public Options header(String value) {
                        header = value;
                        return this;
                }
        }
}
