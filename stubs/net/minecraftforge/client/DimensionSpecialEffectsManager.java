// Stand-in for Forge's DimensionSpecialEffectsManager: the registered effects by id.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;

/**
 * An unknown id gives null, unlike Forge's overworld default.
 */
public class DimensionSpecialEffectsManager {
    private static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    public static void register(ResourceLocation id, DimensionSpecialEffects effects) { EFFECTS.put(id, effects); }

    public static DimensionSpecialEffects getForType(ResourceLocation id) { return EFFECTS.get(id); }
}
