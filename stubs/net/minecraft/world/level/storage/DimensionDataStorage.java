// Stand-in for Minecraft's DimensionDataStorage: saved data by name, written to the world save on save.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> files;

    /** files: this dimension's part of the world save, by data name. */
    public DimensionDataStorage(Map<String, CompoundTag> files) { this.files = files; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, n -> files.containsKey(n) ? loader.apply(files.get(n)) : factory.get());
    }

    public void m_78151_() {
        cache.forEach((name, data) -> {
            if (data.m_77764_()) {
                files.put(name, data.m_7176_(new CompoundTag()));
                data.m_77760_(false);
            }
        });
    }
}
