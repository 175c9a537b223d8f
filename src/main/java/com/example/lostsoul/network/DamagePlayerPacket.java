package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: the fight screen reports a hit, and the sender loses 1 health point.
 */
public class DamagePlayerPacket {
    public static void encode(DamagePlayerPacket msg, FriendlyByteBuf buf) {}
    public static DamagePlayerPacket decode(FriendlyByteBuf buf) {
        return new DamagePlayerPacket();
    }
    public static void handle(DamagePlayerPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Generic damage source, 1 point
            player.m_6469_(player.m_269291_().m_269264_(), 1.0F);
        });
        ctx.get().setPacketHandled(true);
    }
}
