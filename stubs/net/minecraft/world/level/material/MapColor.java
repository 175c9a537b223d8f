// Stand-in for Minecraft's MapColor: only the colours the lostsoul mod names.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283915_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
    public static final MapColor f_283828_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();

    private MapColor() {}
}
