/*
 * Carries one translation key from server to client and, on the client's main thread, shows its
 * translated text in the local player's action bar. decode reads back exactly the one string that
 * encode writes, so the two must change together.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: shows the translation key's text in the action bar.
 */
public class ShowWarningPacket {
    private final String key;

    public ShowWarningPacket(String key) {
        this.key = key;
    }

    public static void encode(ShowWarningPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.key);
    }
    public static ShowWarningPacket decode(FriendlyByteBuf buf) {
        return new ShowWarningPacket(buf.m_130277_());
    }
    public static void handle(ShowWarningPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued with enqueueWork so the client player is read and messaged on the
        // main thread, not on the network thread that called handle.
        ctx.get().enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                // true: action bar, not chat
                player.m_5661_(Component.m_237115_(msg.key), true);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
