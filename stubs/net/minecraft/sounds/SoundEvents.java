// Stand-in for Minecraft's SoundEvents: only the vanilla sounds the lostsoul mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12052_ = SoundEvent.m_262824_(new ResourceLocation("entity.witch.celebrate"));
    public static final SoundEvent f_12287_ = SoundEvent.m_262824_(new ResourceLocation("block.portal.travel"));
    public static final SoundEvent f_215769_ = SoundEvent.m_262824_(new ResourceLocation("entity.warden.sonic_boom"));
}
