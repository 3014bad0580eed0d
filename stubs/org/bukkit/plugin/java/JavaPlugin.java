// Stand-in for Bukkit's JavaPlugin and its loader: data folder, default config, declared commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private YamlConfiguration config;

    // Creates and enables the main class that plugin.yml names.
    public static JavaPlugin load(File folder) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        ((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, c) ->
                plugin.commands.put(name, new Command(name, String.valueOf(c.getOrDefault("usage", "/" + name)))));
        plugin.dataFolder = new File(folder, (String) yml.get("name"));
        // Bukkit calls onLoad before this; the stub has no onLoad.
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            // Reads only the file; Bukkit also sets the jar's config.yml as defaults, which this
            // stub does not.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }
}
