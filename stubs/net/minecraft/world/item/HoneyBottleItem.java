// Stand-in for Minecraft's HoneyBottleItem: the plain item; its use is not rebuilt.
package net.minecraft.world.item;

public class HoneyBottleItem extends Item {
    public HoneyBottleItem(Properties properties) {
        super(properties);
    }
}
