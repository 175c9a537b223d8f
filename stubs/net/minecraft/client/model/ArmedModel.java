// Stand-in for Minecraft's ArmedModel: only a type here.
package net.minecraft.client.model;

public interface ArmedModel {
}
