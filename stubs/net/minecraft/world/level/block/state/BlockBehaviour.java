// Stand-in for Minecraft's BlockBehaviour: the block properties and the hooks the lostsoul mod overrides.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {}

    /** Called each tick for an entity standing in this block's space. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    /** A player's right click on this block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public enum OffsetType { NONE, XZ }

    /** Only the setters the mod calls; nothing in the stand-in reads the values. */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60910_() { return this; }
        public Properties m_60966_() { return this; }
        public Properties m_60918_(SoundType sound) { return this; }
        public Properties m_222979_(OffsetType type) { return this; }
        public Properties m_278166_(PushReaction reaction) { return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { return this; }
    }
}
