package com.example.lostsoul.client.model;

import com.example.lostsoul.entity.custom.SteveEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid model that adds a crouch pose only for SteveEntity; every other entity type keeps the
 * base pose.
 */
public class SteveModel<T extends LivingEntity> extends HumanoidModel<T> {
    public SteveModel(ModelPart root) {
        super(root);
    }

    // Cria a camada do modelo humanoide padrão (textura 64x64)
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0f);
        meshDefinition.m_171576_();
        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The base pose is computed first, so the values set below overwrite it.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // For SteveEntity, m_6047_ returns the crouching flag, which only the client toggles,
        // every 40 ticks.
        if (entity instanceof SteveEntity steve) {
            if (steve.m_6047_()) {
                f_102810_.f_104203_ = 0.6f;
                f_102814_.f_104203_ = -1.2f;
                f_102813_.f_104203_ = -1.2f;
                f_102812_.f_104203_ = -0.8f;
                f_102811_.f_104203_ = -0.8f;
            } else {
                // The base pose above has set the arms and legs (walking and swinging), so only
                // the body's crouch bend is undone here.
                f_102810_.f_104203_ = 0.0f;
            }
        }
    }
}
