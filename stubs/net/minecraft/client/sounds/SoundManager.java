// Stand-in for Minecraft's SoundManager: lists the sounds started and those still playing; nothing is heard.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /** Every sound started, in order. */
    public final List<SoundInstance> played = new ArrayList<>();
    /** The sounds started since the last stop. */
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        played.add(sound);
        playing.add(sound);
    }

    public void m_120407_() { playing.clear(); }
}
