// Stand-in for Minecraft's ChatFormatting: only the colour the lostsoul mod uses.
package net.minecraft;

public enum ChatFormatting {
    GOLD
}
