// Stand-in for Minecraft's Block: only what the lostsoul mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One property-free default state per block, unlike Minecraft's state definitions.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) { super(properties); }

    public BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return BlockItem.m_41439_(this); }
}
