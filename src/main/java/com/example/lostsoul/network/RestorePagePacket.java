/*
 * Carries no data. On the client it clears the current screen, whichever one is open, and hands
 * control back to the game.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: closes whatever screen is open and returns to the game.
 */
public class RestorePagePacket {
    public static void encode(RestorePagePacket msg, FriendlyByteBuf buf) {}
    public static RestorePagePacket decode(FriendlyByteBuf buf) {
        return new RestorePagePacket();
    }
    public static void handle(RestorePagePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Setting the screen to null closes the open screen instead of opening a new one. The
            // call is queued so it runs on the client thread.
            Minecraft.m_91087_().m_91152_(null);
        });
        // Marked handled at once; the screen change itself happens later in the queued work.
        ctx.get().setPacketHandled(true);
    }
}
