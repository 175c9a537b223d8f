// Stand-in for Minecraft's Blocks: only the vanilla blocks the lostsoul mod and its tests name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50752_ = new Block(Properties.m_284310_().m_60978_(-1.0F));
    public static final Block f_50066_ = new BedBlock(Properties.m_284310_().m_60978_(0.2F));
    public static final Block f_50276_ = new FlowerPotBlock(Properties.m_284310_().m_60966_());
}
