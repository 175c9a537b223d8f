/*
 * When the client starts logging into a server, it queues a task that opens SplashScreen, but only
 * if a player object exists by the time that task runs.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.client.gui.SplashScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // The screen change is queued through execute instead of being run directly inside the
        // event handler.
        Minecraft.m_91087_().execute(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().m_91152_(new SplashScreen());
            }
        });
    }
}
