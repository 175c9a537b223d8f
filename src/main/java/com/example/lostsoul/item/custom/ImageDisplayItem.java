package com.example.lostsoul.item.custom;

import com.example.lostsoul.client.gui.ImageScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Using the item opens a full-screen view of one texture, given as a path in the "lostsoul"
 * namespace.
 */
public class ImageDisplayItem extends Item {
    private final String texturePath;

    public ImageDisplayItem(Item.Properties properties, String texturePath) {
        super(properties);
        this.texturePath = texturePath;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The screen is opened on the client only; the server just reports the use.
        if (level.f_46443_) {
            Minecraft.m_91087_().m_91152_(new ImageScreen(new ResourceLocation("lostsoul", texturePath)));
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand), level.f_46443_);
    }
}
