// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

/**
 * Stores corners as given, while Minecraft sorts each axis so min is smaller.
 */
public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.f_82288_ = minX;
        this.f_82289_ = minY;
        this.f_82290_ = minZ;
        this.f_82291_ = maxX;
        this.f_82292_ = maxY;
        this.f_82293_ = maxZ;
    }

    public AABB m_82400_(double amount) {
        return new AABB(f_82288_ - amount, f_82289_ - amount, f_82290_ - amount, f_82291_ + amount, f_82292_ + amount, f_82293_ + amount);
    }

    public boolean m_82381_(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_
                && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }
}
