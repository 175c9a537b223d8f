// Stand-in for Minecraft's Monster: its attributes and the ordinary monster spawn rule.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_33035_() {
        return m_21552_().m_22266_(Attributes.f_22281_);
    }

    /** Not in peaceful, and only where the light is at most a random 0 to 7. */
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        ServerLevel serverLevel = level.m_6018_();
        return serverLevel.m_46791_() != Difficulty.PEACEFUL && serverLevel.m_46803_(pos) <= random.m_188503_(8);
    }
}
