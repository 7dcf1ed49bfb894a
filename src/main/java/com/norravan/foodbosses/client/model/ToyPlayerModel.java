package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder toy player on the player's 64x64 skin layout: a head that follows the look, a body
 * with its legs, and two arms. Its renderer adds a CustomHeadLayer (so it is a HeadedModel), an
 * ElytraLayer and an ItemInHandLayer (so it is an ArmedModel: held items go to the arms).
 */
public class ToyPlayerModel<T extends LivingEntity> extends EntityModel<T> implements HeadedModel, ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "toy_player"), "main");
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final boolean slim;

	/**
	 * slim is the player model's thin-arm switch: a thin arm's hand sits half a unit further in,
	 * so held items move with it. The renderer passes false.
	 */
	public ToyPlayerModel(ModelPart root, boolean slim) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.slim = slim;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The neck is at y 0: the head rises 8 above it, the body and legs fill the 24 below, and
		// the arms hang from the shoulders 2 below the neck.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The legs belong to the body part, so they never swing. The right leg (x -4 to 0) reads
		// the skin at (0, 16) and the left leg (x 0 to 4) at (16, 48), as on the player layout.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(-4.0F, 12.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 48).m_171488_(0.0F, 12.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// From pivots at x -5 and 5, the arm cubes cover x -8 to -4 and 4 to 8, flush with the
		// body's sides, and hang 12 down from the neck.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians, as in the other look-following toys.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Each arm is its own part, which is what lets the hand pose below start from one arm's
		// pivot.
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_5585_() {
		return this.head;
	}

	/**
	 * Moves the pose stack to the given arm's shoulder pivot, where ItemInHandLayer then draws
	 * the held item.
	 */
	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		ModelPart part = arm == HumanoidArm.RIGHT ? this.right_arm : this.left_arm;
		// Slim moves the right arm +0.5 and the left -0.5 on x, toward the body.
		float shift = this.slim ? (arm == HumanoidArm.RIGHT ? 0.5F : -0.5F) : 0.0F;
		// The pivot is moved only while the pose is applied and is put back after; without the
		// subtraction every call would push the arm another half unit.
		part.f_104200_ += shift;
		part.m_104299_(poseStack);
		part.f_104200_ -= shift;
	}
}
