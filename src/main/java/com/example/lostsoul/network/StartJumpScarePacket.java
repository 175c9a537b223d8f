/*
 * An empty server-to-client signal: nothing is written or read, and on receipt the client queues
 * JumpScareHandler.trigger() onto its main thread.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.JumpScareHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: shows the jump scare. Carries no fields.
 */
public class StartJumpScarePacket {
    public static void encode(StartJumpScarePacket msg, FriendlyByteBuf buf) {}
    public static StartJumpScarePacket decode(FriendlyByteBuf buf) {
        return new StartJumpScarePacket();
    }
    public static void handle(StartJumpScarePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            JumpScareHandler.trigger();
        });
        // Marked handled at once, while the trigger itself runs later when the queued work is
        // drained.
        ctx.get().setPacketHandled(true);
    }
}
