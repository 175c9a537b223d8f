// Stand-in for Minecraft's SynchedEntityData: an entity's data values by key; nothing is sent.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();

    /**
     * One counter serves every class and the owner is ignored; Minecraft numbers ids per class
     * hierarchy.
     */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!items.containsKey(key)) throw new IllegalArgumentException("Unknown data id " + key.m_135015_());
        items.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) items.get(key); }
}
