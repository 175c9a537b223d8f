// Stand-in for Minecraft's SimpleSoundInstance: a sound with its category, volume and pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final SoundSource source;
    public final float volume;
    public final float pitch;

    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.sound = sound;
        this.source = source;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static SimpleSoundInstance m_119752_(SoundEvent sound, float pitch) { return m_119755_(sound, pitch, 0.25F); }
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound, SoundSource.MASTER, volume, pitch); }
    public static SimpleSoundInstance m_119745_(SoundEvent sound) { return new SimpleSoundInstance(sound, SoundSource.MUSIC, 1.0F, 1.0F); }

    @Override public ResourceLocation m_7904_() { return sound.m_11660_(); }
    @Override public SoundSource m_8070_() { return source; }
}
