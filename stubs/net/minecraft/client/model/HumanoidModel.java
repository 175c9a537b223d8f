// Stand-in for Minecraft's HumanoidModel: the humanoid parts the lostsoul mod poses; the base pose is a plain walking swing.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102813_;
    public final ModelPart f_102814_;

    public HumanoidModel(ModelPart root) {
        this.f_102810_ = root.m_171324_("body");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
        this.f_102813_ = root.m_171324_("right_leg");
        this.f_102814_ = root.m_171324_("left_leg");
    }

    /**
     * Adds five empty parts with no head and no cubes, and ignores both arguments, unlike
     * Minecraft.
     */
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        for (String part : new String[] {"body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            mesh.m_171576_().addOrReplaceChild(part);
        }
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Minecraft poses the limbs with a slower cosine swing and uses the other inputs; this is
        // only a sine swing.
        float swing = (float) Math.sin(limbSwing) * limbSwingAmount;
        f_102810_.f_104203_ = 0;
        f_102811_.f_104203_ = swing;
        f_102812_.f_104203_ = -swing;
        f_102813_.f_104203_ = -swing;
        f_102814_.f_104203_ = swing;
    }
}
