/*
 * Tests the mod's items and blocks in a fresh Host. Items are used from the main hand, and blocks
 * are placed at (2, 63, 2) and used through the server player's f_8941_. Each test then checks the
 * open screen, drawn textures, chat keys, health, level and position.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.client.gui.ImageScreen;
import com.example.lostsoul.item.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class ItemsAndBlocksTest {
    /**
     * The stack goes into the server player's main hand, while the use call is made through the
     * client's f_91072_ for f_91074_.
     */
    private static void use(Host h, Item item) {
        h.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        h.minecraft.f_91072_.m_233721_(h.minecraft.f_91074_, InteractionHand.MAIN_HAND);
    }

    /**
     * The block is set with flag 2 and then used with the ItemStack.f_41583_ stack in the main
     * hand against that position.
     */
    private static void click(Host h, ServerLevel level, Block block) {
        BlockPos pos = new BlockPos(2, 63, 2);
        level.m_7731_(pos, block.m_49966_(), 2);
        h.player.f_8941_.m_7179_(h.player, level, ItemStack.f_41583_, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    /** Job 16: a picture used opens an ImageScreen drawing its texture, and Escape closes it. */
    @Test
    void pictureOpensImageScreen() {
        Host h = new Host();
        h.clearScreen();
        use(h, ModItems.PICTURE_1.get());
        assertInstanceOf(ImageScreen.class, h.minecraft.f_91080_);
        assertTrue(h.minecraft.render().blits.contains(new ResourceLocation("lostsoul", "textures/gui/picture_1.png")));
        // 256 is GLFW's Escape key code, the same key FightScreenTest presses as GLFW_KEY_ESCAPE.
        h.minecraft.keyPress(256);
        assertNull(h.minecraft.f_91080_);
    }

    /** Job 16: the tutorial book sends its text once; the real knife is a diamond sword of damage 6. */
    @Test
    void bookAndKnife() {
        Host h = new Host();
        use(h, ModItems.TUTORIAL_BOOK.get());
        // Exactly one chat entry, the book's text key, reaches the server player, while the client
        // player's own chat list stays empty.
        assertEquals(List.of("item.lostsoul.tutorial_book.text"), h.player.chat.stream().map(c -> ((MutableComponent) c).getKey()).toList());
        assertTrue(h.minecraft.f_91074_.chat.isEmpty());
        SwordItem knife = (SwordItem) ModItems.REAL_KNIFE.get();
        assertEquals(List.of(Tiers.DIAMOND, 6f), List.of(knife.m_43314_(), knife.m_43299_()));
    }

    /** Job 16: memory restore heals fully; the teleporter sends a ruin_world player to the overworld spawn. */
    @Test
    void restoreAndTeleporterBlocks() {
        Host h = new Host();
        ServerLevel ow = h.server.m_129880_(Level.f_46428_);
        // Health is lowered to 3 so the restore block has something to heal, and the check expects
        // the full 20.
        h.player.m_21153_(3);
        click(h, ow, ModBlocks.MEMORY_RESTORE_BLOCK.get());
        assertEquals(20f, h.player.m_21223_());
        ServerLevel ruin = h.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("lostsoul", "ruin_world")));
        // The player starts far out in ruin_world at x -7,950,000.5, and after the click must be
        // in the overworld at (0.5, 64, 0.5).
        h.player.m_8999_(ruin, -7_950_000.5, 64, 0.5, 0, 0);
        click(h, ruin, ModBlocks.TRUE_LAB_TELEPORTER.get());
        assertSame(ow, h.player.m_9236_());
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(h.player.m_20185_(), h.player.m_20186_(), h.player.m_20189_()));
    }
}
