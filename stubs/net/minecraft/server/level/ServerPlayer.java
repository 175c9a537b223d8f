// Stand-in for Minecraft's ServerPlayer: a logged-in player on the server, who can be teleported between levels.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final MinecraftServer server;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override
    public MinecraftServer m_20194_() { return server; }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
        // Changing level posts no dimension-change event here, unlike Forge's ServerPlayer.
        if (level != m_9236_()) {
            Level old = m_9236_();
            old.removeEntity(this);
            m_284127_(level);
            level.m_7967_(this);
        }
    }
}
