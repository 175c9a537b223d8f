// Stand-in for Minecraft's MultiPlayerGameMode: using an item runs its use on the client, then on the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        LocalPlayer local = (LocalPlayer) player;
        ItemStack stack = local.m_21120_(hand);
        if (stack.m_41619_()) return InteractionResult.PASS;
        InteractionResult result = stack.m_41720_().m_7203_(local.m_9236_(), local, hand).m_19089_();
        local.connection.f_8941_.m_6261_(local.connection, local.connection.m_9236_(), stack, hand);
        return result;
    }
}
