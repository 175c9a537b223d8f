package com.example.lostsoul.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Full-screen overlay textures, several at once, drawn in the order they were started. Changed
 * only by packet work, which runs on the client thread.
 */
@OnlyIn(Dist.CLIENT)
public class OverlayHandler {
    private static final Set<ResourceLocation> ACTIVE = new LinkedHashSet<>();
    private static boolean registered = false;

    public static void start(ResourceLocation texture) {
        ACTIVE.add(texture);
        // Registered on first start and kept on the bus; an empty set draws nothing.
        if (!registered) {
            MinecraftForge.EVENT_BUS.register(new OverlayHandler());
            registered = true;
        }
    }

    public static void stop(ResourceLocation texture) {
        ACTIVE.remove(texture);
    }

    public static void clear() {
        ACTIVE.clear();
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        if (ACTIVE.isEmpty()) return;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
        int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();

        RenderSystem.enableBlend();
        for (ResourceLocation texture : ACTIVE) {
            // Texture size given as the screen size, so each image is stretched over the screen.
            guiGraphics.m_280163_(
                    texture,
                    0, 0,
                    0.0f, 0.0f,
                    screenWidth, screenHeight,
                    screenWidth, screenHeight
            );
        }
        RenderSystem.disableBlend();
    }
}
