/*
 * Plays an intro on a black screen, driven by tick counts. First comes a 20-tick pause, then a
 * logo that fades in over 20 ticks with a start sound and holds until tick 40, then a 10-tick
 * crossfade to a second logo with another sound. Last, a prompt image waits for Z. m_86600_
 * advances the state and alphas, m_88315_ draws from them, and the key handler closes the screen,
 * which queues the switch to DisclaimerScreen.
 */
package com.example.lostsoul.client.gui;

import com.example.lostsoul.sound.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class SplashScreen extends Screen {
    private static final ResourceLocation UT_LOGO = new ResourceLocation("lostsoul", "textures/gui/start/ut_logo.png");
    private static final ResourceLocation LS_LOGO = new ResourceLocation("lostsoul", "textures/gui/start/ls_logo.png");
    private static final ResourceLocation CANVAS = new ResourceLocation("lostsoul", "textures/gui/start/canvas.jpg");

    // 状态机：0=黑屏, 1=UT淡入, 2=LS淡入, 3=按键等待
    private int state = 0;
    /**
     * Counts calls to m_86600_ within the current state; each state change resets it to 0, and in
     * state 3 it keeps counting unused.
     */
    private int tick = 0;
    private float alphaUT = 0.0F;
    private float alphaLS = 0.0F;

    // 声音播放标记
    private boolean soundPlayedUT = false;
    /**
     * Each sound plays once, on the first tick of its state, because its flag stays set
     * afterwards.
     */
    private boolean soundPlayedLS = false;

    public SplashScreen() {
        super(Component.m_237113_("Splash"));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // It is incremented before the switch, so state 0 moves on at its 20th tick, and the logo
        // alpha is already 0.05 on the first tick of state 1.
        tick++;

        switch (state) {
            case 0: // 初始黑屏
                if (tick >= 20) { state = 1; tick = 0; }
                break;

            case 1: // UT 淡入 (1s 淡入，停留到 2s)
                alphaUT = Math.min(1.0f, tick / 20.0f);
                if (!soundPlayedUT) {
                    Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.UNDERTALE_START.get(), 1.0F));
                    soundPlayedUT = true;
                }
                if (tick >= 40) { state = 2; tick = 0; }
                break;

            case 2: // UT消失 -> LS淡入 (0.5s)
                // 交叉渐变：UT渐隐，LS渐显
                alphaUT = Math.max(0.0f, 1.0f - tick / 10.0f);
                // The two alphas always add up to 1: at tick 5 each is 0.5. At tick 10 they are
                // set to their exact end values.
                alphaLS = Math.min(1.0f, tick / 10.0f);

                if (!soundPlayedLS) {
                    Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(ModSounds.UNDERTALE_DUST.get(), 1.0F));
                    soundPlayedLS = true;
                }

                if (tick >= 10) {
                    state = 3; tick = 0;
                    alphaUT = 0.0f; alphaLS = 1.0f;
                }
                break;
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Opaque black is filled over the whole screen first, every frame, so the logos blend
        // against black.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

        // UT Logo
        // 由于是 Logo，我们使用原图颜色，只通过 Alpha 控制显隐
        if (alphaUT > 0) {
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alphaUT);

            int utWidth = 280;
            int utHeight = 87;

            // Centred by halving the leftover space: a width of 400 gives x = 60.
            graphics.m_280163_(UT_LOGO, (this.f_96543_ - utWidth) / 2, (this.f_96544_ - utHeight) / 2, 0.0F, 0.0F, utWidth, utHeight, utWidth, utHeight);

            // The color is reset to full so this alpha does not tint later draws.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.disableBlend();
        }

        // LS Logo
        if (alphaLS > 0) {
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alphaLS);

            int lsWidth = 280;
            int lsHeight = 87;

            graphics.m_280163_(LS_LOGO, (this.f_96543_ - lsWidth) / 2, (this.f_96544_ - lsHeight) / 2, 0.0F, 0.0F, lsWidth, lsHeight, lsWidth, lsHeight);

            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.disableBlend();
        }

        // Canvas (Press Z)
        if (state == 3) {
            int canvasWidth = 103;
            int canvasHeight = 7;
            int x = (this.f_96543_ - canvasWidth) / 2;
            // The prompt sits 60 px above the bottom edge.
            int y = this.f_96544_ - 60;

            graphics.m_280163_(CANVAS, x, y, 0.0F, 0.0F, canvasWidth, canvasHeight, canvasWidth, canvasHeight);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Z closes the screen only once the prompt is showing; other keys, and Z pressed earlier,
        // go to the parent handler.
        if (state == 3 && keyCode == GLFW.GLFW_KEY_Z) {
            this.m_7379_(); // 直接关闭，进入 DisclaimerScreen
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        // 排队到主线程执行，切换到 DisclaimerScreen
        Minecraft.m_91087_().m_6937_(() -> {
            // The switch is queued rather than done here, and the parent close still runs straight
            // after.
            Minecraft.m_91087_().m_91152_(new DisclaimerScreen());
        });
        super.m_7379_();
    }
}
