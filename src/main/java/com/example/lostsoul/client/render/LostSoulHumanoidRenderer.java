package com.example.lostsoul.client.render;

import com.example.lostsoul.client.ModModelLayers;
import com.example.lostsoul.client.model.SteveModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * Plain humanoid renderer shared by the mod's humanoid types other than STEVE. The texture is
 * "textures/entity/" + name + ".png" in the "lostsoul" namespace.
 */
public class LostSoulHumanoidRenderer<T extends Mob> extends HumanoidMobRenderer<T, SteveModel<T>> {
    private final ResourceLocation texture;

    public LostSoulHumanoidRenderer(EntityRendererProvider.Context context, String name) {
        super(context, new SteveModel<>(context.m_174023_(ModModelLayers.STEVE)), 0.5f);
        this.texture = new ResourceLocation("lostsoul", "textures/entity/" + name + ".png");
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
