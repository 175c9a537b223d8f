package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.example.lostsoul.client.gui.AmalgamateAndLostSoulFightScreen;
import com.example.lostsoul.client.gui.Arrow;
import com.example.lostsoul.client.gui.Direction;
import com.example.lostsoul.client.gui.FightScreen;
import com.example.lostsoul.client.soul.Soul;
import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.StartFightModePacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.network.PacketDistributor;

class FightScreenTest {
    @SuppressWarnings("unchecked")
    private static <T> T get(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private static List<Integer> soulAt(Host h) throws ReflectiveOperationException {
        return List.of(get(h.minecraft.f_91080_, "imageX"), get(h.minecraft.f_91080_, "imageY"));
    }

    private static Host open(Soul.Type type, FightScreen.GBConfig... gbs) {
        Soul.change(type);
        Host h = new Host();
        h.clearScreen();
        FightScreen.open(gbs);
        return h;
    }

    private static void hold(Host h, int key, int ticks) {
        h.minecraft.keyPress(key);
        h.tick(ticks);
        h.minecraft.keyRelease(key);
    }

    /** Whether the frame shows the timer text, drawn as the fight screens draw it. */
    private static boolean timer(Host h, String text) {
        GuiGraphics frame = h.minecraft.render(), ref = new GuiGraphics(new BufferedImage(427, 240, 2));
        ref.m_280509_(0, 0, 427, 240, 0xFF000000);
        ref.m_280488_(h.minecraft.f_91062_, text, 299, 185, 0xFFFFFF);
        for (int x = 290; x < 427; x++)
            for (int y = 177; y < 200; y++)
                if (frame.image.getRGB(x, y) != ref.image.getRGB(x, y)) return false;
        return true;
    }

    /** Job 13: the packet plays join_fight, 2 s later opens FightScreen with 0_0_slowed and 02:08 counting down; Escape closes it, sounds stop. */
    @Test
    void startPacketOpensFightScreen() throws Exception {
        Soul.change(Soul.Type.RED);
        Host h = new Host();
        h.clearScreen();
        ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> h.player), new StartFightModePacket());
        h.tick(1);
        assertNull(h.minecraft.f_91080_);
        for (int i = 0; i < 100 && h.minecraft.f_91080_ == null; i++) {
            Thread.sleep(100);
            h.minecraft.tick();
        }
        assertInstanceOf(FightScreen.class, h.minecraft.f_91080_);
        assertEquals(List.of("join_fight", "0_0_slowed"), h.minecraft.m_91106_().played.stream().map(s -> s.m_7904_().m_135815_()).toList());
        h.tick(18);
        assertTrue(timer(h, "02:08"));
        h.tick(1);
        assertTrue(timer(h, "02:07"));
        h.minecraft.keyPress(GLFW_KEY_ESCAPE);
        assertNull(h.minecraft.f_91080_);
        assertEquals(List.of(), h.minecraft.m_91106_().playing);
    }

    /** Job 14: open(configs) places each GB config, an all-zero one at the default spot, once even if the window is resized, and the timer starts at 05:56. */
    @Test
    void amalgamateScreenPlacesConfigs() throws Exception {
        Soul.change(Soul.Type.RED);
        Host h = new Host();
        h.clearScreen();
        AmalgamateAndLostSoulFightScreen.open(new AmalgamateAndLostSoulFightScreen.GBConfig(0, 0, 0, 0, 0, -90, 3, 1.5f),
                new AmalgamateAndLostSoulFightScreen.GBConfig(10, 20, 30, 40, 0, -90, 3, 1.5f));
        List<Object> gbs = get(h.minecraft.f_91080_, "gbList");
        List<Object> spots = Stream.of(0, 1).flatMap(i -> Stream.of("startX", "startY", "targetX", "targetY").map(f -> {
            try { return get(gbs.get(i), f); } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
        })).toList();
        assertEquals(List.of(477, 120, 327, 140, 10, 20, 30, 40), spots);
        h.minecraft.f_91080_.m_6575_(h.minecraft, 427, 240);
        assertEquals(2, gbs.size());
        assertTrue(timer(h, "05:56"));
        h.tick(20);
        assertTrue(timer(h, "05:55"));
    }

    /** Red soul: held W/A/S/D move it 3 px a tick, and it stays within the screen above the white line. */
    @Test
    void redSoulMovesInBounds() throws Exception {
        Host h = open(Soul.Type.RED);
        assertEquals(List.of(209, 116), soulAt(h));
        hold(h, GLFW_KEY_D, 3);
        h.tick(2);
        assertEquals(List.of(218, 116), soulAt(h));
        hold(h, GLFW_KEY_A, 80);
        hold(h, GLFW_KEY_W, 50);
        assertEquals(List.of(0, 0), soulAt(h));
        hold(h, GLFW_KEY_D, 150);
        hold(h, GLFW_KEY_S, 80);
        assertEquals(List.of(419, 167), soulAt(h));
    }

    /** G cycles RED, GREEN, BLUE, RED; the blue soul falls onto the white line and W jumps from it. */
    @Test
    void gCyclesSoulsAndBlueJumps() throws Exception {
        Host h = open(Soul.Type.RED);
        for (String next : List.of("green", "blue")) {
            h.minecraft.keyPress(GLFW_KEY_G);
            assertEquals(next.toUpperCase(), Soul.getCurrent().name());
            List<?> blits = h.minecraft.render().blits;
            assertEquals("textures/gui/" + next + ".png", blits.get(blits.size() - 1).toString().substring(9));
        }
        h.tick(20);
        assertEquals(167, soulAt(h).get(1));
        hold(h, GLFW_KEY_W, 1);
        assertEquals(161, soulAt(h).get(1));
        h.tick(25);
        assertEquals(167, soulAt(h).get(1));
        h.minecraft.keyPress(GLFW_KEY_G);
        assertEquals(Soul.Type.RED, Soul.getCurrent());
    }

    /** Green soul: the shield turned up (W) blocks an arrow flying DOWN; turned down (S), the arrow hits and the server player loses 1 health. */
    @Test
    void greenShieldBlocksOrArrowHits() throws Exception {
        Host h = open(Soul.Type.GREEN);
        List<Arrow> arrows = get(h.minecraft.f_91080_, "arrows");
        Arrow blocked = new Arrow(213, 90, Direction.DOWN), hit = new Arrow(213, 90, Direction.DOWN);
        h.minecraft.keyPress(GLFW_KEY_W);
        arrows.add(blocked);
        h.tick(15);
        assertFalse(blocked.active);
        assertEquals(20, h.player.m_21223_());
        h.minecraft.keyPress(GLFW_KEY_S);
        arrows.add(hit);
        h.tick(15);
        assertFalse(hit.active);
        assertEquals(19, h.player.m_21223_());
    }

    /** In either fight screen, two GB beams over the soul cost 1 health in a tick, and again only after the 5-tick cooldown. */
    @Test
    void gbHitCostsHealth() {
        for (Runnable open : List.<Runnable>of(
                () -> FightScreen.open(new FightScreen.GBConfig(100, 104, 100, 104, -90, -90, 0, 1),
                        new FightScreen.GBConfig(100, 104, 100, 104, -90, -90, 0, 1)),
                () -> AmalgamateAndLostSoulFightScreen.open(new AmalgamateAndLostSoulFightScreen.GBConfig(100, 104, 100, 104, -90, -90, 0, 1),
                        new AmalgamateAndLostSoulFightScreen.GBConfig(100, 104, 100, 104, -90, -90, 0, 1)))) {
            Soul.change(Soul.Type.RED);
            Host h = new Host();
            h.clearScreen();
            open.run();
            h.tick(1);
            assertEquals(20, h.player.m_21223_());
            h.tick(1);
            assertEquals(19, h.player.m_21223_());
            h.tick(4);
            assertEquals(19, h.player.m_21223_());
            h.tick(1);
            assertEquals(18, h.player.m_21223_());
        }
    }

    /** Soul rules: each shield side blocks only the arrow it faces; the blue soul jumps only from the ground and stays within 0 .. width - 8. */
    @Test
    void soulRules() {
        Soul.Green green = new Soul.Green();
        int[] keys = {GLFW_KEY_W, GLFW_KEY_S, GLFW_KEY_A, GLFW_KEY_D};
        Direction[] blocks = {Direction.DOWN, Direction.UP, Direction.RIGHT, Direction.LEFT};
        for (int i = 0; i < 4; i++) {
            green.rotateShield(keys[i]);
            for (Direction d : Direction.values()) assertEquals(d == blocks[i], green.canBlock(d), keys[i] + " " + d);
        }
        Soul.Blue blue = new Soul.Blue();
        blue.y = 100;
        blue.update(427, 175, -1, true);
        assertEquals(100.6, blue.y, 1e-9);
        assertEquals(0, blue.x);
        blue.x = 419;
        blue.y = 167;
        blue.update(427, 175, 1, true);
        assertEquals(161, blue.y, 1e-9);
        assertEquals(419, blue.x);
    }
}
