// Stand-in for Minecraft's ItemInHandRenderer: only a type here.
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
