// Stand-in for Minecraft's Heightmap: the kinds of height a level answers; any block that is not air counts.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES }
}
