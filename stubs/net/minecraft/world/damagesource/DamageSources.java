// Stand-in for Minecraft's DamageSources: only the sources used here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269264_() { return new DamageSource("generic"); }
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob"); }
}
