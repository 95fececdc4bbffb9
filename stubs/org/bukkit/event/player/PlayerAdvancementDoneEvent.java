// Stand-in for Paper's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerAdvancementDoneEvent(Player getPlayer, Advancement getAdvancement) {

    public record Advancement(Key getKey) {
    }

    /**
     * Holds only the path; Bukkit's NamespacedKey also carries a namespace, which its toString
     * includes.
     */
    public record Key(String getKey) {
    }
}
