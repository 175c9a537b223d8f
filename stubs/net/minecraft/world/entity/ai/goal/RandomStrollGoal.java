// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random spot within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class RandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private double targetX, targetZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(120) != 0) return false;
        // Picks any spot up to 10 blocks off on each axis and walks straight there; Minecraft
        // picks a reachable position and follows a path.
        targetX = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10;
        targetZ = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
        return true;
    }

    @Override
    public boolean m_8045_() { return distance() > 0.5; }

    @Override
    public void m_8037_() {
        double step = Math.min(distance(), mob.m_21133_(Attributes.f_22279_) * speedModifier);
        double d = distance();
        mob.m_20334_((targetX - mob.m_20185_()) / d * step, 0, (targetZ - mob.m_20189_()) / d * step);
    }

    private double distance() { return Math.hypot(targetX - mob.m_20185_(), targetZ - mob.m_20189_()); }
}
