package com.example.lostsoul.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Shows one texture as a centred square on black. Escape closes it through Screen's own key
 * handling.
 */
@OnlyIn(Dist.CLIENT)
public class ImageScreen extends Screen {
    private final ResourceLocation texture;

    public ImageScreen(ResourceLocation texture) {
        super(Component.m_237113_("Image"));
        this.texture = texture;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

        // The square's side is the shorter screen edge, so the whole image always fits.
        int size = Math.min(this.f_96543_, this.f_96544_);
        int x = (this.f_96543_ - size) / 2;
        int y = (this.f_96544_ - size) / 2;
        graphics.m_280163_(texture, x, y, 0.0F, 0.0F, size, size, size, size);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
