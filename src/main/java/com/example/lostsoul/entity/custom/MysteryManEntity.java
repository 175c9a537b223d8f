/*
 * Peaceful mob with only two goals: wander, and look at players within 8 blocks. It never targets
 * or attacks anything.
 */
package com.example.lostsoul.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Passive figure that only wanders and looks at nearby players.
 */
public class MysteryManEntity extends PathfinderMob {
    public MysteryManEntity(EntityType<? extends MysteryManEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // Strolls at 0.6 of base speed, slower than AmalgamateEntity's 0.8.
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Uses the pathfinder mob base set and adds no attack-damage attribute; it has no attack
        // goal that would need one.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }
}
