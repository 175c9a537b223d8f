// Stand-in for Minecraft's PlayerList: the players online; the first login here, the host's, also gives the one client its local player.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }

    /** Places a new player at the overworld's spawn. */
    public ServerPlayer login(String name) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(server, overworld, name);
        BlockPos spawn = overworld.m_220360_();
        player.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        players.add(player);
        overworld.m_7967_(player);
        if (players.size() == 1) Minecraft.m_91087_().connect(player);
        return player;
    }
}
