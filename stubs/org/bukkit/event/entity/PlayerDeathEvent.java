// Stand-in for Paper's API.
package org.bukkit.event.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public record PlayerDeathEvent(Player getEntity, Component deathMessage) {
}
