// Stand-in for Minecraft's Item: only what the lostsoul mod calls or overrides.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public int m_41459_() { return properties.maxStackSize; }

    @Override
    public Item m_5456_() { return this; }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        /**
         * Drops the crafting remainder that Minecraft stores.
         */
        public Properties m_41495_(Item item) { return this; }
        /**
         * Ignores food; in Minecraft it makes the item edible.
         */
        public Properties m_41489_(FoodProperties food) { return this; }
        /** A damageable item does not stack. */
        public Properties m_41503_(int damage) { maxStackSize = 1; return this; }
    }
}
