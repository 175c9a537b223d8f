// Stand-in for Minecraft's StructureTemplate: the placeholder templates are empty, so placing one sets no block.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
    private final ResourceLocation id;

    public StructureTemplate(ResourceLocation id) { this.id = id; }

    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        return true;
    }

    @Override
    public String toString() { return id.toString(); }
}
