// Stand-in for Minecraft's FlowerBlock: a block with a suspicious-stew effect.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends Block {
    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) {
        super(properties);
    }
}
