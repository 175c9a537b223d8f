package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: stops the sounds that are playing, the fight music with them.
 */
public class StopMusicPacket {
    public static void encode(StopMusicPacket msg, FriendlyByteBuf buf) {}
    public static StopMusicPacket decode(FriendlyByteBuf buf) {
        return new StopMusicPacket();
    }
    public static void handle(StopMusicPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft.m_91087_().m_91106_().m_120407_();
        });
        ctx.get().setPacketHandled(true);
    }
}
