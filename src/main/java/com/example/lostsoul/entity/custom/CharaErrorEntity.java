/*
 * Subclass of AmalgamateEntity that adds only its own spawn-rule method. Its goals and attributes
 * come from the parent unchanged.
 */
package com.example.lostsoul.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Same behaviour and attributes as AmalgamateEntity; only its spawn rule is registered separately.
 */
public class CharaErrorEntity extends AmalgamateEntity {
    public CharaErrorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Typed to EntityType<CharaErrorEntity> so it fits this type's spawn-placement predicate; the
     * parent's method takes AmalgamateEntity's type instead.
     */
    public static boolean checkSpawnRules(EntityType<CharaErrorEntity> type, ServerLevelAccessor level,
                                          MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Same vanilla monster check as the parent.
        return Monster.m_219013_(type, level, spawnType, pos, random);
    }
}
