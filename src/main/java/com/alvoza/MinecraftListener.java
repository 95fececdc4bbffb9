/*
 * Relays chat, join, quit, death and advancement events from the Minecraft server to Discord
 * through the plugin. Each handler checks its own relay toggle in the plugin's config manager,
 * fills placeholders in a configured format, and passes the text with the player's name to
 * sendRelayed. Handlers run at MONITOR priority so they see each event's final state, and the
 * chat, death and advancement handlers skip cancelled events. Adventure components are flattened
 * to plain text with one shared serializer.
 */
package com.alvoza;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.Locale;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.kyori.adventure.translation.GlobalTranslator;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class MinecraftListener implements Listener {

    /**
     * Shared by every handler that flattens components, including the asynchronous chat handler.
     */
    private static final PlainTextComponentSerializer PLAIN = PlainTextComponentSerializer.plainText();

    private final AlvoZaPlugin plugin;

    public MinecraftListener(AlvoZaPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onChat(AsyncChatEvent event) {
        if (!plugin.getConfigManager().isRelayChatToDiscord()) return;
        // The display name is used here, whereas the other handlers use the account name from
        // getName.
        String name = PLAIN.serialize(event.getPlayer().displayName());
        String message = PLAIN.serialize(event.message());
        if (message.isEmpty()) return; // nothing to relay
        String format = plugin.getConfigManager().getWebhookChatFormat();
        if (plugin.getWebhookClient() == null) {
            // No webhook: use the plain Minecraft-to-Discord format instead
            format = plugin.getConfigManager().getMinecraftToDiscordFormat();
        }
        plugin.sendRelayed(format.replace("{player}", name).replace("{message}", message), name);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent event) {
        if (!plugin.getConfigManager().isRelayJoinLeave()) return;
        String name = event.getPlayer().getName();
        plugin.sendRelayed(plugin.getConfigManager().getJoinFormat().replace("{player}", name), name);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onQuit(PlayerQuitEvent event) {
        if (!plugin.getConfigManager().isRelayJoinLeave()) return;
        String name = event.getPlayer().getName();
        plugin.sendRelayed(plugin.getConfigManager().getLeaveFormat().replace("{player}", name), name);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDeath(PlayerDeathEvent event) {
        if (!plugin.getConfigManager().isRelayDeaths()) return;
        // Fall back to "<name> died" when the event carries no death message
        String message = PLAIN.serialize(event.deathMessage() == null
                ? Component.text(event.getEntity().getName() + " died") : event.deathMessage());
        String name = event.getEntity().getName();
        plugin.sendRelayed(plugin.getConfigManager().getDeathFormat().replace("{message}", message), name);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        if (!plugin.getConfigManager().isRelayAdvancements()) return;
        // This yields the path without the namespace, for example story/mine_stone.
        String key = event.getAdvancement().getKey().getKey();
        if (key.startsWith("recipes/")) return; // skip recipe unlocks
        String name = event.getPlayer().getName();
        plugin.sendRelayed(plugin.getConfigManager().getAdvancementFormat()
                .replace("{player}", name)
                .replace("{advancement}", advancementTitle(key)), name);
    }

    /**
     * Convert an advancement key path into a human-friendly title via the
     * translation registry. Falls back to the raw key path if no translation
     * is found.
     */
    private String advancementTitle(String key) {
        try {
            // Builds the translation key from the path, so story/mine_stone becomes
            // advancements.story.mine_stone.title, and renders it in US English.
            Component c = GlobalTranslator.render(Component.translatable(
                    "advancements." + key.replace('/', '.') + ".title"), Locale.US);
            String rendered = PLAIN.serialize(c);
            // An empty result, or one still containing the key prefix, means no translation was
            // found, so the raw path such as story/mine_stone is returned instead.
            if (rendered.isEmpty() || rendered.contains("advancements.")) return key;
            return rendered;
        } catch (Exception e) {
            return key;
        }
    }
}
