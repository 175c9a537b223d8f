/*
 * Prints a summary of the mod in a running game. It first loads mods and prints lostsoul counts
 * per registry and whether the buttercup can be potted. It then lists the levels, starts the
 * server, logs in one player and ticks. Next it moves the player into ruin_world and counts chunks
 * with both bedrock layers. It ends by printing chat, action bar, sounds and the open screen.
 */
package com.example.lostsoul.example;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.network.ModMessages;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Does the host's part for the lostsoul mod in the stand-in of stubs/: loads the mod, starts the
 * server with its levels, logs one player in, runs server and client for the number of ticks given
 * (300 by default) and prints what happened. The last frame is saved to target/example-screen.png.
 */
public class Example {
    public static void main(String[] args) throws IOException {
        // The first argument is the tick count, and a non-numeric argument throws
        // NumberFormatException.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 300;
        ModLoader.loadMods();
        // BlockItem instances are counted across every registered item. The line below subtracts
        // this count from the lostsoul item count to print the split.
        long blockItems = ForgeRegistries.ITEMS.getValues().stream().filter(BlockItem.class::isInstance).count();
        System.out.printf("registered: %d blocks, %d items (%d + %d block items), %d entity types, %d sound events, %d creative tabs, %d network messages%n",
                count(ForgeRegistries.BLOCKS), count(ForgeRegistries.ITEMS), count(ForgeRegistries.ITEMS) - blockItems, blockItems,
                count(ForgeRegistries.ENTITY_TYPES), count(ForgeRegistries.SOUND_EVENTS),
                count(RegistryManager.ACTIVE.getRegistry(Registries.f_279569_)), ModMessages.INSTANCE.messageCount());
        System.out.println("buttercup pottable: " + ((FlowerPotBlock) Blocks.f_50276_).getFullPotsView().containsKey(ModBlocks.BUTTERCUP.getId()));

        MinecraftServer server = new MinecraftServer();
        // The levels are listed before start() is called.
        for (ServerLevel level : server.m_129785_()) System.out.println("level: " + level.m_46472_().m_135782_());
        server.start();
        ServerPlayer player = server.m_6846_().login("Player");
        Minecraft minecraft = Minecraft.m_91087_();
        GuiGraphics frame = null;
        // Each loop runs server first, then client, then a render, so frame holds the last tick's
        // picture. With 0 ticks it stays null and no image is written.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            minecraft.tick();
            frame = minecraft.render();
        }

        // The player then travels to ruin_world, where the chunks around it get their bedrock layers.
        ServerLevel ruin = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("lostsoul", "ruin_world")));
        player.m_8999_(ruin, 8, 2, 8, 0, 0);
        // At two chunks a tick, as RuinAndFogTest expects, 20 ticks are enough for all 25 chunks
        // counted below.
        for (int i = 0; i < 20; i++) server.tick();
        long bedrock = 0;
        // x and z each take the values -32, -16, 0, 16 and 32, giving 25 positions, one per chunk
        // in the 5-by-5 area around the chunk holding (8, 8). Only one column of each chunk is
        // tested.
        for (int x = -32; x < 48; x += 16) {
            for (int z = -32; z < 48; z += 16) {
                if (ruin.m_8055_(new BlockPos(x, 0, z)).m_60713_(Blocks.f_50752_) && ruin.m_8055_(new BlockPos(x, 7, z)).m_60713_(Blocks.f_50752_)) bedrock++;
            }
        }
        System.out.println("ruin_world chunks with bedrock at y 0 and 7 after 20 more ticks there: " + bedrock);

        System.out.println("after " + ticks + " ticks:");
        player.chat.forEach(line -> System.out.println("  chat: " + line.getString()));
        player.actionBar.forEach(line -> System.out.println("  action bar: " + line.getString()));
        minecraft.m_91106_().played.forEach(sound -> System.out.println("  sound: " + sound.m_7904_()));
        System.out.println("  screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
        if (frame != null) ImageIO.write(frame.image, "png", new File("target/example-screen.png"));
    }

    private static <V> long count(IForgeRegistry<V> registry) {
        // Uses the same "lostsoul" key filter as LoadingTest.count.
        return registry.getValues().stream().filter(v -> "lostsoul".equals(registry.getKey(v).m_135827_())).count();
    }
}
