package com.example.lostsoul.client.gui;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Green-mode arrow: flies in a straight line at SPEED px per tick until blocked or removed.
 */
public class Arrow {
    private static final double SPEED = 2.0;
    private static final int SIZE = 4;

    public double x;
    public double y;
    public Direction direction;
    public boolean active = true;

    public Arrow(double x, double y, Direction direction) {
        this.x = x;
        this.y = y;
        this.direction = direction;
    }

    public void update() {
        switch (direction) {
            case UP -> y -= SPEED;
            case DOWN -> y += SPEED;
            case LEFT -> x -= SPEED;
            case RIGHT -> x += SPEED;
        }
    }

    // Stopped by the shield.
    public void block() {
        active = false;
    }

    public void render(GuiGraphics g) {
        // A white square centred on (x, y).
        int left = (int) x - SIZE / 2;
        int top = (int) y - SIZE / 2;
        g.m_280509_(left, top, left + SIZE, top + SIZE, 0xFFFFFFFF);
    }
}
