// Plain stand-in for Minecraft's VillagerModel: only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class VillagerModel<T extends Entity> extends HierarchicalModel<T> implements HeadedModel, VillagerHeadModel {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart hat;
    private final ModelPart hatRim;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public VillagerModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.hat = head.m_171324_("hat");
        this.hatRim = hat.m_171324_("hat_rim");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    // Head with nose and hat, robed body, folded arms and two legs, on a 64x64 sheet.
    public static MeshDefinition m_171052_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation none = CubeDeformation.f_171458_;
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, none), PartPose.f_171404_);
        PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.51F)), PartPose.f_171404_);
        hat.m_171599_("hat_rim", CubeListBuilder.m_171558_().m_171514_(30, 47).m_171488_(-8.0F, -8.0F, -6.0F, 16.0F, 16.0F, 1.0F, none), PartPose.m_171423_(0.0F, 0.0F, 0.0F, (float) -Math.PI / 2F, 0.0F, 0.0F));
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F, none), PartPose.m_171419_(0.0F, -2.0F, 0.0F));
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, none), PartPose.f_171404_);
        body.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.f_171404_);
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171488_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, none)
                .m_171514_(44, 22).m_171480_().m_171488_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, none).m_171555_(false)
                .m_171514_(40, 38).m_171488_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, none),
                PartPose.m_171423_(0.0F, 3.0F, -1.0F, -0.75F, 0.0F, 0.0F));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
        return mesh;
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Head roll is always zero and the pitch always follows the look, unlike Minecraft, which
        // tilts and shakes an unhappy villager's head.
        head.f_104205_ = 0.0F;
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        rightLeg.f_104203_ = swing;
        leftLeg.f_104203_ = -swing;
        rightLeg.f_104204_ = 0.0F;
        leftLeg.f_104204_ = 0.0F;
    }

    @Override
    public ModelPart m_5585_() {
        return head;
    }

    @Override
    public void m_7491_(boolean hatVisible) {
        head.f_104207_ = hatVisible;
        hat.f_104207_ = hatVisible;
        hatRim.f_104207_ = hatVisible;
    }
}
