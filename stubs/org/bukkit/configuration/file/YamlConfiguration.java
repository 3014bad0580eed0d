// Stand-in for Bukkit's YamlConfiguration: dotted paths over nested maps, as UTF-8 YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    // Empty when the file is missing.
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        try (Reader r = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> loaded = new Yaml().load(r);
            if (loaded != null) {
                cfg.root = loaded;
            }
        } catch (IOException e) {
            // missing: stays empty
        }
        return cfg;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            // A path through a non-map value throws ClassCastException here; Bukkit replaces that
            // value with a new section.
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        }
        // A null value is stored as a key holding null, whereas Bukkit removes the key.
        section.put(keys[keys.length - 1], value);
    }

    private Object get(String path) {
        Object o = root;
        for (String key : path.split("\\.")) {
            o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
        }
        return o;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer w = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(root, w);
        }
    }
}
