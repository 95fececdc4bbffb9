// Stand-in for Paper's API: also its own server and plugin manager; settings stay in memory.
package org.bukkit.plugin.java;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    public final List<Listener> listeners = new ArrayList<>();
    /**
     * Settings come from config.yml on the classpath when the plugin is built and stay in memory,
     * unlike Bukkit, which reads the file in the data folder.
     */
    private final FileConfiguration config =
            new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void saveDefaultConfig() {
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public JavaPlugin getServer() {
        return this;
    }

    public JavaPlugin getPluginManager() {
        return this;
    }

    /**
     * Only stores the listener; Bukkit would also wire its handler methods to events, whereas here
     * the test calls them itself.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
}
