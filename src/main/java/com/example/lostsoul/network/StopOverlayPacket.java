/*
 * Counterpart of StartOverlayPacket: it carries a texture id and passes it to OverlayHandler.stop
 * on the client's main thread. The id is its only field, written by encode and read back in the
 * same form by decode.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.OverlayHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: removes the given full-screen overlay texture.
 */
public class StopOverlayPacket {
    private final ResourceLocation texture;

    public StopOverlayPacket(ResourceLocation texture) {
        this.texture = texture;
    }

    public static void encode(StopOverlayPacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.texture);
    }
    public static StopOverlayPacket decode(FriendlyByteBuf buf) {
        return new StopOverlayPacket(buf.m_130281_());
    }
    public static void handle(StopOverlayPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            OverlayHandler.stop(msg.texture);
        });
        ctx.get().setPacketHandled(true);
    }
}
