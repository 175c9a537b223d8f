// Stand-in for Minecraft's DamageSource: the kind of damage and who dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity entity;

    public DamageSource(String type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    @Override
    public String toString() { return type; }
}
