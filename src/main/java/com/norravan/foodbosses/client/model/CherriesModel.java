/*
 * Defines and animates a pair of cherries: two stem groups, each carrying a cherry, plus two
 * leaves that share one pivot. createBodyLayer builds the part tree, the constructor keeps the
 * four root parts, and m_7695_ draws those four so their children come with them. m_6973_ swings
 * plant1 from limbSwing, while m_6839_ drives plant2 from the CherriesEntity attack timer, hiding
 * or turning its cherry as the timer moves through four bands. Part values persist across frames,
 * so each band sets all three values it touches.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.norravan.foodbosses.entities.CherriesEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class CherriesModel<T extends Entity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "cherries"), "main");
	private final ModelPart plant1;
	private final ModelPart plant2;
	private final ModelPart leaf1;
	private final ModelPart leaf2;

	public CherriesModel(ModelPart root) {
		this.plant1 = root.m_171324_("plant1");
		this.plant2 = root.m_171324_("plant2");
		this.leaf1 = root.m_171324_("leaf1");
		this.leaf2 = root.m_171324_("leaf2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// plant1 and plant2 hold no cubes of their own; they are pivots at y -8, so turning one
		// swings its stem and cherry together about the top of the stem.
		PartDefinition plant1 = partdefinition.m_171599_("plant1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		plant1.m_171599_("plant_rotated1", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 24.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2618F));

		// The cherry sits at y 27, just past the end of the 24-long stem; cherry2 mirrors it at x
		// 6 while its stem is rolled by the opposite angle, -0.2618 (15 degrees).
		plant1.m_171599_("cherry1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, 27.0F, 0.0F));

		PartDefinition plant2 = partdefinition.m_171599_("plant2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		plant2.m_171599_("plant_rotated2", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171480_().m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 24.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2618F));

		plant2.m_171599_("cherry2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, 27.0F, 0.0F));

		partdefinition.m_171599_("leaf1", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-3.0F, -10.0F, 0.0F, 6.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		// leaf2 repeats leaf1's cube at the same pivot, rolled 0.7854 (45 degrees) and moved 0.25
		// along z.
		partdefinition.m_171599_("leaf2", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-3.0F, -10.0F, 0.0F, 6.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.25F, 0.0F, 0.0F, 0.7854F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only plant1 is swung here; plant2 gets its walking swing in m_6839_ from the same
		// expression with π added inside the call.
		this.plant1.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		plant1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		plant2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leaf1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leaf2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	@Override
	public void m_6839_(T entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
		// The bands are tested from the highest timer value down, so each int t falls in exactly
		// one: above 15, 11 to 15, 1 to 10, or 0 and below.
		if (entityIn instanceof CherriesEntity) {
			int t = ((CherriesEntity) entityIn).getAttackTimer();
			// Above 10 the plant2 expression is multiplied by -1, flipping its sign relative to
			// the 1 to 10 band. The cherry is shown, and its pitch is set to the raw t -
			// partialTick, so it turns as the timer changes; for example, t 12 with partialTick
			// 0.25 gives a cherry pitch of 11.75.
			if (t > 15) {
				this.plant2.m_171324_("cherry2").f_104207_ = true;
				this.plant2.f_104203_ = (-2F + 1.5F * Mth.m_14156_(t - partialTick, 40F)) * -1F;
				this.plant2.m_171324_("cherry2").f_104203_ = t - partialTick;
			} else if (t > 10) {
				this.plant2.m_171324_("cherry2").f_104207_ = true;
				this.plant2.f_104203_ = (-2F + 1.5F * Mth.m_14156_(t - partialTick, 10F)) * -1F;
				this.plant2.m_171324_("cherry2").f_104203_ = t - partialTick;
			} else if (t > 0) {
				this.plant2.m_171324_("cherry2").f_104207_ = false;
				this.plant2.f_104203_ = -2F + 1.5F * Mth.m_14156_(t - partialTick, 10F);
				this.plant2.m_171324_("cherry2").f_104203_ = 0.0F;
			} else {
				this.plant2.m_171324_("cherry2").f_104207_ = true;
				this.plant2.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
				this.plant2.m_171324_("cherry2").f_104203_ = 0.0F;
			}
		}
	}
}
