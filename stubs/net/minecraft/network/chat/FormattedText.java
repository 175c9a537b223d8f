// Stand-in for Minecraft's FormattedText: text that a font can split into lines.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
