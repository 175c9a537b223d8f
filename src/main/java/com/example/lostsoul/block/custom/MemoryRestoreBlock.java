package com.example.lostsoul.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Right-clicking restores the player's health to its maximum.
 */
public class MemoryRestoreBlock extends Block {
    public MemoryRestoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Health is set on the server only; the client learns it through the usual sync.
        if (!level.f_46443_) {
            player.m_21153_(player.m_21233_());
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
