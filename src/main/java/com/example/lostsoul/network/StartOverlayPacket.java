/*
 * Carries one texture id from server to client, where the queued work hands it to
 * OverlayHandler.start on the main thread. decode reads back the single ResourceLocation that
 * encode wrote. StopOverlayPacket sends the same kind of id to OverlayHandler.stop.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.OverlayHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: shows the given texture over the whole screen, on top of any already shown.
 */
public class StartOverlayPacket {
    private final ResourceLocation texture;

    public StartOverlayPacket(ResourceLocation texture) {
        this.texture = texture;
    }

    public static void encode(StartOverlayPacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.texture);
    }
    public static StartOverlayPacket decode(FriendlyByteBuf buf) {
        return new StartOverlayPacket(buf.m_130281_());
    }
    public static void handle(StartOverlayPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            OverlayHandler.start(msg.texture);
        });
        ctx.get().setPacketHandled(true);
    }
}
