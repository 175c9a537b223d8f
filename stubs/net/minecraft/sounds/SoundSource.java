// Stand-in for Minecraft's SoundSource: the sound categories used here.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, HOSTILE, NEUTRAL, PLAYERS
}
