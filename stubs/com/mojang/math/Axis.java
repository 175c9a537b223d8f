// Stand-in for Minecraft's Axis: only the screen's z axis.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf m_252961_(float radians);

    default Quaternionf m_252977_(float degrees) { return m_252961_(degrees * ((float) Math.PI / 180.0F)); }
}
