// Stand-in for Minecraft's MapColor: only the colours the lostsoul mod names.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283915_ = new MapColor(0x007C00);
    public static final MapColor f_283947_ = new MapColor(0x707070);
    public static final MapColor f_283828_ = new MapColor(0xFFFFFF);
    public static final MapColor f_283927_ = new MapColor(0x191919);
    public final int f_283871_;

    private MapColor(int color) { this.f_283871_ = color; }
}
