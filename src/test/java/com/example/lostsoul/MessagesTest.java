/*
 * Sends each of the mod's network messages through ModMessages.INSTANCE and checks its effect on
 * the Host's client or server side. The effects covered are music started and stopped, action-bar
 * warnings, the tutorial book given or dropped, the screen closed, and image overlays added,
 * removed one at a time and cleared. Clientbound messages reach the Host's player through
 * PacketDistributor.PLAYER, while GiveTutorialBookPacket goes the other way with sendToServer.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import com.example.lostsoul.client.gui.ImageScreen;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.*;
import com.example.lostsoul.sound.ModSounds;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class MessagesTest {
    /**
     * The overlays helper keeps only blits of these two textures, so any other drawing in the
     * frame does not change the lists being compared.
     */
    private static final ResourceLocation RED = new ResourceLocation("lostsoul", "textures/gui/red.png"),
            BLUE = new ResourceLocation("lostsoul", "textures/gui/blue.png");

    private static void send(Host h, Object msg) { ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> h.player), msg); }

    private static List<ResourceLocation> overlays(Host h) {
        // Renders a new frame and keeps blits in draw order, so [RED, BLUE] means RED was drawn
        // before BLUE.
        return h.minecraft.render().blits.stream().filter(t -> t.equals(RED) || t.equals(BLUE)).toList();
    }

    /** Job 15: packets start music, warn, give a book and close the screen. */
    @Test
    void packetsReachTheirSide() {
        Host h = new Host();
        send(h, new StartMusicPacket(ModSounds.GENOCIDE_MUSIC.getId()));
        var sound = h.minecraft.m_91106_().playing.get(0);
        assertEquals(List.of(ModSounds.GENOCIDE_MUSIC.getId(), SoundSource.MUSIC), List.of(sound.m_7904_(), sound.m_8070_()));
        send(h, new ShowWarningPacket("message.lostsoul.who"));
        assertEquals("message.lostsoul.who", ((MutableComponent) h.minecraft.f_91074_.actionBar.get(0)).getKey());
        ModMessages.INSTANCE.sendToServer(new GiveTutorialBookPacket());
        assertSame(ModItems.TUTORIAL_BOOK.get(), h.player.m_150109_().f_35974_.get(0).m_41720_());
        // Starts from no screen, so the null check at the end can only pass because
        // RestorePagePacket closed the ImageScreen.
        h.clearScreen();
        h.minecraft.m_91152_(new ImageScreen(RED));
        send(h, new RestorePagePacket());
        assertNull(h.minecraft.f_91080_);
    }

    /** Job 15 rules: overlays draw, stop one by one or all; music stops; an unknown sound id plays nothing. */
    @Test
    void stopAndUnknown() {
        Host h = new Host();
        // Clears overlays first, so the later overlay lists start out empty.
        send(h, new ClearAllOverlaysPacket());
        send(h, new StartMusicPacket(new ResourceLocation("lostsoul", "no_such_sound")));
        // played stays empty, so an id with no registered sound produces nothing at all.
        assertTrue(h.minecraft.m_91106_().played.isEmpty());
        send(h, new StartMusicPacket(ModSounds.GENOCIDE_MUSIC.getId()));
        send(h, new StopMusicPacket());
        assertTrue(h.minecraft.m_91106_().playing.isEmpty());
        send(h, new StartOverlayPacket(RED));
        send(h, new StartOverlayPacket(BLUE));
        assertEquals(List.of(RED, BLUE), overlays(h));
        send(h, new StopOverlayPacket(RED));
        assertEquals(List.of(BLUE), overlays(h));
        send(h, new ClearAllOverlaysPacket());
        assertEquals(List.of(), overlays(h));
    }

    /** Job 15 rule: with a full inventory the tutorial book is dropped at the player's feet. */
    @Test
    void bookDroppedWhenFull() {
        Host h = new Host();
        // Every slot holds a knife, so no slot is free for the book.
        Collections.fill(h.player.m_150109_().f_35974_, new ItemStack(ModItems.REAL_KNIFE.get()));
        ModMessages.INSTANCE.sendToServer(new GiveTutorialBookPacket());
        // The box from (-5, 60, -5) to (5, 70, 5) is where the dropped book must show up as the
        // first ItemEntity.
        List<ItemEntity> drops = h.player.m_9236_().m_45976_(ItemEntity.class, new AABB(-5, 60, -5, 5, 70, 5));
        assertSame(ModItems.TUTORIAL_BOOK.get(), drops.get(0).m_32055_().m_41720_());
    }
}
