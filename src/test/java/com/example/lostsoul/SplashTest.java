package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.example.lostsoul.client.gui.DisclaimerScreen;
import com.example.lostsoul.client.gui.SplashScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;

class SplashTest {
    private static final int Z = GLFW.GLFW_KEY_Z;

    private static ResourceLocation tex(String name) {
        return new ResourceLocation("lostsoul", "textures/gui/start/" + name);
    }

    private static List<String> sounds(Minecraft mc) {
        return mc.m_91106_().played.stream().map(s -> s.m_7904_().m_135815_()).toList();
    }

    /** Job 12: login opens the splash (not another player's login): black, UT logo, LS logo with both sounds, Z only then queues the disclaimer, whose text fits the screen; Z closes it. */
    @Test
    void splashThenDisclaimer() {
        Host h = new Host();
        Minecraft mc = h.minecraft;
        assertNull(mc.f_91080_);
        h.tick(1);
        assertInstanceOf(SplashScreen.class, mc.f_91080_);
        h.tick(19);
        GuiGraphics g = mc.render();
        assertEquals(List.of(), g.blits);
        assertEquals(0xFF000000, g.image.getRGB(213, 120));
        assertEquals(List.of(), sounds(mc));
        h.tick(1);
        assertEquals(List.of(tex("ut_logo.png")), mc.render().blits);
        assertEquals(List.of("undertale_start"), sounds(mc));
        h.tick(45);
        assertEquals(List.of(tex("ut_logo.png"), tex("ls_logo.png")), mc.render().blits);
        assertEquals(List.of("undertale_start", "undertale_dust"), sounds(mc));
        mc.keyPress(Z);
        h.tick(4);
        assertInstanceOf(SplashScreen.class, mc.f_91080_);
        assertEquals(List.of(tex("ls_logo.png"), tex("canvas.jpg")), mc.render().blits);
        mc.keyPress(Z);
        assertNull(mc.f_91080_);
        h.tick(1);
        assertInstanceOf(DisclaimerScreen.class, mc.f_91080_);
        BufferedImage frame = mc.render().image;
        int lit = 0;
        for (int x = 0; x < 427; x++)
            for (int y = 0; y < 240; y++)
                if (frame.getRGB(x, y) != 0xFF000000) {
                    assertTrue(x >= 10 && x < 417, "text at the edge, x " + x); // wrapped, so no word runs off the screen
                    lit++;
                }
        assertTrue(lit > 0);
        mc.keyPress(Z);
        assertNull(mc.f_91080_);
        h.server.m_6846_().login("Other");
        h.tick(1);
        assertNull(mc.f_91080_); // another player joining the host's world leaves the host's screen alone
    }

    /** After the game session's first login, the splash opens only if the client has its player when the queued task runs; only Z closes the disclaimer. */
    @Test
    void splashNeedsPlayerAndDisclaimerNeedsZ() {
        new Host().clearScreen();
        Host h = new Host();
        Minecraft mc = h.minecraft;
        LocalPlayer p = mc.f_91074_;
        mc.f_91074_ = null;
        mc.tick();
        mc.f_91074_ = p;
        assertNull(mc.f_91080_);
        mc.m_91152_(new DisclaimerScreen());
        mc.keyPress(GLFW.GLFW_KEY_X);
        assertInstanceOf(DisclaimerScreen.class, mc.f_91080_);
    }
}
