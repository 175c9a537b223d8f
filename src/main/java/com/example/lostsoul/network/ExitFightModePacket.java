/*
 * Carries no data. The server answers the sending client with a StopMusicPacket, so the only
 * effect is a round trip back to the player who left the fight.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client to server: the sender left the fight screen, so its fight music is stopped.
 */
public class ExitFightModePacket {
    public static void encode(ExitFightModePacket msg, FriendlyByteBuf buf) {}
    public static ExitFightModePacket decode(FriendlyByteBuf buf) {
        return new ExitFightModePacket();
    }
    public static void handle(ExitFightModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the server thread before the sender is read and the reply is sent.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // PLAYER targets only this sender; no other client's music is touched.
            ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new StopMusicPacket());
        });
        ctx.get().setPacketHandled(true);
    }
}
