package com.example.lostsoul;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/**
 * Boots the mod in the stand-in host the way the example does, with a new server and one logged-in
 * player for each test. The mod is loaded once per JVM, so its static state carries over.
 */
final class Host {
    final MinecraftServer server;
    final Minecraft minecraft;
    final ServerPlayer player;

    Host() {
        this(new HashMap<>());
    }

    /** save: the world save; a second Host given the same map after server.stop() loads what the first saved. */
    Host(Map<String, Map<String, CompoundTag>> save) {
        ModLoader.loadMods();
        server = new MinecraftServer(save);
        minecraft = Minecraft.m_91087_();
        server.start();
        player = server.m_6846_().login("Tester");
        minecraft.m_91106_().played.clear();
        minecraft.m_91106_().playing.clear();
    }

    /** Runs server and client ticks, rendering a frame after each. */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            minecraft.tick();
            minecraft.render();
        }
    }

    /** One client tick, which runs the tasks queued for the client (the splash of the login among them), then no screen. */
    void clearScreen() {
        minecraft.tick();
        minecraft.m_91152_(null);
    }
}
