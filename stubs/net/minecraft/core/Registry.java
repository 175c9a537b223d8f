// Stand-in for Minecraft's Registry: only a type here; the registries are Forge's in this stand-in.
package net.minecraft.core;

public interface Registry<T> {
}
