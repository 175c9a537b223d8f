/*
 * Client-side handler for a message with no payload: it plays one sound at once, then after a
 * two-second delay plays a second sound and opens FightScreen.
 */
package com.example.lostsoul.network;

import com.example.lostsoul.client.gui.FightScreen;
import com.example.lostsoul.sound.ModSounds;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StartFightModePacket {
    /**
     * The message carries no data, so encoding writes nothing and decoding just builds a fresh
     * instance.
     */
    public static void encode(StartFightModePacket msg, FriendlyByteBuf buf) {}
    public static StartFightModePacket decode(FriendlyByteBuf buf) {
        return new StartFightModePacket();
    }
    public static void handle(StartFightModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the body onto the game's main thread.
        ctx.get().enqueueWork(() -> {
            // 播放加入战斗音效
            SoundManager soundManager = Minecraft.m_91087_().m_91106_();
            soundManager.m_120367_(SimpleSoundInstance.m_119755_(
                ModSounds.JOIN_FIGHT.get(), 1.0F, 1.0F
            ));
            
            // 延迟 2 秒后切换到战斗界面并播放 0_0 音效
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            // Each message creates its own one-thread scheduler. The delayed task runs on that
            // thread, so the game calls are passed back to the main thread through
            // Minecraft.execute.
            scheduler.schedule(() -> {
                Minecraft.m_91087_().execute(() -> {
                    Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119755_(
                        ModSounds.ZERO_ZERO.get(), 1.0F, 10.0F
                    ));
                    Minecraft.m_91087_().m_91152_(new FightScreen());
                });
                // Shutting down after its single task lets the scheduler thread end instead of one
                // idle thread staying behind per message.
                scheduler.shutdown();
            }, 2, TimeUnit.SECONDS);
        });
        ctx.get().setPacketHandled(true);
    }
}
