// Stand-in for Minecraft's LookAtPlayerGoal: now and then looks at the nearest entity of a class for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private final float probability;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this(mob, lookAtType, lookDistance, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Minecraft prefers the mob's attack target here; this stub takes the nearest match.
        if (mob.m_217043_().m_188501_() >= probability) return false;
        lookAt = mob.m_9236_().m_45976_(lookAtType, mob.m_20191_().m_82400_(lookDistance)).stream()
                .filter(e -> e != mob).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return lookAt != null;
    }

    /**
     * Unlike Minecraft, no stop when the entity leaves lookDistance.
     */
    @Override
    public boolean m_8045_() { return lookAt.m_6084_() && lookTime > 0; }

    @Override
    public void m_8056_() { lookTime = 40 + mob.m_217043_().m_188503_(40); }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(lookAt, 10.0F, 10.0F);
        lookTime--;
    }
}
