// Stand-in for Minecraft's TridentItem: the plain item; its use is not rebuilt.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Properties properties) {
        super(properties);
    }
}
