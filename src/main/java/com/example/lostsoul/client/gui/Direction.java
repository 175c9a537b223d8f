package com.example.lostsoul.client.gui;

/**
 * The way an arrow flies: DOWN comes from above the screen, RIGHT from its left edge.
 */
public enum Direction {
    UP, DOWN, LEFT, RIGHT
}
