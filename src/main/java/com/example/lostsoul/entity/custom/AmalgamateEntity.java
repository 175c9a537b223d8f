/*
 * Hostile melee mob. Lower goal numbers take priority, so attacking comes before strolling, and
 * strolling before looking at players. The target selector supplies the nearest player in sight,
 * and MeleeAttackGoal chases that target. Subclasses inherit both the goals and the static
 * attribute builder.
 */
package com.example.lostsoul.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Melee monster that hunts the nearest visible player. CharaErrorEntity and YouEntity reuse its
 * goals and attributes.
 */
public class AmalgamateEntity extends Monster {
    public AmalgamateEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // Speed modifier 1.0. The false flag means the mob stops pursuing once the target is out
        // of sight.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        // Wanders at 0.8 of base speed while it has no target.
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // true: the target must be in line of sight.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster's default attributes and overrides three: 20 health is ten hearts,
        // plus speed and a 3-point hit.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)  // MAX_HEALTH
                .m_22268_(Attributes.f_22279_, 0.25D)  // MOVEMENT_SPEED
                .m_22268_(Attributes.f_22281_, 3.0D);  // ATTACK_DAMAGE
    }

    /**
     * The ordinary monster rule: dark enough and not on peaceful.
     */
    public static boolean checkAmalgamateSpawnRules(EntityType<AmalgamateEntity> type, ServerLevelAccessor level,
                                                    MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Delegates to the vanilla monster spawn check.
        return Monster.m_219013_(type, level, spawnType, pos, random);
    }
}
