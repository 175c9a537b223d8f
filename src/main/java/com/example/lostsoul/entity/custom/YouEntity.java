package com.example.lostsoul.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Same behaviour and attributes as AmalgamateEntity, without spawn placement rules.
 */
public class YouEntity extends AmalgamateEntity {
    public YouEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
}
