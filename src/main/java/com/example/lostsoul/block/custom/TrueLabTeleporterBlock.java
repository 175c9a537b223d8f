package com.example.lostsoul.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Right-clicking sends the player to the overworld's world spawn. It uses the same properties as
 * the true lab floor and wall blocks in ModBlocks.
 */
public class TrueLabTeleporterBlock extends Block {
    public TrueLabTeleporterBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60913_(1.5f, 6.0f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            ServerLevel overworld = serverPlayer.m_20194_().m_129880_(Level.f_46428_);
            if (overworld != null) {
                // Lands on the centre of the spawn block, keeping the player's rotation.
                BlockPos spawn = overworld.m_220360_();
                serverPlayer.m_8999_(overworld, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5,
                        serverPlayer.m_146908_(), serverPlayer.m_146909_());
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
