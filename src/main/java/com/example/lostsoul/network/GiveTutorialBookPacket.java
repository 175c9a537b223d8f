package com.example.lostsoul.network;

import com.example.lostsoul.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: gives the sender a tutorial book, dropped at its feet when the inventory is full.
 */
public class GiveTutorialBookPacket {
    public static void encode(GiveTutorialBookPacket msg, FriendlyByteBuf buf) {}
    public static GiveTutorialBookPacket decode(FriendlyByteBuf buf) {
        return new GiveTutorialBookPacket();
    }
    public static void handle(GiveTutorialBookPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            ItemStack book = new ItemStack(ModItems.TUTORIAL_BOOK.get());
            if (!player.m_150109_().m_36054_(book.m_41777_())) {
                // Inventory full: drop it on the ground
                player.m_36176_(book.m_41777_(), false);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
