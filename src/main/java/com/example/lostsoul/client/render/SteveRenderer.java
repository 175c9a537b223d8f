/*
 * Renders this entity with a humanoid model built from the STEVE model layer and draws held items
 * on top. The model's crouch pose follows the flag the entity toggles on the client.
 */
package com.example.lostsoul.client.render;

import com.example.lostsoul.client.ModModelLayers;
import com.example.lostsoul.client.model.SteveModel;
import com.example.lostsoul.entity.custom.SteveEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class SteveRenderer extends HumanoidMobRenderer<SteveEntity, SteveModel<SteveEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("lostsoul", "textures/entity/chara_error.png");

    public SteveRenderer(EntityRendererProvider.Context context) {
        // The last argument is the shadow radius handed to the parent renderer.
        super(context, new SteveModel<>(context.m_174023_(ModModelLayers.STEVE)), 0.5f);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(SteveEntity entity) {
        return TEXTURE;
    }
}
