// Stand-in for Minecraft's MobEffects: only the effects the lostsoul mod names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19614_ = new MobEffect("poison");
}
