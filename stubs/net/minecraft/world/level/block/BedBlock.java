// Stand-in for Minecraft's BedBlock: only the type; sleeping is not rebuilt.
package net.minecraft.world.level.block;

public class BedBlock extends Block {
    public BedBlock(Properties properties) { super(properties); }
}
