package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.lostsoul.client.gui.GB;

import net.minecraft.client.gui.GuiGraphics;

class GBTest {
    @BeforeAll
    static void boot() {
        new Host();
    }

    private static void run(GB gb, int ticks) {
        for (int i = 0; i < ticks; i++) gb.tick();
    }

    private static char frame(GB gb) {
        GuiGraphics g = new GuiGraphics(new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
        gb.render(g);
        String path = g.blits.get(0).m_135815_();
        return path.charAt(path.length() - 5);
    }

    /** Job 18: waitSeconds 1.5 moves it toward its spot, charges from tick 18, fires at tick 30, fades fireSeconds (1 s) later, finishes at tick 82. */
    @Test
    void firesFadesAndFinishesOnTime() {
        GB gb = new GB(0, 100, 200, 100, 0, 0, 1.5f, 1f);
        gb.setCanMove(false);
        Rectangle target = new Rectangle(200, 200, 32, 1), start = new Rectangle(0, 200, 32, 1);
        run(gb, 17);
        assertEquals('0', frame(gb));
        run(gb, 1);
        assertEquals('1', frame(gb));
        run(gb, 11);
        assertEquals('4', frame(gb));
        assertFalse(gb.checkCollision(target));
        run(gb, 1);
        assertEquals('5', frame(gb));
        assertFalse(gb.checkCollision(start));
        assertTrue(gb.checkCollision(target));
        run(gb, 50);
        assertTrue(gb.checkCollision(target));
        run(gb, 1);
        assertFalse(gb.isFinished());
        run(gb, 1);
        assertTrue(gb.isFinished());
    }

    /** Given time, a GB settles exactly on its target spot, where its body then hits. */
    @Test
    void settlesOnItsTarget() {
        GB gb = new GB(0, 100, 200, 100, 0, 0, 3f, 1f);
        gb.setCanMove(false);
        run(gb, 61);
        assertTrue(gb.checkCollision(new Rectangle(231, 100, 1, 1)));
    }

    /** A GB that recoils off the screen fades for 30 ticks, then finishes. */
    @Test
    void leavingTheScreenFades() {
        GB gb = new GB(200, 100, 200, 100, 0, 0, 0, 1f);
        run(gb, 38);
        assertFalse(gb.isFinished());
        run(gb, 1);
        assertTrue(gb.isFinished());
    }

    /** Hits: the body only while shooting, the beam while on (fading too), none for 5 ticks after a hit. */
    @Test
    void hitsOnlyWhileShootingOrBeamOn() {
        GB gb = new GB(100, 100, 100, 100, -90, -90, 0, 1f);
        gb.setCanMove(false);
        Rectangle body = new Rectangle(100, 100, 4, 4), beam = new Rectangle(300, 116, 1, 1);
        run(gb, 1);
        assertFalse(gb.checkCollision(new Rectangle(100, 100, 32, 32)));
        run(gb, 1);
        assertTrue(gb.checkCollision(body));
        assertFalse(gb.checkCollision(beam));
        run(gb, 4);
        assertFalse(gb.checkCollision(beam));
        run(gb, 1);
        assertTrue(gb.checkCollision(beam));
        run(gb, 20);
        assertFalse(gb.checkCollision(body));
        assertTrue(gb.checkCollision(beam));
    }

    /** The beam hits along all of its drawn length, twice the screen width, and only on its line, also when it runs diagonally. */
    @Test
    void diagonalBeamHitsOnlyOnItsLine() {
        GB gb = new GB(100, 100, 100, 100, -45, -45, 0, 1f);
        gb.setCanMove(false);
        run(gb, 2);
        assertFalse(gb.checkCollision(new Rectangle(316, 116, 1, 1)));
        assertTrue(gb.checkCollision(new Rectangle(616, 616, 1, 1)));
    }
}
