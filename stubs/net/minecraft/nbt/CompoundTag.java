// Stand-in for Minecraft's CompoundTag: a plain map of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public Set<String> m_128431_() { return values.keySet(); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    /**
     * Reads only an int stored under the key, giving 0 otherwise, while Minecraft converts other
     * numeric tags.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public double m_128459_(String key) { return values.get(key) instanceof Double d ? d : 0; }
    public void m_128362_(String key, UUID value) { values.put(key, value); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
}
