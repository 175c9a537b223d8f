// Stand-in for Minecraft's ParticleTypes: only the particles the lostsoul mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("witch");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("white_smoke");
}
