/*
 * Runs the plugin against the stub API and checks that join, chat, advancement, death and quit
 * events are relayed in order, each in its configured format.
 */
package com.alvoza;

import static org.junit.Assert.assertEquals;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent.Advancement;
import org.bukkit.event.player.PlayerAdvancementDoneEvent.Key;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Test;

public class AlvoZaPluginTest {

    @Test
    public void relaysEachJobInItsFormat() {
        List<String> relayed = new ArrayList<>();
        // Capturing "name: message" here replaces both the webhook and the HTTP path, so nothing
        // leaves the test.
        AlvoZaPlugin plugin = new AlvoZaPlugin() {
            @Override
            public void sendRelayed(String message, String name) {
                relayed.add(name + ": " + message);
            }
        };
        plugin.onEnable();
        // The stub keeps registered listeners in a public list, and onEnable registers only this
        // one.
        MinecraftListener listener = (MinecraftListener) plugin.listeners.get(0);
        // Name and display name differ so that the expected lines show which one each event uses:
        // chat takes the display name.
        Player steve = new Player("Steve", Component.text("Sir Steve"));
        listener.onJoin(new PlayerJoinEvent(steve));
        listener.onChat(new AsyncChatEvent(steve, Component.text("hi")));
        listener.onAdvancement(new PlayerAdvancementDoneEvent(steve, new Advancement(new Key("story/mine_stone"))));
        // A recipes/ advancement produces no line in the expected list.
        listener.onAdvancement(new PlayerAdvancementDoneEvent(steve, new Advancement(new Key("recipes/x"))));
        listener.onDeath(new PlayerDeathEvent(steve, null));
        listener.onQuit(new PlayerQuitEvent(steve));
        assertEquals(List.of("Steve: **Steve** joined the game", "Sir Steve: **Sir Steve**: hi",
                "Steve: **Steve** has made the advancement **story/mine_stone**", "Steve: Steve died",
                "Steve: **Steve** left the game"), relayed);
    }
}
