// Stand-in for Minecraft's SimpleSoundInstance: a sound and its category.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final SoundSource source;

    public SimpleSoundInstance(SoundEvent sound, SoundSource source) {
        this.sound = sound;
        this.source = source;
    }

    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return m_119755_(sound, pitch, 0.25F); }
    /**
     * Pitch and volume are dropped here, while Minecraft keeps them.
     */
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound, SoundSource.MASTER); }
    public static SimpleSoundInstance m_119745_(SoundEvent sound) { return new SimpleSoundInstance(sound, SoundSource.MUSIC); }

    @Override public ResourceLocation m_7904_() { return sound.m_11660_(); }
    @Override public SoundSource m_8070_() { return source; }
}
