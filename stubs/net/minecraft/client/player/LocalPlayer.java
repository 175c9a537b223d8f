// Stand-in for Minecraft's LocalPlayer: the client's player, copied from its server player each client tick.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    /** The server player this client plays as. */
    public final ServerPlayer connection;

    public LocalPlayer(ServerPlayer connection) {
        super(new ClientLevel(connection.m_9236_().m_46472_()), connection.m_5446_().getString());
        this.connection = connection;
        mirror();
    }

    /** Takes the dimension, position and health of the server player. */
    public void mirror() {
        if (m_9236_().m_46472_() != connection.m_9236_().m_46472_()) m_284127_(new ClientLevel(connection.m_9236_().m_46472_()));
        m_6034_(connection.m_20185_(), connection.m_20186_(), connection.m_20189_());
        m_21153_(connection.m_21223_());
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return connection.m_6844_(slot); }
}
