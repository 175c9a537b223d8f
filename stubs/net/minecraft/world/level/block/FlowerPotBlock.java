// Stand-in for Minecraft's FlowerPotBlock with Forge's plant map: which potted block each plant makes.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();

    public FlowerPotBlock(Properties properties) { super(properties); }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) { fullPots.put(flower, fullPot); }

    public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() { return Collections.unmodifiableMap(fullPots); }
}
