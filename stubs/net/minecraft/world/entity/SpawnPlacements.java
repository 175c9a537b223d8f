// Stand-in for Minecraft's SpawnPlacements: the spawn rule registered for each entity type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> DATA = new HashMap<>();

    /**
     * The placement type and heightmap are dropped; Minecraft keeps them with the rule for use
     * when picking spawn spots.
     */
    public static <T extends Mob> void m_21754_(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        if (DATA.putIfAbsent(type, predicate) != null) throw new IllegalStateException("Duplicate spawn placement for " + type);
    }

    /** An entity type with no rule may spawn anywhere. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = (SpawnPredicate<T>) DATA.get(type);
        return predicate == null || predicate.test(type, level, spawnType, pos, random);
    }

    public enum Type { ON_GROUND }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
