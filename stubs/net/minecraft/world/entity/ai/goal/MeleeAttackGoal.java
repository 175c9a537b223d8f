// Stand-in for Minecraft's MeleeAttackGoal: walks to the target and hits it when in reach, once a second.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private int attackCooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        double reach = mob.m_6095_().m_20678_() * 2.0 + target.m_6095_().m_20678_();
        double dx = target.m_20185_() - mob.m_20185_();
        double dz = target.m_20189_() - mob.m_20189_();
        double d = Math.hypot(dx, dz);
        if (attackCooldown > 0) attackCooldown--;
        // Compares horizontal distance with (2 × mob width + target width) squared; Minecraft
        // compares squared 3D distance with (2 × mob width)² plus target width.
        if (d * d <= reach * reach) {
            if (attackCooldown == 0) {
                mob.m_7327_(target);
                attackCooldown = 20;
            }
        } else {
            double step = mob.m_21133_(Attributes.f_22279_) * speedModifier;
            mob.m_20334_(dx / d * step, 0, dz / d * step);
        }
    }
}
