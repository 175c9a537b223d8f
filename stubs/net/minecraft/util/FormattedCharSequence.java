// Stand-in for Minecraft's FormattedCharSequence: one line of text as a font split it.
package net.minecraft.util;

public record FormattedCharSequence(String text) {}
