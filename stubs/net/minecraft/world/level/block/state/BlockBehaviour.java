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
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /** Called each tick for an entity standing in this block's space. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    /** A player's right click on this block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public enum OffsetType { NONE, XZ }

    public static class Properties {
        public MapColor mapColor;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean requiresCorrectTool;
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType = SoundType.f_56742_;
        public OffsetType offsetType = OffsetType.NONE;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; }
        public Properties m_60966_() { return m_60978_(0.0F); }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_222979_(OffsetType type) { offsetType = type; return this; }
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60999_() { requiresCorrectTool = true; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
    }
}
