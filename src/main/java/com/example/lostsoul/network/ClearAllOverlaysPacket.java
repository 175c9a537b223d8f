/*
 * Carries no data. On the client it empties OverlayHandler's active set, so RenderGuiEvent draws
 * nothing until the next start call.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.OverlayHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: removes every full-screen overlay.
 */
public class ClearAllOverlaysPacket {
    /**
     * Empty body: the packet's type is the whole message.
     */
    public static void encode(ClearAllOverlaysPacket msg, FriendlyByteBuf buf) {}
    public static ClearAllOverlaysPacket decode(FriendlyByteBuf buf) {
        return new ClearAllOverlaysPacket();
    }
    public static void handle(ClearAllOverlaysPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the client thread, which is the only thread that touches OverlayHandler's
        // unsynchronized set.
        ctx.get().enqueueWork(() -> {
            OverlayHandler.clear();
        });
        // Marks the packet handled so the network layer does not report it as unprocessed.
        ctx.get().setPacketHandled(true);
    }
}
