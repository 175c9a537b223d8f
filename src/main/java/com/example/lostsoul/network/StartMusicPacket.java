/*
 * Sends a sound event id from server to client, which looks it up in the Forge sound registry and,
 * if it is found, plays it through the client. The id is the packet's only field, so encode and
 * decode each handle just that one ResourceLocation.
 */
package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server to client: plays the sound event with the given id as music.
 */
public class StartMusicPacket {
    private final ResourceLocation soundId;

    public StartMusicPacket(ResourceLocation soundId) {
        this.soundId = soundId;
    }

    public static void encode(StartMusicPacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.soundId);
    }
    public static StartMusicPacket decode(FriendlyByteBuf buf) {
        return new StartMusicPacket(buf.m_130281_());
    }
    public static void handle(StartMusicPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // An unknown id plays nothing.
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(msg.soundId);
            // A null lookup is the only case skipped, and the packet is still marked handled
            // below.
            if (sound != null) {
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119745_(sound));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
