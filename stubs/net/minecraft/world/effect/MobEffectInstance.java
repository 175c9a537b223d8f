// Stand-in for Minecraft's MobEffectInstance: an effect with its duration and level; effects are not rebuilt.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {}
}
