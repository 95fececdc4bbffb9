/*
 * Relays messages from the Minecraft server to Discord. onEnable loads the config, wraps it in a
 * ConfigManager, opens a webhook client when a webhook URL is set, and registers a
 * MinecraftListener that is given this plugin. sendRelayed then posts each message through the
 * webhook if one exists, and otherwise as the bot through Discord's channel messages endpoint.
 * onDisable closes the webhook client.
 */
package com.alvoza;

import club.minnced.discord.webhook.WebhookClient;
import club.minnced.discord.webhook.send.WebhookMessageBuilder;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.JSONObject;

public class AlvoZaPlugin extends JavaPlugin {

    private final HttpClient http = HttpClient.newHttpClient();
    private ConfigManager configManager;
    private WebhookClient webhookClient;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        configManager = new ConfigManager(getConfig());
        String url = getConfig().getString("webhook-url");
        // An empty webhook-url leaves webhookClient null, which sends every relay down the bot
        // path.
        if (!url.isEmpty()) webhookClient = WebhookClient.withUrl(url);
        getServer().getPluginManager().registerEvents(new MinecraftListener(this), this);
    }

    @Override
    public void onDisable() {
        if (webhookClient != null) webhookClient.close();
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public WebhookClient getWebhookClient() {
        return webhookClient;
    }

    /**
     * The name is used only as the webhook's username; the bot path posts the message alone.
     */
    public void sendRelayed(String message, String name) {
        if (webhookClient != null) {
            webhookClient.send(new WebhookMessageBuilder().setContent(message).setUsername(name).build());
            return;
        }
        // As the bot; sendAsync, as this must never block the server thread.
        http.sendAsync(HttpRequest.newBuilder(URI.create("https://discord.com/api/v10/channels/"
                        + getConfig().getString("channel-id") + "/messages"))
                .header("Authorization", "Bot " + getConfig().getString("bot-token"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(new JSONObject().put("content", message).toString()))
                .build(), HttpResponse.BodyHandlers.discarding());
    }
}
