/*
 * Opens SplashScreen the first time the client logs into a world, scheduling it on the client main
 * thread; a static flag limits this to once per game run.
 */
package com.example.lostsoul.client;

import com.example.lostsoul.client.gui.SplashScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientEvents {
    // 标志变量，确保只触发一次
    private static boolean splashShown = false;
    
    // 在玩家登录时触发
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPlayerLoggedIn(ClientPlayerNetworkEvent.LoggingIn event) {
        // 只在客户端执行
        if (event.getPlayer().m_9236_().f_46443_ && !splashShown) {
            // Set before scheduling and never reset, so later LoggingIn events, including
            // rejoining a world, queue no second screen.
            splashShown = true;
            // 交给客户端主线程执行
            Minecraft.m_91087_().execute(() -> {
                // 显示开屏界面
                Minecraft.m_91087_().m_91152_(new SplashScreen());
            });
        }
    }
}
