// Stand-in for Forge's RegistryObject: filled when its registry's RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    @SuppressWarnings("unchecked")
    void set(Object value) { this.value = (T) value; }

    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
