package com.example.lostsoul.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

/**
 * Shown after the splash screen: the disclaimer text on black until Z closes it.
 */
@OnlyIn(Dist.CLIENT)
public class DisclaimerScreen extends Screen {
    public DisclaimerScreen() {
        super(Component.m_237113_("Disclaimer"));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);
        // Text wrapped to the screen's width less a margin, each line centred, from the middle of the screen down.
        int y = this.f_96544_ / 2;
        for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237115_("screen.lostsoul.disclaimer"), this.f_96543_ - 50)) {
            graphics.m_280364_(this.f_96547_, line, this.f_96543_ / 2, y, 0xFFFFFF);
            y += this.f_96547_.f_92710_;
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_Z) {
            // Screen's own close returns to the game.
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
