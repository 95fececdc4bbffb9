// Stand-in for Paper's API.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

public record Player(String getName, Component displayName) {
}
