// Stand-in for Minecraft's Font: every character is 6 px wide, lines 9 px high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) { return text.length() * 6; }

    /** Splits the text at spaces into lines no wider than maxWidth; a word wider than that gets a line of its own. */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && m_92895_(line + " " + word) > maxWidth) {
                lines.add(new FormattedCharSequence(line));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
