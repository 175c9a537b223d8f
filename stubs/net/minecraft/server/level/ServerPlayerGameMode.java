// Stand-in for Minecraft's ServerPlayerGameMode: a player's right click on a block and use of an item, on the server.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    /** Posts the right-click event; when it is not cancelled, the block is used. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_()))) return InteractionResult.PASS;
        return level.m_8055_(hit.m_82425_()).m_60734_().m_6227_(level.m_8055_(hit.m_82425_()), level, hit.m_82425_(), player, hand, hit);
    }

    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_7203_(level, player, hand).m_19089_();
    }
}
