/*
 * trigger plays a sound, sets a countdown to MAX_TICKS and registers one handler instance on the
 * Forge event bus. Each GUI post-render then draws the jumpscare texture across the screen and
 * lowers the countdown, so it counts rendered frames rather than game ticks. The first render
 * after the countdown reaches zero unregisters the instance.
 */
package com.example.lostsoul.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class JumpScareHandler {
    private static int displayTicks = 0;
    private static final int MAX_TICKS = 20;
    private static boolean registered = false;

    /**
     * Calling this again while the image is showing restarts the countdown at 20 without a second
     * registration. After unregistering, registered is false, so the next call adds a fresh
     * instance.
     */
    public static void trigger() {
        Minecraft.m_91087_().m_91106_().m_120367_(
                SimpleSoundInstance.m_119755_(SoundEvents.f_215769_, 1.5f,0.8f)
        );
        displayTicks = MAX_TICKS;

        // 注册事件
        if (!registered) {
            MinecraftForge.EVENT_BUS.register(new JumpScareHandler());
            registered = true;
        }
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        if (displayTicks > 0){
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
            int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();

            ResourceLocation texture = new ResourceLocation("lostsoul","textures/gui/jumpscare.png");
            RenderSystem.setShaderTexture(0,texture);
            RenderSystem.enableBlend();

            guiGraphics.m_280163_(
                    texture,
                    0,0,
                    0.0f,0.0f,
                    screenWidth,screenHeight,
                    screenWidth,screenHeight
            );
            RenderSystem.disableBlend();
            displayTicks--;
        } else if (displayTicks == 0 && registered) {
            // Removes the same instance that trigger registered, since the handler is an instance
            // method.
            MinecraftForge.EVENT_BUS.unregister(this);
            registered = false;
        }
    }
}
