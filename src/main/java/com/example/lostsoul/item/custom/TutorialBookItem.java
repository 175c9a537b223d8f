package com.example.lostsoul.item.custom;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using the book sends the player the tutorial text as a chat message.
 */
public class TutorialBookItem extends Item {
    public TutorialBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Sent from the server only, so the message appears once.
        if (!level.f_46443_) {
            player.m_213846_(Component.m_237115_("item.lostsoul.tutorial_book.text"));
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand), level.f_46443_);
    }
}
