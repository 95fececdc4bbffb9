// Stand-in for Paper's API.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

/**
 * Keys have no defaults here; Bukkit falls back to defaults set on the configuration before giving
 * null or false.
 */
public record FileConfiguration(Map<String, Object> values) {

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}
