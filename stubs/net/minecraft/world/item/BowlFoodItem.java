// Stand-in for Minecraft's BowlFoodItem: the plain item; its use is not rebuilt.
package net.minecraft.world.item;

public class BowlFoodItem extends Item {
    public BowlFoodItem(Properties properties) {
        super(properties);
    }
}
