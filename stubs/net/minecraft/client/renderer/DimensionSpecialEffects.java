// Stand-in for Minecraft's DimensionSpecialEffects: a dimension's sky and fog settings.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {}

    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    public abstract boolean m_5781_(int x, int y);

    public enum SkyType { NONE, NORMAL, END }
}
