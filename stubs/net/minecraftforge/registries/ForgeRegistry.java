// Stand-in for Forge's ForgeRegistry: values by id, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public V getValue(ResourceLocation id) { return values.get(id); }
    @Override public Collection<V> getValues() { return values.values(); }

    @Override
    public ResourceLocation getKey(V value) {
        // Linear scan comparing by identity; Forge looks keys up in a reverse map instead.
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
