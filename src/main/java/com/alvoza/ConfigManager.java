/*
 * Gives named, typed access to the plugin's settings: four booleans that switch each kind of relay
 * on or off, and six format strings. Every getter reads the wrapped configuration afresh on each
 * call.
 */
package com.alvoza;

import org.bukkit.configuration.file.FileConfiguration;

public record ConfigManager(FileConfiguration config) {

    /**
     * In Bukkit a missing or non-boolean value reads as false, so an absent key turns that relay
     * off.
     */
    public boolean isRelayChatToDiscord() {
        return config.getBoolean("relay-chat-to-discord");
    }

    public boolean isRelayJoinLeave() {
        return config.getBoolean("relay-join-leave");
    }

    public boolean isRelayDeaths() {
        return config.getBoolean("relay-deaths");
    }

    public boolean isRelayAdvancements() {
        return config.getBoolean("relay-advancements");
    }

    public String getWebhookChatFormat() {
        return config.getString("webhook-chat-format");
    }

    public String getMinecraftToDiscordFormat() {
        return config.getString("minecraft-to-discord-format");
    }

    public String getJoinFormat() {
        return config.getString("join-format");
    }

    public String getLeaveFormat() {
        return config.getString("leave-format");
    }

    public String getDeathFormat() {
        return config.getString("death-format");
    }

    public String getAdvancementFormat() {
        return config.getString("advancement-format");
    }
}
