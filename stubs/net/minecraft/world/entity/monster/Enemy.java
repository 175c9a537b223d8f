// Stand-in for Minecraft's Enemy: the hostile-mob marker.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
