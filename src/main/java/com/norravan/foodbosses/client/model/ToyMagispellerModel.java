/*
 * Builds and draws a toy magispeller whose head turns with the entity's look while its robed body
 * stays still. createBodyLayer defines two top-level parts, head and body, and the constructor
 * fetches both from the baked root by those names. Each frame the pose hook writes the look angles
 * into the head, and the draw method then renders head and body with the caller's light, overlay
 * and colour. The same head part is handed out for head-item drawing, so a worn item turns with
 * it.
 */
package com.norravan.foodbosses.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder toy magispeller: a robed body with a head that follows the look. It is a HeadedModel
 * because its renderer adds a CustomHeadLayer, which draws the head-slot item on the head.
 */
public class ToyMagispellerModel<T extends LivingEntity> extends EntityModel<T> implements HeadedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("foodbosses", "toy_magispeller"), "main");
	private final ModelPart head;
	private final ModelPart body;

	public ToyMagispellerModel(ModelPart root) {
		this.head = root.m_171324_("head");
		// Both names must match those in createBodyLayer, or the lookup finds no part.
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The robe reaches from the neck (y -4) to the ground; the head turns about the neck.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
		// The head cube, y -10 to 0 about its pivot at -4, spans y -14 to -4 and meets the robe's
		// top. The robe runs from y -4 down to the ground at y 24. Box UVs: the head at (0,0) uses
		// 32x18 texels, and the robe at (0,18) uses 28x34, ending at v 52 within 64.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-4.0F, -4.0F, -3.0F, 8.0F, 28.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Angles arrive in degrees and parts rotate in radians, so a 90 degree yaw becomes about
		// 1.571. Both angles are set fresh each frame, so no turn carries over from the last one.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public ModelPart m_5585_() {
		// Returns the live head part, so whatever is drawn on it takes the rotation the pose hook
		// just set.
		return this.head;
	}
}
