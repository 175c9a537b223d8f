// Stand-in for Minecraft's RandomSource: a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public float m_188501_() { return random.nextFloat(); }
        };
    }

    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); }

    int m_188503_(int bound);
    double m_188500_();
    float m_188501_();
}
