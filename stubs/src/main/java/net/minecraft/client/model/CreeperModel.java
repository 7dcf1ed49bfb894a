// Plain stand-in for Minecraft's CreeperModel: only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class CreeperModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart[] legs = new ModelPart[4];

    public CreeperModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        String[] names = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
        for (int i = 0; i < 4; i++) {
            legs[i] = root.m_171324_(names[i]);
        }
    }

    // A head on a body on four short legs, on a 64x32 sheet.
    public static LayerDefinition m_170526_(CubeDeformation grow) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, grow), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, grow), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        CubeListBuilder leg = CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, grow);
        root.m_171599_("right_hind_leg", leg, PartPose.m_171419_(-2.0F, 18.0F, 4.0F));
        root.m_171599_("left_hind_leg", leg, PartPose.m_171419_(2.0F, 18.0F, 4.0F));
        root.m_171599_("right_front_leg", leg, PartPose.m_171419_(-2.0F, 18.0F, -4.0F));
        root.m_171599_("left_front_leg", leg, PartPose.m_171419_(2.0F, 18.0F, -4.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        legs[0].f_104203_ = swing;
        legs[1].f_104203_ = -swing;
        legs[2].f_104203_ = -swing;
        legs[3].f_104203_ = swing;
    }
}
