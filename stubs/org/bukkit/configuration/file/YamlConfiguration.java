package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration: SnakeYAML reads and writes the file in block style,
 * under the header as # lines.
 */
public class YamlConfiguration extends FileConfiguration {
        public void load(File file) {
                // A missing file is skipped here; Bukkit's load(File) throws
                // FileNotFoundException.
                if (file.exists()) {
                        try (Reader reader = new FileReader(file)) {
                                Map<String, Object> read = new Yaml().load(reader);
                                if (read != null) {
                                        values.putAll(read);
                                }
                        } catch (IOException e) {
                                // Bukkit's load and save throw IOException itself, not this
                                // unchecked wrapper.
                                throw new UncheckedIOException(e);
                        }
                }
        }

        public void save(File file) {
                Map<String, Object> saved = new LinkedHashMap<String, Object>();
                if (copyDefaults) {
                        saved.putAll(defaults);
                }
                saved.putAll(values);
                DumperOptions options = new DumperOptions();
                options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
                file.getParentFile().mkdirs();
                try (Writer writer = new FileWriter(file)) {
                        if (header != null) {
                                writer.write("# " + header.replace("\n", "\n# ") + "\n");
                        }
                        new Yaml(options).dump(saved, writer);
                } catch (IOException e) {
                        throw new UncheckedIOException(e);
                }
        }
}
