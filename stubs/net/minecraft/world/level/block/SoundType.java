// Stand-in for Minecraft's SoundType: only the sound sets the lostsoul mod names.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56747_ = new SoundType("snow");
    private final String name;

    private SoundType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
