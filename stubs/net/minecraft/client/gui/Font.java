// Stand-in for Minecraft's Font: every character is 6 px wide, lines 9 px high.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) { return text.length() * 6; }
}
