package com.example.lostsoul.client.soul;

import com.example.lostsoul.client.gui.Direction;

import net.minecraft.client.gui.GuiGraphics;
import org.lwjgl.glfw.GLFW;

/**
 * The soul modes of the fight screens: RED moves freely, BLUE falls and jumps, GREEN stays put
 * and blocks arrows with a shield. One shared state for both screens.
 */
public class Soul {
    public enum Type { RED, GREEN, BLUE }

    private static Type current = Type.RED;
    private static final Blue BLUE = new Blue();
    private static final Green GREEN = new Green();

    public static Type getCurrent() {
        return current;
    }

    public static void change(Type type) {
        current = type;
    }

    public static Blue getBlue() {
        return BLUE;
    }

    public static Green getGreen() {
        return GREEN;
    }

    /**
     * Blue soul: gravity pulls it onto the ground line, W jumps from the ground. In a fight
     * screen, which keeps the position as whole pixels each tick, a jump rises 37 px and lands
     * 22 ticks after it leaves the ground.
     */
    public static class Blue {
        private static final int SIZE = 8;
        private static final double GRAVITY = 0.6;
        private static final double JUMP_SPEED = 6.0;
        private static final double SIDE_SPEED = 3.0;

        public double x;
        public double y;
        // Positive is downward, as screen y grows down.
        private double velocityY = 0;

        public void reset() {
            velocityY = 0;
        }

        public void update(int width, int groundY, int inputX, boolean jump) {
            double floorY = groundY - SIZE;
            if (y >= floorY) {
                // On the ground: jump only from here.
                velocityY = jump ? -JUMP_SPEED : 0;
            } else {
                velocityY += GRAVITY;
            }
            y += velocityY;
            if (y >= floorY) {
                y = floorY;
                velocityY = 0;
            }

            x = Math.max(0, Math.min(x + inputX * SIDE_SPEED, width - SIZE));
        }
    }

    /**
     * Green soul: a shield on one side of the soul, turned with WASD. It blocks arrows flying
     * toward the side it faces.
     */
    public static class Green {
        private static final int FLASH_TICKS = 5;

        private Direction facing = Direction.UP;
        private int flashTicks = 0;

        public void rotateShield(int keyCode) {
            if (keyCode == GLFW.GLFW_KEY_W) facing = Direction.UP;
            else if (keyCode == GLFW.GLFW_KEY_S) facing = Direction.DOWN;
            else if (keyCode == GLFW.GLFW_KEY_A) facing = Direction.LEFT;
            else if (keyCode == GLFW.GLFW_KEY_D) facing = Direction.RIGHT;
        }

        /**
         * An arrow flying DOWN comes from above, so a shield facing UP blocks it; the other
         * directions pair the same way.
         */
        public boolean canBlock(Direction arrowDirection) {
            return switch (arrowDirection) {
                case DOWN -> facing == Direction.UP;
                case UP -> facing == Direction.DOWN;
                case RIGHT -> facing == Direction.LEFT;
                case LEFT -> facing == Direction.RIGHT;
            };
        }

        public void onBlock() {
            flashTicks = FLASH_TICKS;
        }

        public void update() {
            if (flashTicks > 0) flashTicks--;
        }

        /**
         * Draws a 16x2 bar 12 px from the soul's centre on the facing side, white while flashing.
         */
        public void render(GuiGraphics g, int centerX, int centerY) {
            int color = flashTicks > 0 ? 0xFFFFFFFF : 0xFF00C000;
            switch (facing) {
                case UP -> g.m_280509_(centerX - 8, centerY - 14, centerX + 8, centerY - 12, color);
                case DOWN -> g.m_280509_(centerX - 8, centerY + 12, centerX + 8, centerY + 14, color);
                case LEFT -> g.m_280509_(centerX - 14, centerY - 8, centerX - 12, centerY + 8, color);
                case RIGHT -> g.m_280509_(centerX + 12, centerY - 8, centerX + 14, centerY + 8, color);
            }
        }
    }
}
