// Stand-in for Minecraft's GuiGraphics: paints onto an image of the window's size, and lists the textures drawn.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/**
 * Paints with Java2D onto an image instead of Minecraft's render buffers, and records each blit's
 * texture. Unlike Minecraft, a missing texture here draws nothing rather than a placeholder. A
 * blit uses only the shader colour's alpha and always blends. Text has no shadow and is always
 * fully opaque, while Minecraft keeps a colour's alpha unless its top alpha bits are zero.
 */
public class GuiGraphics {
    private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new HashMap<>();
    /** What was drawn on. */
    public final BufferedImage image;
    /** The textures drawn, in order. */
    public final List<ResourceLocation> blits = new ArrayList<>();
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
        this.graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10)); // 6 px a character, as Font measures
    }

    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setTransform(pose.transform());
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws the region (u, v, width, height) of a texture of size texWidth x texHeight, faded by the shader alpha. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blits.add(texture);
        BufferedImage source = TEXTURES.computeIfAbsent(texture, GuiGraphics::load).orElse(null);
        if (source == null) return;
        graphics.setTransform(pose.transform());
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(1, RenderSystem.getShaderColor()[3]))));
        float sx = source.getWidth() / (float) texWidth, sy = source.getHeight() / (float) texHeight;
        graphics.drawImage(source, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy), (int) ((u + width) * sx), (int) ((v + height) * sy), null);
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        graphics.setTransform(pose.transform());
        graphics.setColor(new Color(color | 0xFF000000, true));
        graphics.drawString(text, x, y + font.f_92710_ - 1);
        return x + font.m_92895_(text);
    }

    public void m_280364_(Font font, FormattedCharSequence text, int centerX, int y, int color) {
        m_280488_(font, text.text(), centerX - font.m_92895_(text.text()) / 2, y, color);
    }

    private static Optional<BufferedImage> load(ResourceLocation texture) {
        try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + texture.m_135827_() + "/" + texture.m_135815_())) {
            return in == null ? Optional.empty() : Optional.ofNullable(ImageIO.read(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
